package com.renrelor.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the database, its schema version and the configuration of every registered DAO class;
 * sessions are created from it.
 */
public abstract class b_2 {
    protected final SQLiteDatabase a;
    protected final int b;
    protected final Map<Class<? extends a_2<?, ?>>, com.renrelor.dao.a.a> c = new HashMap<>();

    public b_2(SQLiteDatabase db, int schemaVersion) {
        this.a = db;
        this.b = schemaVersion;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void a(Class<? extends a_2> daoClass) {
        c.put((Class<? extends a_2<?, ?>>) (Class) daoClass, new com.renrelor.dao.a.a(a, daoClass));
    }
}
