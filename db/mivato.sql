-- Esquema de la base de datos que comparten 001_com y 002_mivato (PostgreSQL 15, PostGIS, pg_similarity)
CREATE EXTENSION IF NOT EXISTS postgis;
CREATE EXTENSION IF NOT EXISTS pg_similarity;

CREATE TABLE roles (
    id_rol varchar(10) PRIMARY KEY,
    name varchar(100) NOT NULL
);

CREATE TABLE users (
    id_user serial PRIMARY KEY,
    name varchar(100) NOT NULL UNIQUE,
    password varchar(32) NOT NULL,
    state boolean NOT NULL DEFAULT true,
    rol varchar(10) REFERENCES roles (id_rol)
);

CREATE TABLE menus (
    id_menu serial PRIMARY KEY,
    name varchar(100) NOT NULL,
    url varchar(200),
    type_menu varchar(20),
    state varchar(10),
    code_submenu integer REFERENCES menus (id_menu),
    id_user integer REFERENCES users (id_user)
);

CREATE TABLE routes (
    name varchar(11) PRIMARY KEY,
    detail_route varchar(200) NOT NULL,
    geometry text
);

CREATE TABLE type_stop (
    id_type_stop varchar(2) PRIMARY KEY,
    name varchar(100) NOT NULL
);

CREATE TABLE stops (
    id_stop varchar(4) PRIMARY KEY,
    name varchar(200) NOT NULL,
    type_stop varchar(2) REFERENCES type_stop (id_type_stop),
    localization varchar(200),
    latitude double precision,
    longitude double precision
);

CREATE TABLE stops_routes (
    route_name varchar(11) REFERENCES routes (name) ON DELETE CASCADE ON UPDATE CASCADE,
    id_stop varchar(4) REFERENCES stops (id_stop) ON DELETE CASCADE ON UPDATE CASCADE,
    secuence integer NOT NULL,
    PRIMARY KEY (route_name, id_stop, secuence)
);

CREATE TABLE type_site (
    id_type serial PRIMARY KEY,
    type_name varchar(200) NOT NULL
);

CREATE TABLE interest_sites (
    id_site serial PRIMARY KEY,
    name varchar(200) NOT NULL,
    type_site integer REFERENCES type_site (id_type),
    latitude double precision,
    longitude double precision
);

-- Datos iniciales; la clave de admin es "admin" (MD5 hex)
INSERT INTO roles VALUES ('ADMIN', 'ADMINISTRADOR');
INSERT INTO users (name, password, state, rol) VALUES ('admin', md5('admin'), true, 'ADMIN');

INSERT INTO type_stop VALUES ('P', 'PARADERO'), ('E', 'ESTACION');

INSERT INTO type_site (type_name) VALUES ('PARQUE'), ('PLAZA'), ('IGLESIA'), ('CENTRO COMERCIAL');
INSERT INTO interest_sites (name, type_site, latitude, longitude) VALUES
    ('PARQUE INFANTIL', 1, 1.2130, -77.2790),
    ('PLAZA DE NARIÑO', 2, 1.2142, -77.2813),
    ('PARQUE BOLIVAR', 1, 1.2033, -77.2790),
    ('IGLESIA SAN JUAN', 3, 1.2150, -77.2808),
    ('UNICENTRO', 4, 1.2161, -77.2883);

INSERT INTO routes VALUES
    ('C1', 'C1 CENTRO - TOROBAJO', 'LINESTRING Z (1.18299806823 -77.25985314697 0,1.187054 -77.2602774 0,1.1924054 -77.2637269 0,1.2000169 -77.2785239 0,1.2088443 -77.2797939 0,1.2230671 -77.2833914 0)'),
    ('C2', 'C2 LA AURORA - CENTRO', 'LINESTRING Z (1.2140 -77.2700 0,1.2088443 -77.2797939 0,1.2000169 -77.2785239 0,1.1950 -77.2700 0)'),
    ('B1', 'B1 PANAMERICANA', 'LINESTRING Z (1.2300 -77.2950 0,1.2250 -77.2900 0,1.2200 -77.2850 0)'),
    ('A1', 'A1 RUTA NUEVA', 'LINESTRING Z (1.2100 -77.2700 0,1.2150 -77.2750 0)');

INSERT INTO stops VALUES
    ('0001', 'PARADERO SAN FELIPE', 'P', 'CALLE 12 CARRERA 4', 1.187054, -77.2602774),
    ('0002', 'PARADERO LAS CUADRAS', 'P', 'CALLE 16 CARRERA 10', 1.1924054, -77.2637269),
    ('0003', 'ESTACION CENTRO', 'E', 'CALLE 18 CARRERA 25', 1.2000169, -77.2785239),
    ('0004', 'PARADERO TOROBAJO', 'P', 'CALLE 20 CARRERA 40', 1.2230671, -77.2833914),
    ('0005', 'PARADERO LA AURORA', 'P', 'AVENIDA LAS AMERICAS', 1.2140, -77.2700),
    ('0006', 'PARADERO EL TEJAR', 'P', 'AVENIDA PANAMERICANA', 1.2000, -77.2650),
    ('0007', 'PARADERO UNICENTRO', 'P', 'AVENIDA PANAMERICANA', 1.2300, -77.2950),
    ('0008', 'PARADERO PALERMO', 'P', 'CALLE 22 CARRERA 30', 1.2250, -77.2900),
    ('0009', 'ESTACION JAMONDINO', 'E', 'CARRERA 19 CALLE 2', 1.2200, -77.2850);

INSERT INTO stops_routes VALUES
    ('C1', '0001', 1), ('C1', '0002', 2), ('C1', '0003', 3), ('C1', '0004', 4),
    ('C2', '0005', 1), ('C2', '0003', 2), ('C2', '0006', 3),
    ('B1', '0007', 1), ('B1', '0008', 2), ('B1', '0009', 3);

GRANT ALL ON ALL TABLES IN SCHEMA public TO mivato;
GRANT ALL ON ALL SEQUENCES IN SCHEMA public TO mivato;
