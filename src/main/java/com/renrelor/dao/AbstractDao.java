package com.renrelor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of an entity DAO: stores, reads and deletes entities of type T (key K) in the table its
 * configuration names. Subclasses bind an entity to a statement in column order, read one back
 * from a cursor, and read or derive its key.
 */
public abstract class AbstractDao<T, K> {
    protected final com.renrelor.dao.internal.DaoConfig config;
    protected final SQLiteDatabase db;
    protected final AbstractDaoSession session;
    private SQLiteStatement insertOrReplace;

    public AbstractDao(com.renrelor.dao.internal.DaoConfig config, AbstractDaoSession session) {
        this.config = config;
        this.db = config.db;
        this.session = session;
    }

    /** Binds the entity's values at 1..n in column order. */
    protected abstract void a(SQLiteStatement stmt, T entity);

    /** Reads an entity from the columns at offset. */
    public abstract T a(Cursor cursor, int offset);

    /** Reads the key from the columns at offset, or null. */
    public abstract K b(Cursor cursor, int offset);

    /** The entity's key once it is stored under rowId, or null. */
    protected abstract K a(T entity, long rowId);

    private String columns() {
        return '"' + String.join("\",\"", config.allColumns) + '"';
    }

    /**
     * Stores the entity, replacing the row with the same primary key; returns its row id.
     */
    public long insertOrReplace(T entity) {
        long rowId;
        synchronized (this) {
            if (insertOrReplace == null) {
                String params = "?" + ",?".repeat(config.allColumns.length - 1);
                insertOrReplace = db.compileStatement("INSERT OR REPLACE INTO \"" + config.tablename + "\" ("
                        + columns() + ") VALUES (" + params + ")");
            }
            a(insertOrReplace, entity);
            rowId = insertOrReplace.executeInsert();
        }
        K key = a(entity, rowId);
        if (key != null && config.identityScope != null) {
            config.identityScope.put(key, entity);
        }
        return rowId;
    }

    /**
     * The entities of the rows that the clause after "SELECT ... FROM table" selects, e.g.
     * "WHERE ID=?" with its arguments.
     */
    @SuppressWarnings("unchecked")
    public List<T> queryRaw(String where, String... selectionArg) {
        List<T> list = new ArrayList<>();
        Map<Object, Object> scope = config.identityScope;
        try (Cursor cursor = db.rawQuery("SELECT " + columns() + " FROM \"" + config.tablename + "\" " + where, selectionArg)) {
            while (cursor.moveToNext()) {
                K key = b(cursor, 0);
                T entity = key != null && scope != null ? (T) scope.get(key) : null;
                if (entity == null) {
                    entity = a(cursor, 0);
                    if (key != null && scope != null) {
                        scope.put(key, entity);
                    }
                }
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Deletes the rows the clause selects, e.g. "WHERE ID=? AND TYPE=?" with its arguments.
     */
    public void deleteRaw(String where, String... args) {
        db.execSQL("DELETE FROM \"" + config.tablename + "\" " + where, args);
        if (config.identityScope != null) {
            config.identityScope.clear();
        }
    }
}
