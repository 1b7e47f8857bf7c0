/*
 * Handles schema upgrades by dropping the DRAFT table and rebuilding it through onCreate.
 */
package io.rong.draft;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * rong database 数据库升级表删除
 */
public class DraftOpenHelper extends DraftOpenHelperBase {

    public DraftOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Dropping with IF EXISTS cannot fail on a missing table, but every stored draft is lost
        // during the upgrade.
        DraftDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }

}
