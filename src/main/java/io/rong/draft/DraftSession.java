/*
 * Session that owns the single DraftDao. It takes the DAO config that DraftDaoMaster registered,
 * copies it, gives the copy the requested identity scope, and registers the DAO for the Draft
 * class.
 */
package io.rong.draft;

import android.database.sqlite.SQLiteDatabase;

import com.renrelor.dao.AbstractDao;
import com.renrelor.dao.identityscope.IdentityScopeType;

import java.util.Map;

/**
 * 草稿数据session
 */
public class DraftSession extends com.renrelor.dao.AbstractDaoSession {

    private final DraftDao draftDao;

    private final com.renrelor.dao.internal.DaoConfig config;

    public DraftSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, com.renrelor.dao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // Copying keeps this session's identity scope off the master's shared config; if DraftDao
        // were not registered, get would return null and copy would throw.
        config = daoConfigMap.get(DraftDao.class).copy();
        config.initIdentityScope(type);

        draftDao = new DraftDao(config, this);

        registerDao(Draft.class, draftDao);
    }

    public DraftDao getDraftDao() {
        return draftDao;
    }
}
