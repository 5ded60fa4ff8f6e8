package com.seltera.sunmesing.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.seltera.sunmesing.beans.Area;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Area (recently chosen cities) to the AREA_JILU table, keyed by the String name.
 * Area carries no time of its own, so LOOK_TIME is the time the row was written; the history is
 * read newest first by it.
 */
public class StoreDetailsDao extends AbstractDao<Area, String> {

    /**
     * AREA_JILU differs from both the class and the entity name. Queries must use this constant,
     * not a guessed name.
     */
    public static final String TABLENAME = "AREA_JILU";

    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property Pcode = new Property(1, String.class, "pcode", false, "PCODE");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        /**
         * Area has no matching field. This column exists only in the table, for ordering.
         */
        public final static Property LookTime = new Property(3, long.class, "lookTime", false, "LOOK_TIME"); //记录时间
    }

    public StoreDetailsDao(DaoConfig config) {
        super(config);
    }

    public StoreDetailsDao(DaoConfig config, DaoSession daoSession) {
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
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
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
        // The entity's own values play no part here. Every insert or update stamps the current
        // time, so rewriting a city moves it to the top of the newest-first history.
        stmt.bindLong(4, System.currentTimeMillis());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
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
        // Same as the DatabaseStatement variant: the write time, not anything from Area.
        stmt.bindLong(4, System.currentTimeMillis());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        // Builds an empty Area and fills it through the setter variant, so both read paths stay
        // identical.
        Area entity = new Area();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // LOOK_TIME (offset 3) is not read back because Area has nowhere to hold it.
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(Area entity, long rowId) {
        // The key is the name, not the SQLite row id.
        return entity.getName();
    }

    @Override
    public String getKey(Area entity) {
        if (entity != null) {
            // A null name gives a null key. Such an entity couldn't be inserted anyway, because
            // NAME is NOT NULL.
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // An update rewrites LOOK_TIME too, because bindValues always binds the current time.
        return true;
    }

}
