/*
 * Stores JPushTwoBean records in the greenDAO file "tongzhis-db" behind one shared manager.
 * initManager must run first, because it creates the Handler and sets the static MessageDao field,
 * which is named mStoreDetailsDao. Every read and write goes through that field. Only
 * getAllHistoryStore is deferred: it posts its query to the Handler's thread and delivers the
 * results through onDBSelectCallBack.
 */
package com.seltera.sunmesing.db.greendao;

import android.os.Handler;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.okgo.bean.JPushTwoBean;

import java.util.List;

public class MessageDBManager {
    public DaoSession daoSession;
    public static MessageDao mStoreDetailsDao;
    public Handler mHandler;
    public static MessageDBManager instance;

    public static MessageDBManager getInstance() {
        if (instance == null) {
            instance = new MessageDBManager();
        }
        return instance;
    }

    public void initManager() {
        mHandler = new Handler();
        // This is a separate file from the ones the other managers open, although the session
        // built on it also exposes the other two DAOs.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance(), "tongzhis-db", null);
        DaoMaster mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = mDaoMaster.newSession();
        mStoreDetailsDao = daoSession.getMessageDao();
    }

    /**
     * 获取所有的历史搜索归档记录
     */
    public void getAllHistoryStore(final MessageDBManager.onDBSelectCallBack onDBSelectCallBack) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Newest LookTime first; the callback receives the list on the Handler's thread,
                // and onError is not called here.
                List<JPushTwoBean> list = mStoreDetailsDao.queryBuilder().orderDesc(MessageDao.Properties.LookTime).build().list();
                onDBSelectCallBack.onSuress(list);
            }
        });
    }

    /**
     * 通过标题，获取某一个搜索归档记录
     */
    public JPushTwoBean getHistoryStore(String saveImageName) {
        // Title is this DAO's key property; unique() returns null if no row matches and throws if
        // several do.
        return mStoreDetailsDao.queryBuilder().where(MessageDao.Properties.Title.eq(saveImageName)).unique();
    }

    /**
     * 通过标题模糊查询
     */
    public static List<JPushTwoBean> getKeysByLockAlias(String lockAlias) {
        // Substring match on title, since the text is wrapped in %.
        return mStoreDetailsDao.queryBuilder().where(MessageDao.Properties.Title.like("%" + lockAlias + "%")).list();
    }

    /**
     * 向数据库中添加记录
     */
    public void addHistoryStore(JPushTwoBean bean) {
        mStoreDetailsDao.insert(bean);
    }

    //没有就的添加  有就的更新
    public void addHistoryStoreorRepleace(JPushTwoBean bean) {
        // Replaces a stored message that has the same title, because title is the key.
        mStoreDetailsDao.insertOrReplace(bean);
    }


    /**
     * 向数据库中删除某一个信息
     */
    public void delectHistoryStore(String Name) {
        // The argument is compared with the title, which MessageDao reads as the key.
        mStoreDetailsDao.deleteByKey(Name);
    }

    /**
     * 清楚所有的信息
     */
    public void clearAll() {
        mStoreDetailsDao.deleteAll();
    }


    public interface onDBSelectCallBack {
        void onSuress(List<JPushTwoBean> beans);

        void onError();
    }

}
