-- Tables of the database config store (DBConfigStoreHelper: DBInfraConfigStoreImpl,
-- DBComponentStoreImpl) and of the config releases (ConfigReleaseServiceImpl), with the columns
-- their SQL names. PostgreSQL; safe to run again.
CREATE TABLE IF NOT EXISTS CONFIG_DATA (
    DATE_ADDED            TIMESTAMP,
    DATE_MODIFIED         TIMESTAMP,
    REFKEY                VARCHAR(255),
    PARENT_REFKEY         VARCHAR(255),
    STORE_REVISION_NUMBER INTEGER,
    OBJECT_VERSION        BIGINT,
    WORKSPACE             VARCHAR(255),
    USER_ID               VARCHAR(255),
    SERIALIZATION_TYPE    VARCHAR(32),
    OBJECT_CLASS          VARCHAR(255),
    OBJECT_PATH           VARCHAR(255),
    OBJECT_DATA           TEXT,
    OBJECT_DATE_ADDED     TIMESTAMP,
    OBJECT_DATE_MODIFIED  TIMESTAMP,
    OBJECT_GUID           VARCHAR(255),
    STORE_NAME            VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS RELEASE_DATA (
    DATE_ADDED                   TIMESTAMP,
    DATE_MODIFIED                TIMESTAMP,
    APPLICATION_NAME             VARCHAR(255),
    APPLICATION_RELEASE_REVISION INTEGER,
    STORE_NAME                   VARCHAR(255),
    STORE_REVISION_NUMBER        INTEGER
);
