package com.renrelor.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the database, its schema version and the configuration of every registered DAO class;
 * sessions are created from it.
 */
public abstract class AbstractDaoMaster {
    protected final SQLiteDatabase db;
    protected final int schemaVersion;
    protected final Map<Class<? extends AbstractDao<?, ?>>, com.renrelor.dao.internal.DaoConfig> daoConfigMap = new HashMap<>();

    public AbstractDaoMaster(SQLiteDatabase db, int schemaVersion) {
        this.db = db;
        this.schemaVersion = schemaVersion;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void registerDaoClass(Class<? extends AbstractDao> daoClass) {
        daoConfigMap.put((Class<? extends AbstractDao<?, ?>>) (Class) daoClass, new com.renrelor.dao.internal.DaoConfig(db, daoClass));
    }
}
