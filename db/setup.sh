#!/usr/bin/env bash
# Instala PostgreSQL 15 con PostGIS y pg_similarity si faltan, lo arranca y (re)crea la base mivato.
set -e
cd "$(dirname "$0")"
if ! dpkg -s postgresql-15-postgis-3 postgresql-15-similarity >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql-15 postgresql-15-postgis-3 postgresql-15-similarity >/dev/null
fi
# sin servidor que responda, el candado del socket es de una corrida anterior
pg_isready -q -h localhost || [ $? -ne 2 ] || rm -f /var/run/postgresql/.s.PGSQL.5432.lock
pg_ctlcluster 15 main start || true
for i in $(seq 60); do pg_isready -q -h localhost && break; sleep 1; done
pg_isready -h localhost || { tail -20 /var/log/postgresql/postgresql-15-main.log; exit 1; }
su postgres -c "psql -q" <<'SQL'
DROP DATABASE IF EXISTS mivato WITH (FORCE);
DO $$ BEGIN CREATE ROLE mivato LOGIN PASSWORD 'mivato'; EXCEPTION WHEN duplicate_object THEN NULL; END $$;
CREATE DATABASE mivato OWNER mivato;
SQL
su postgres -c "psql -q -v ON_ERROR_STOP=1 -d mivato" < mivato.sql
