/*
 * Keeps SouSuoBean records in the greenDAO file "sousuo-db" behind one shared manager. initManager
 * must run first, because it creates the Handler and sets the static souSuoDao that every method
 * uses, including the static substring search. Writes and lookups run on the caller's thread.
 * getAllHistoryStore alone posts its query and delivers the list through onDBSelectCallBack.
 */
package com.seltera.sunmesing.db.greendao;

import android.os.Handler;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.okgo.bean.SouSuoBean;

import java.util.List;

public class SouSuoDBManager {
    public DaoSession daoSession;
    public static SouSuoDao souSuoDao;
    public Handler mHandler;
    public static SouSuoDBManager instance;

    public static SouSuoDBManager getInstance() {
        if (instance == null) {
            instance = new SouSuoDBManager();
        }
        return instance;
    }

    public void initManager() {
        mHandler = new Handler();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance(), "sousuo-db", null);
        DaoMaster mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = mDaoMaster.newSession();
        souSuoDao = daoSession.getSouSuoDao();
    }

    /**
     * 获取所有的历史搜索归档记录
     */
    public void getAllHistoryStore(final onDBSelectCallBack onDBSelectCallBack) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Most recent LookTime first; onError is never called here.
                List<SouSuoBean> list = souSuoDao.queryBuilder().orderDesc(SouSuoDao.Properties.LookTime).build().list();
                onDBSelectCallBack.onSuress(list);
            }
        });
    }

    /**
     * 通过名称，获取某一个搜索归档记录
     */
    public SouSuoBean getHistoryStore(String saveImageName) {
        // Returns null if no record has this name and throws if several do.
        return souSuoDao.queryBuilder().where(SouSuoDao.Properties.Name.eq(saveImageName)).unique();
    }

    /**
     * 通过名称模糊查询
     */
    public static List<SouSuoBean> getKeysByLockAlias(String lockAlias) {
        // Wrapped in % so any name containing the text matches.
        return souSuoDao.queryBuilder().where(SouSuoDao.Properties.Name.like("%" + lockAlias + "%")).list();
    }

    /**
     * 向数据库中添加记录
     */
    public void addHistoryStore(SouSuoBean bean) {
        souSuoDao.insert(bean);
    }

    //没有就的添加  有就的更新
    public void addHistoryStoreorRepleace(SouSuoBean bean) {
        // Unlike insert, overwrites a record that has the same key.
        souSuoDao.insertOrReplace(bean);
    }


    /**
     * 向数据库中删除某一个信息
     */
    public void delectHistoryStore(String Name) {
        // Deletes by the DAO's primary key.
        souSuoDao.deleteByKey(Name);
    }

    /**
     * 清楚所有的信息
     */
    public void clearAll() {
        souSuoDao.deleteAll();
    }


    public interface onDBSelectCallBack {
        void onSuress(List<SouSuoBean> beans);

        void onError();
    }

}
