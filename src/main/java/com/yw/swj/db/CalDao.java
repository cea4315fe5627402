/*
 * Maps Cal objects to the CAL table for greenDAO: it creates and drops the table, binds a Cal's
 * fields to insert and update statements, and builds or refreshes Cal objects from cursor rows.
 * Column order is the shared contract: the Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind positions and the 0-based cursor offsets all follow cal_id, cal_type, cal_time,
 * cal_title, cal_content, so adding or moving a column means changing all four together.
 */
package com.yw.swj.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CAL".
*/
public class CalDao extends AbstractDao<Cal, Long> {

    public static final String TABLENAME = "CAL";

    /**
     * Properties of entity Cal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, true only for Cal_id; the ordinal is the
         * column's position in the table and in cursor rows.
         */
        public final static Property Cal_id = new Property(0, Long.class,
                "cal_id", true, "CAL_ID");
        public final static Property Cal_type = new Property(1, Integer.class,
                "cal_type", false, "CAL_TYPE");
        public final static Property Cal_time = new Property(2, String.class,
                "cal_time", false, "CAL_TIME");
        public final static Property Cal_title = new Property(3, String.class,
                "cal_title", false, "CAL_TITLE");
        public final static Property Cal_content = new Property(4, String.class,
                "cal_content", false, "CAL_CONTENT");
    }

    public CalDao(DaoConfig config) {
        super(config);
    }
    
    public CalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CAL", so calling
        // it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAL\" (" + //
                "\"CAL_ID\" INTEGER PRIMARY KEY ," + // 0: cal_id
                "\"CAL_TYPE\" INTEGER," + // 1: cal_type
                "\"CAL_TIME\" TEXT," + // 2: cal_time
                "\"CAL_TITLE\" TEXT," + // 3: cal_title
                "\"CAL_CONTENT\" TEXT);"); // 4: cal_content
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Cal entity) {
        // The statement is reused and a null field is simply not bound, so clearing first keeps
        // the previous entity's value out and writes that column as NULL.
        stmt.clearBindings();
 
        Long cal_id = entity.getCal_id();
        if (cal_id != null) {
            // Leaving cal_id unbound when null lets SQLite choose the id, since an INTEGER PRIMARY
            // KEY column is the rowid.
            stmt.bindLong(1, cal_id);
        }
 
        Integer cal_type = entity.getCal_type();
        if (cal_type != null) {
            stmt.bindLong(2, cal_type);
        }
 
        String cal_time = entity.getCal_time();
        if (cal_time != null) {
            stmt.bindString(3, cal_time);
        }
 
        String cal_title = entity.getCal_title();
        if (cal_title != null) {
            stmt.bindString(4, cal_title);
        }
 
        String cal_content = entity.getCal_content();
        if (cal_content != null) {
            stmt.bindString(5, cal_content);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key is the first of them;
        // a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cal readEntity(Cursor cursor, int offset) {
        Cal entity = new Cal( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cal_id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // cal_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cal_time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cal_title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // cal_content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cal entity, int offset) {
        // Refreshes an existing instance in place, with the same offsets as the constructing
        // readEntity, so objects already held elsewhere see the reloaded values.
        entity.setCal_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCal_type(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCal_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCal_title(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCal_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Cal entity, long rowId) {
        // Stores the row id returned by the insert in the entity, so a Cal inserted with a null id
        // gets its key.
        entity.setCal_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Cal entity) {
        if(entity != null) {
            return entity.getCal_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
