/*
 * Holds one process-wide DraftDao. init must run before getDao, and every later init replaces the
 * held DAO.
 */
package io.rong.draft;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 草稿数据类
 */
public class DraftDatabase {

    static DraftDao dao;

    public static DraftDao getDao() {
        // Fails with an Error rather than returning null when init was never called.
        if (dao == null)
            throw new ExceptionInInitializerError("RongConversationDatabase was not init");
        return dao;
    }

    /**
     * Opens the "rong_conversation" database for writing, which creates the DRAFT table on first
     * open.
     */
    public static void init(Context context) {
        DraftOpenHelper helper = new DraftOpenHelper(context, "rong_conversation",
                null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DraftDaoMaster masterDao = new DraftDaoMaster(db);
        DraftSession session = masterDao.createSession();
        dao = session.getDraftDao();
    }


}
