package com.renrelor.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * A session over one database: holds the DAO of each entity class.
 */
public class AbstractDaoSession {
    protected final SQLiteDatabase db;
    private final Map<Class<?>, AbstractDao<?, ?>> daos = new HashMap<>();

    public AbstractDaoSession(SQLiteDatabase db) {
        this.db = db;
    }

    protected <T> void registerDao(Class<T> entityClass, AbstractDao<T, ?> dao) {
        daos.put(entityClass, dao);
    }

    /**
     * The DAO registered for an entity class, or null.
     */
    public AbstractDao<?, ?> getDao(Class<?> entityClass) {
        return daos.get(entityClass);
    }
}
