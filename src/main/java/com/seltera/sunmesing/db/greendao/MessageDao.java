/*
 * Maps JPushTwoBean objects to rows of the STORE_DETAIL table for greenDAO, keyed by title. The
 * Properties ordinals, the column order in createTable, the 1-based statement bind positions and
 * the cursor offsets all follow one order: title, message, extras, show_type, lookTime. A change
 * to any of them must be made in all of them. greenDAO calls bindValues when writing, and readKey
 * and readEntity when reading.
 */
package com.seltera.sunmesing.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.seltera.sunmesing.okgo.bean.JPushTwoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MessageDao extends AbstractDao<JPushTwoBean, String> {

    public static final String TABLENAME = "STORE_DETAIL";

    public static class Properties {
        /**
         * The true flag marks Title as the primary-key property; readKey and getKey both read it.
         */
        public final static Property Title = new Property(0, String.class, "title", true, "TITLE");
        public final static Property Message = new Property(1, String.class, "message", false, "MESSAGE");
        public final static Property Extras = new Property(2, String.class, "extras", false, "EXTRAS");
        public final static Property ShowType = new Property(3, String.class, "show_type", false, "SHOW_TYPE");

        public final static Property LookTime = new Property(4, long.class, "lookTime", false, "LOOK_TIME"); //查询时间

    }

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: createTable(db, true) runs CREATE TABLE IF NOT EXISTS "STORE_DETAIL" (...);
        // with false the clause is omitted, so the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"TITLE\" TEXT ," +
                "\"MESSAGE\" TEXT," +
                "\"EXTRAS\" TEXT," +
                "\"SHOW_TYPE\" TEXT," +
                "\"LOOK_TIME\" INTEGER NOT NULL );");
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JPushTwoBean entity) {
        // Statements are reused, so clearing first makes a null field go in as NULL instead of the
        // previous entity's value.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }

        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(3, extras);
        }
        String show_type = entity.getShow_type();
        if (show_type != null) {
            stmt.bindString(4, show_type);
        }
        // Position 5 is LOOK_TIME; it is bound without a null check, matching its NOT NULL column.
        stmt.bindLong(5, entity.getLookTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JPushTwoBean entity) {
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }

        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(3, extras);
        }
        String show_type = entity.getShow_type();
        if (show_type != null) {
            stmt.bindString(4, show_type);
        }
        stmt.bindLong(5, entity.getLookTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, and
        // later in a joined one.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public JPushTwoBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments must stay in column order; SQL NULL becomes Java null for the
        // four text columns.
        JPushTwoBean entity = new JPushTwoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // message
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // extras
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // show_type
                cursor.getLong(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JPushTwoBean entity, int offset) {
        // Refreshes an existing object in place instead of creating a new one.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExtras(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShow_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLookTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(JPushTwoBean entity, long rowId) {
        // The key is the title, not the SQLite row id, so rowId is ignored and insertion leaves
        // the key unchanged.
        return entity.getTitle();
    }

    @Override
    public String getKey(JPushTwoBean entity) {
        if (entity != null) {
            return entity.getTitle();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows loaded entities to be updated and refreshed.
        return true;
    }

}
