/*
 * Maps MulTime objects to the two-column table MUL_TIME through greenDAO. It follows the same
 * pattern as the other DAOs: schema statements, binding an entity into a statement, and reading
 * the key and entity back from a cursor at a given offset.
 */
package com.yw.swj.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MUL_TIME".
*/
public class MulTimeDao extends AbstractDao<MulTime, Long> {

    public static final String TABLENAME = "MUL_TIME";

    /**
     * Properties of entity MulTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 marks the key column; ordinal 1 is UPDATA_TIME, bound at index 2.
         */
        public final static Property Mul_time_id = new Property(0, Long.class,
                "mul_time_id", true, "MUL_TIME_ID");
        public final static Property Updata_time = new Property(1, String.class,
                "updata_time", false, "UPDATA_TIME");
    }

    public MulTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MUL_TIME_ID is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and generates it
        // when it is bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MUL_TIME\" (" + //
                "\"MUL_TIME_ID\" INTEGER PRIMARY KEY ," + // 0: mul_time_id
                "\"UPDATA_TIME\" TEXT);"); // 1: updata_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUL_TIME\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MulTime entity) {
        // Clearing first matters because a null id or time is skipped below; otherwise the
        // previous entity's value would stay bound.
        stmt.clearBindings();
 
        Long mul_time_id = entity.getMul_time_id();
        if (mul_time_id != null) {
            stmt.bindLong(1, mul_time_id);
        }
 
        String updata_time = entity.getUpdata_time();
        if (updata_time != null) {
            // The time is stored as given, as TEXT, with no parsing here.
            stmt.bindString(2, updata_time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the column at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MulTime readEntity(Cursor cursor, int offset) {
        // Column offset + 0 feeds mul_time_id and offset + 1 feeds updata_time, matching the
        // constructor's argument order.
        MulTime entity = new MulTime( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mul_time_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // updata_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MulTime entity, int offset) {
        entity.setMul_time_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUpdata_time(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MulTime entity, long rowId) {
        // The rowid returned by the insert becomes the key, so a MulTime inserted with a null id
        // holds its new id afterwards.
        entity.setMul_time_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MulTime entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getMul_time_id();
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
