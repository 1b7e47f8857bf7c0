/*
 * Maps Draft entities to the DRAFT table, whose primary key is the pair (ID, TYPE). Since there is
 * no single key column, getKey and readKey return null. The single-letter overrides are the
 * framework's hooks and only cast and forward to bindValues, readEntity, readKey and getKey.
 */
package io.rong.draft;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renrelor.dao.AbstractDao;

/**
 * 草稿数据
 */
public class DraftDao extends AbstractDao {

    public DraftDao(com.renrelor.dao.internal.DaoConfig config, DraftSession session) {
        super(config, session);
    }

    /**
     * 创建数据表
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so a repeated call with true does
        // nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'DRAFT' (" + //
                "'ID' TEXT NOT NULL ," + // 0: id
                "'TYPE' INTEGER ," + // 1: type
                "'CONTENT' TEXT," + // 2: content
                "'EXT' BLOB," +
                "PRIMARY KEY ('ID', 'TYPE'))");
        db.execSQL("CREATE INDEX " + constraint + "IDX_DRAFT_ID ON DRAFT" +
                " (ID);");
    }

    /**
     * 删除表
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DRAFT'";
        db.execSQL(sql);
    }


    /**
     * Returns null because the composite key gives no single value to take from the row id.
     */
    protected Void getKey(Draft entity, long rowId) {
        return null;
    }

    @Override
    protected void a(SQLiteStatement stmt, Object obj) {
        Draft draft = (Draft) obj;
        bindValues(stmt, draft);
    }

    protected void bindValues(SQLiteStatement stmt, Draft draft) {
        // Clearing first matters when a statement is reused: a null field is skipped, so without
        // this it would keep the previous draft's value instead of being NULL.
        stmt.clearBindings();

        // Parameter indexes 1 to 4 follow the column order ID, TYPE, CONTENT, EXT.
        String id = draft.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        Integer type = draft.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }

        String content = draft.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        byte[] ext = draft.getExt();
        if (ext != null) {
            stmt.bindBlob(4, ext);
        }

    }

    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Object a(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    @Override
    public Object b(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return getKey((Draft) entity, rowId);
    }

    /**
     * Columns are read from offset onward in the order ID, TYPE, CONTENT, EXT. The isNull checks
     * keep SQL NULL as null: a row with NULL TYPE gives type null, whereas getInt alone would give
     * 0.
     */
    public Draft readEntity(Cursor cursor, int offset) {
        Draft entity = new Draft( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3) // ext
        );
        return entity;
    }
}
