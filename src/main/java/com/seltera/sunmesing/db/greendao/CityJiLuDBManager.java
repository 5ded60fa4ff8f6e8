/*
 * Keeps Area records in the greenDAO database file "city_jilu-db" behind one shared manager.
 * initManager must be called before any other method, because it creates the Handler and sets the
 * static DAO that every query uses, including the static one. Calls run on the caller's thread,
 * except getAllHistoryStore, which posts its query to the Handler's thread and reports through
 * onDBSelectCallBack.
 */
package com.seltera.sunmesing.db.greendao;

import android.os.Handler;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.beans.Area;

import java.util.List;

public class CityJiLuDBManager {
    public DaoSession daoSession;
    public static StoreDetailsDao mStoreDetailsDao;
    public Handler mHandler;
    public static CityJiLuDBManager instance;

    /**
     * Creates the instance on the first call only; creating it does not open the database.
     */
    public static CityJiLuDBManager getInstance() {
        if (instance == null) {
            instance = new CityJiLuDBManager();
        }
        return instance;
    }

    public void initManager() {
        // The no-argument Handler binds to the calling thread's Looper, so posted queries later
        // run on that thread.
        mHandler = new Handler();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance(), "city_jilu-db", null);
        DaoMaster mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = mDaoMaster.newSession();
        mStoreDetailsDao = daoSession.getStoreDetailsDao();
    }

    /**
     * 获取所有的历史搜索归档记录
     */
    public void getAllHistoryStore(final onDBSelectCallBack onDBSelectCallBack) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Newest first by LookTime; onError is not called here.
                List<Area> list = mStoreDetailsDao.queryBuilder().orderDesc(StoreDetailsDao.Properties.LookTime).build().list();
                onDBSelectCallBack.onSuress(list);
            }
        });
    }

    /**
     * 通过名称，获取某一个搜索归档记录
     */
    public Area getHistoryStore(String saveImageName) {
        // unique() returns null when nothing matches and throws when more than one row has this
        // name.
        return mStoreDetailsDao.queryBuilder().where(StoreDetailsDao.Properties.Name.eq(saveImageName)).unique();
    }

    /**
     * 通过名称模糊查询
     */
    public static List<Area> getKeysByLockAlias(String lockAlias) {
        // Wraps the text in % so any name containing it matches.
        return mStoreDetailsDao.queryBuilder().where(StoreDetailsDao.Properties.Name.like("%" + lockAlias + "%")).list();
    }

    /**
     * 向数据库中添加记录
     */
    public void addHistoryStore(Area bean) {
        mStoreDetailsDao.insert(bean);
    }

    //没有就的添加  有就的更新
    public void addHistoryStoreorRepleace(Area bean) {
        // Unlike addHistoryStore, replaces any stored row with the same key.
        mStoreDetailsDao.insertOrReplace(bean);
    }


    /**
     * 向数据库中删除某一个信息
     */
    public void delectHistoryStore(String Name) {
        // Deletes by the DAO's primary key rather than by a name query.
        mStoreDetailsDao.deleteByKey(Name);
    }

    /**
     * 清楚所有的信息
     */
    public void clearAll() {
        mStoreDetailsDao.deleteAll();
    }


    public interface onDBSelectCallBack {
        void onSuress(List<Area> beans);

        void onError();
    }

}
