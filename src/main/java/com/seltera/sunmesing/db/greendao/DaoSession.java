/*
 * Builds the three DAOs of one greenDAO session over a single database and registers each one
 * under its entity class. The constructor clones each DAO's config from the given map, so the
 * caches set up here belong to this session only. It then gives each DAO its config and this
 * session. clear() empties those caches without touching stored rows.
 */
package com.seltera.sunmesing.db.greendao;

import com.seltera.sunmesing.beans.Area;
import com.seltera.sunmesing.okgo.bean.JPushTwoBean;
import com.seltera.sunmesing.okgo.bean.SouSuoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 持有所有的DAO
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig storeDetailsDaoConfig; //地区记录
    private final DaoConfig messageConfig; //推送消息
    private final DaoConfig souSuoConfig; //搜索历史


    private final StoreDetailsDao storeDetailsDao;
    private final MessageDao messageDao;
    private final SouSuoDao souSuoDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        //地区记录
        storeDetailsDaoConfig = daoConfigMap.get(StoreDetailsDao.class).clone();
        storeDetailsDaoConfig.initIdentityScope(type);

        //推送消息
        messageConfig = daoConfigMap.get(MessageDao.class).clone();
        messageConfig.initIdentityScope(type);

        //搜索历史
        souSuoConfig = daoConfigMap.get(SouSuoDao.class).clone();
        souSuoConfig.initIdentityScope(type);




        // The DAOs are created after the configs are initialised, because each DAO takes its
        // config's identity scope.
        storeDetailsDao = new StoreDetailsDao(storeDetailsDaoConfig, this);
        messageDao = new MessageDao(messageConfig, this);
        souSuoDao = new SouSuoDao(souSuoConfig, this);


        // Lets session-level calls made with an entity object find the DAO for that object's
        // class.
        registerDao(Area.class, storeDetailsDao);
        registerDao(JPushTwoBean.class, messageDao);
        registerDao(SouSuoBean.class, souSuoDao);

    }

    public void clear() {
        storeDetailsDaoConfig.getIdentityScope().clear();
        messageConfig.getIdentityScope().clear();
        souSuoConfig.getIdentityScope().clear();
    }

    public StoreDetailsDao getStoreDetailsDao() {
        return storeDetailsDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public SouSuoDao getSouSuoDao() {
        return souSuoDao;
    }


}
