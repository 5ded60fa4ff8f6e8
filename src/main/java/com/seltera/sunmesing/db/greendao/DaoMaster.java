package com.seltera.sunmesing.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO的入口：建表、注册所有DAO、创建DaoSession。
 * Every database opened through it gets all three tables, whichever manager opened it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this runs onUpgrade on existing database files. With DevOpenHelper that drops and
     * recreates all three tables, so every stored row is lost.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * 创建所有表
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO registered in the constructor needs its table created here too, or its queries
        // fail on a new database.
        StoreDetailsDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        SouSuoDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有表
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        StoreDetailsDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        SouSuoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO missing here has no config in daoConfigMap, so DaoSession can't provide it.
        registerDaoClass(StoreDetailsDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(SouSuoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session scope caches entities by key within one session, so repeated loads
        // of the same key return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database file is new.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false because onCreate runs only on a new file. A table that already exists there
            // would make CREATE TABLE throw.
            createAllTables(db, false);
        }
    }

    /**
     * 开发用的OpenHelper：升级时删除所有表后重建（数据丢失）。
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drop before recreate: onCreate uses plain CREATE TABLE, which fails on a table that
            // still exists.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
