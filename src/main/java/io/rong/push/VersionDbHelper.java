/*
 * Keeps one row per app in the VERSION table of rong_version.db, keyed by APP_ID, and maps rows to
 * AppVersion objects. Reads use getReadableDatabase and map columns by position, which depends on
 * the column order created in onCreate. Each write opens a writable database and closes it before
 * returning. The schema is created at version 1, and onUpgrade changes nothing.
 */
package io.rong.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import io.rong.imlib.model.AppVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * store and manage version data
 * consists of 5 columns:
 * APP_ID, APP_KEY, APP_VERSION_CODE, SDKVERSION_CODE, PUSH_VERSION_CODE
 */
public class VersionDbHelper extends SQLiteOpenHelper {

    /**
     * Set only in onCreate, so it stays null unless this helper instance created the database.
     */
    private SQLiteDatabase database;

    public VersionDbHelper(Context context) {
        this(context, "rong_version.db", null, 1);
    }

    public VersionDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * query the version data by row_name and value
     */
    public AppVersion queryVersion(String row_name, String value) {
        // Returns null when no row matches, and uses only the first row when several match.
        AppVersion version = null;
        SQLiteDatabase sqliteDatabase = getReadableDatabase();
        Log.i("DBHelper","arg is:" + value);
        String[] args = new String[] {value};
        // The column name goes into the selection text and the value is bound to the placeholder.
        // For example, ("APP_KEY", "k1") becomes APP_KEY=? with k1 as the argument.
        String command =row_name + "=?";
        Cursor cursor = sqliteDatabase.query("VERSION", null, command, args, null, null, null, null);
        Log.i("DBHelper","data size is:" + cursor.getCount());

        if (cursor.moveToFirst()) {
            version = new AppVersion();
            // Column positions 0 to 4 follow the declared order APP_ID, APP_KEY, APP_VERSION_CODE,
            // SDKVERSION_CODE, PUSH_VERSION_CODE.
            version.setAppId(cursor.getString(0));
            version.setAppKey(cursor.getString(1));
            version.setAppVersionCode(cursor.getInt(2));
            version.setSdkVersionCode(cursor.getInt(3));
            version.setPushVersionCode(cursor.getInt(4));
        }
        cursor.close();

        return version;
    }

    /**
     * Returns every row, or an empty list when the table is empty.
     */
    public List<AppVersion> queryAllVersions() {
        List<AppVersion> versionList = new ArrayList<AppVersion>();
        SQLiteDatabase sqliteDatabase = getReadableDatabase();
        Cursor target = sqliteDatabase.query("VERSION", null, null, null, null, null, null, null);
        
        if(target.moveToFirst()) {
            do {
                AppVersion version = new AppVersion();
                version.setAppId(target.getString(0));
                version.setAppKey(target.getString(1));
                version.setAppVersionCode(target.getInt(2));
                version.setSdkVersionCode(target.getInt(3));
                version.setPushVersionCode(target.getInt(4));
                versionList.add(version);
            } while (target.moveToNext());
        }

        target.close();
        Log.i("DBHelper","all versionList size is:" + versionList.size());
        return versionList;
    }

    /**
     * make a query with row_nameS and order string
     */
    public List<AppVersion> queryVersionsOrdered(String[] row_name, String order) {
        List<AppVersion> versionList = new ArrayList<AppVersion>();
        SQLiteDatabase sqliteDatabase = getReadableDatabase();
        StringBuilder command = new StringBuilder();
        // Gives every column the same direction. For example,
        // {"PUSH_VERSION_CODE","APP_VERSION_CODE"} with DESC produces PUSH_VERSION_CODE
        // DESC,APP_VERSION_CODE DESC, with no comma after the last column.
        for(int i = 0; i < row_name.length; i++) {
            command.append(row_name[i]).append(" ").append(order);
            if(i != row_name.length - 1) {
                command.append(",");
            }
        }

        Log.i("DBHelper","order command is:" + command.toString());
        Cursor target = sqliteDatabase.query("VERSION", null, null, null, null, null, command.toString());
        if(target.moveToFirst()) {
            do {
                AppVersion version = new AppVersion();
                version.setAppId(target.getString(0));
                version.setAppKey(target.getString(1));
                version.setAppVersionCode(target.getInt(2));
                version.setSdkVersionCode(target.getInt(3));
                version.setPushVersionCode(target.getInt(4));
                versionList.add(version);
            } while (target.moveToNext());
        }
        target.close();
        Log.i("DBHelper","versionList size is:" + versionList.size());
        return versionList;
    }

    /**
     * insert the version instance in table, or replace the row with its APP_ID
     */
    public void insertOrReplace(AppVersion version) {
        ContentValues values = new ContentValues();
        SQLiteDatabase sqliteDatabase = getWritableDatabase();
        values.put("APP_ID",version.getAppId());
        values.put("APP_KEY", version.getAppKey());
        values.put("APP_VERSION_CODE", version.getAppVersionCode());
        values.put("SDKVERSION_CODE", version.getSdkVersionCode());
        values.put("PUSH_VERSION_CODE", version.getPushVersionCode());

        // Updates the row with this APP_ID first and inserts a new row only when no row changed,
        // so each APP_ID keeps a single row.
        int num = sqliteDatabase.update("VERSION", values, "APP_ID=?", new String[] {version.getAppId()});
        Log.i("DBHelper", "insertOrReplace====== num = " + num);
        
        if(num == 0) {
            sqliteDatabase.insert("VERSION", null, values);
        }

        sqliteDatabase.close();
    }

    public void deleteVersion(AppVersion version) {

        SQLiteDatabase sqliteDatabase = getWritableDatabase();
        // Removes the row whose APP_ID matches and ignores the other fields of version; a missing
        // row is not treated as an error.
        sqliteDatabase.delete("VERSION", "APP_ID=?", new String[] {version.getAppId()});
        sqliteDatabase.close();
    }

    @Override
    public void close() {
        // Closes the handle captured in onCreate before the helper's own close.
        if(database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.database = db;
        Log.i("DBHelper", "onCreate======");
        // APP_ID is the primary key, so there is at most one row per app. All five columns are NOT
        // NULL, so a version with a null field is rejected on insert.
        db.execSQL("CREATE TABLE 'VERSION' " +
                "('APP_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," +
                "'APP_KEY' TEXT NOT NULL ," +
                "'APP_VERSION_CODE' INTEGER NOT NULL ," +
                "'SDKVERSION_CODE' INTEGER NOT NULL ," +
                "'PUSH_VERSION_CODE' INTEGER NOT NULL );");
        // These indexes serve lookups by APP_ID and APP_KEY through queryVersion.
        db.execSQL("CREATE INDEX IDX_VERSION_APP_ID ON VERSION (APP_ID);");
        db.execSQL("CREATE INDEX IDX_VERSION_APP_KEY ON VERSION (APP_KEY);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("update Database");
        Log.i("DBHelper", "onUpgrade======");
    }
}
