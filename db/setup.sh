#!/usr/bin/env bash
# Instala PostgreSQL 15 con PostGIS y pg_similarity si faltan, lo arranca y (re)crea la base mivato.
set -e
cd "$(dirname "$0")"
if ! dpkg -s postgresql-15-postgis-3 postgresql-15-similarity >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql-15 postgresql-15-postgis-3 postgresql-15-similarity >/dev/null
fi
pg_ctlcluster 15 main start 2>/dev/null || true
until pg_isready -q -h localhost; do sleep 1; done
su postgres -c "psql -q" <<'SQL'
DROP DATABASE IF EXISTS mivato WITH (FORCE);
DO $$ BEGIN CREATE ROLE mivato LOGIN PASSWORD 'mivato'; EXCEPTION WHEN duplicate_object THEN NULL; END $$;
CREATE DATABASE mivato OWNER mivato;
SQL
su postgres -c "psql -q -v ON_ERROR_STOP=1 -d mivato" < mivato.sql
