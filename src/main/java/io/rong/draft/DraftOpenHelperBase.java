/*
 * Fixes the draft database at schema version 1 and builds its table when the database is first
 * created.
 */
package io.rong.draft;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 草稿数据 Open Helper, 生成表结构
 */
public abstract class DraftOpenHelperBase extends SQLiteOpenHelper {

    public DraftOpenHelperBase(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        // No IF NOT EXISTS guard is used here; onUpgrade calls onCreate only after the table has
        // been dropped.
        DraftDaoMaster.createAllTables(db, false);
    }

}
