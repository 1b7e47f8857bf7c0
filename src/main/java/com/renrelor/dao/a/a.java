package com.renrelor.dao.a;

import android.database.sqlite.SQLiteDatabase;

import com.renrelor.dao.g;
import com.renrelor.dao.identityscope.IdentityScopeType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuration of one DAO: the database, the table and its columns. The columns are the static
 * g fields of the properties class that stands beside the DAO (XyzDao reads XyzProperties),
 * ordered by their ordinal.
 */
public final class a implements Cloneable {
    public final SQLiteDatabase db;
    public final String tablename;
    public final String[] allColumns;
    /** Entities by key while the identity scope is Session; null otherwise. */
    public Map<Object, Object> identityScope;

    public a(SQLiteDatabase db, Class<?> daoClass) {
        this.db = db;
        List<g> properties = new ArrayList<>();
        try {
            Class<?> propertiesClass = Class.forName(daoClass.getName().replaceFirst("Dao$", "Properties"));
            for (Field field : propertiesClass.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == g.class) {
                    properties.add((g) field.get(null));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No properties for " + daoClass.getName(), e);
        }
        properties.sort((p1, p2) -> p1.ordinal - p2.ordinal);
        allColumns = new String[properties.size()];
        for (int i = 0; i < allColumns.length; i++) {
            allColumns[i] = properties.get(i).columnName;
        }
        tablename = properties.get(0).tableName;
    }

    /**
     * A copy for one session, without the identity scope of the original.
     */
    public a a() {
        try {
            a copy = (a) super.clone();
            copy.identityScope = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void a(IdentityScopeType type) {
        identityScope = type == IdentityScopeType.Session ? new HashMap<>() : null;
    }
}
