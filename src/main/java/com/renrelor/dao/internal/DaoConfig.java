package com.renrelor.dao.internal;

import android.database.sqlite.SQLiteDatabase;

import com.renrelor.dao.Property;
import com.renrelor.dao.identityscope.IdentityScopeType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuration of one DAO: the database, the table and its columns. The columns are the static
 * Property fields of the properties class that stands beside the DAO (XyzDao reads XyzProperties),
 * ordered by their ordinal.
 */
public final class DaoConfig implements Cloneable {
    public final SQLiteDatabase db;
    public final String tablename;
    public final String[] allColumns;
    /** Entities by key while the identity scope is Session, safe to share between threads; null otherwise. */
    public Map<Object, Object> identityScope;

    public DaoConfig(SQLiteDatabase db, Class<?> daoClass) {
        this.db = db;
        List<Property> properties = new ArrayList<>();
        try {
            Class<?> propertiesClass = Class.forName(daoClass.getName().replaceFirst("Dao$", "Properties"));
            for (Field field : propertiesClass.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == Property.class) {
                    properties.add((Property) field.get(null));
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
    public DaoConfig copy() {
        try {
            DaoConfig copy = (DaoConfig) super.clone();
            copy.identityScope = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void initIdentityScope(IdentityScopeType type) {
        identityScope = type == IdentityScopeType.Session ? Collections.synchronizedMap(new HashMap<>()) : null;
    }
}
