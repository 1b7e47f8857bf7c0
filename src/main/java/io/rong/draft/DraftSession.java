package io.rong.draft;

import android.database.sqlite.SQLiteDatabase;

import com.renrelor.dao.a_2;
import com.renrelor.dao.identityscope.IdentityScopeType;

import java.util.Map;

/**
 * 草稿数据session
 */
public class DraftSession extends com.renrelor.dao.c {

    private final DraftDao draftDao;

    private final com.renrelor.dao.a.a config;

    public DraftSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends a_2<?, ?>>, com.renrelor.dao.a.a> daoConfigMap) {
        super(db);

        // The map must hold an entry for DraftDao.class. If it does not, get returns null and this
        // line throws NullPointerException.
        config = daoConfigMap.get(DraftDao.class).a();
        config.a(type);

        draftDao = new DraftDao(config, this);

        // This registers the DAO under Draft.class.
        a(Draft.class, draftDao);
    }

    public DraftDao getDraftDao() {
        return draftDao;
    }
}
