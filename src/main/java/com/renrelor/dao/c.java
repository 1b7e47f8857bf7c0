package com.renrelor.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * A session over one database: holds the DAO of each entity class.
 */
public class c {
    protected final SQLiteDatabase db;
    private final Map<Class<?>, a_2<?, ?>> daos = new HashMap<>();

    public c(SQLiteDatabase db) {
        this.db = db;
    }

    protected <T> void a(Class<T> entityClass, a_2<T, ?> dao) {
        daos.put(entityClass, dao);
    }

    /**
     * The DAO registered for an entity class, or null.
     */
    public a_2<?, ?> getDao(Class<?> entityClass) {
        return daos.get(entityClass);
    }
}
