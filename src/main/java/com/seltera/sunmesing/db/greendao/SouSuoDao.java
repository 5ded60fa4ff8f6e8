package com.seltera.sunmesing.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.seltera.sunmesing.okgo.bean.SouSuoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SouSuoBean (search history) to the SOU_SUO table, keyed by the String name, so one
 * keyword is stored once.
 */
public class SouSuoDao extends AbstractDao<SouSuoBean, String> {

    /**
     * The table name is quoted in the SQL below. Renaming it orphans the rows in existing database
     * files.
     */
    public static final String TABLENAME = "SOU_SUO";

    public static class Properties {
        /**
         * NAME is the primary key, so two entries with the same keyword can't coexist. A plain
         * insert of a duplicate fails.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property Pcode = new Property(1, String.class, "pcode", false, "PCODE");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        /**
         * Stored as NOT NULL INTEGER and read without a null check, so every row has a value.
         */
        public final static Property LookTime = new Property(3, long.class, "lookTime", false, "LOOK_TIME"); //搜索时间
    }

    public SouSuoDao(DaoConfig config) {
        super(config);
    }

    public SouSuoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," +
                "\"PCODE\" TEXT," +
                "\"CODE\" TEXT," +
                "\"LOOK_TIME\" INTEGER NOT NULL );");
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SouSuoBean entity) {
        // The statement is reused between entities. Without clearing, a null field would keep the
        // previous entity's value instead of binding SQL NULL.
        stmt.clearBindings();

        String name = entity.getName();
        // A null name leaves column 1 unbound (NULL). That violates the NOT NULL primary key, so
        // the insert fails.
        if (name != null) {
            stmt.bindString(1, name);
        }
        String pcode = entity.getPcode();
        if (pcode != null) {
            stmt.bindString(2, pcode);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        // lookTime is a primitive long and is always bound; 0 is stored as 0, not NULL.
        stmt.bindLong(4, entity.getLookTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SouSuoBean entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        String pcode = entity.getPcode();
        if (pcode != null) {
            stmt.bindString(2, pcode);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        stmt.bindLong(4, entity.getLookTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset 0 within the row is NAME, matching Properties.Name's ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SouSuoBean readEntity(Cursor cursor, int offset) {
        // Column order 0 to 3 must match the Properties ordinals and the CREATE TABLE order.
        // LOOK_TIME is NOT NULL, so it is read without a null check.
        SouSuoBean entity = new SouSuoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pcode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
                cursor.getLong(offset + 3) // lookTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SouSuoBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLookTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(SouSuoBean entity, long rowId) {
        // The key is the name, not the SQLite row id.
        return entity.getName();
    }

    @Override
    public String getKey(SouSuoBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates are allowed and match rows by the NAME key, so a keyword's row can be refreshed
        // in place.
        return true;
    }

}
