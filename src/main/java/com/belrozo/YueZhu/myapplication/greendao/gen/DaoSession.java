/*
 * Wraps one database connection with a HistoryDaoDao built from a clone of the config DaoMaster
 * registered, so each session gets its own identity scope and clearing one session's cache leaves
 * the others untouched.
 */
package com.belrozo.YueZhu.myapplication.greendao.gen;

import com.belrozo.YueZhu.Bean.HistoryDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the HistoryDao table. Entity calls (insert, delete, queryBuilder ...) reach
 * HistoryDaoDao through the registration below.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyDaoDaoConfig;
    private final HistoryDaoDao historyDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning before initIdentityScope keeps the scope type chosen for this session off the
        // shared config in daoConfigMap.
        historyDaoDaoConfig = daoConfigMap.get(HistoryDaoDao.class).clone();
        historyDaoDaoConfig.initIdentityScope(type);
        historyDaoDao = new HistoryDaoDao(historyDaoDaoConfig, this);
        registerDao(HistoryDao.class, historyDaoDao);
    }

    public void clear() {
        historyDaoDaoConfig.clearIdentityScope();
    }

    public HistoryDaoDao getHistoryDaoDao() {
        return historyDaoDao;
    }
}
