/*
 * Entry point for the draft schema: passes version 1 to the base and registers DraftDao, whose
 * config is then handed to each new DraftSession through daoConfigMap.
 */
package io.rong.draft;

import android.database.sqlite.SQLiteDatabase;

import com.renrelor.dao.AbstractDaoMaster;
import com.renrelor.dao.identityscope.IdentityScopeType;

/**
 * 草稿数据DaoMaster
 */
public class DraftDaoMaster extends AbstractDaoMaster {

    public DraftDaoMaster(SQLiteDatabase db) {
        super(db, 1);
        registerDaoClass(DraftDao.class);
    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        DraftDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        DraftDao.dropTable(db, ifExists);
    }

    /**
     * Each call builds a new session with a session-scoped identity scope.
     */
    public DraftSession createSession() {
        return new DraftSession(db, IdentityScopeType.Session, daoConfigMap);
    }
}
