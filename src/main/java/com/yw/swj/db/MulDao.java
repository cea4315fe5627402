/*
 * Maps Mul objects to rows of table MUL through greenDAO. createTable and dropTable manage the
 * schema, and bindValues writes an entity into a prepared insert or update statement. The readKey
 * and readEntity methods turn cursor columns back into objects. The column order 0 to 6 must match
 * in four places: Properties, the CREATE statement, the bind indexes (one higher) and the cursor
 * reads, so adding a column means changing all four in step.
 */
package com.yw.swj.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MUL".
*/
public class MulDao extends AbstractDao<Mul, Long> {

    public static final String TABLENAME = "MUL";

    /**
     * Properties of entity Mul.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key column. The ordinals are the cursor column positions
         * relative to the offset passed to the read methods.
         */
        public final static Property Mul_id = new Property(0, Long.class,
                "mul_id", true, "MUL_ID");
        public final static Property Mul_name = new Property(1, String.class,
                "mul_name", false, "MUL_NAME");
        public final static Property Mul_content_time = new Property(2, String.class,
                "mul_content_time", false, "MUL_CONTENT_TIME");
        public final static Property Mul_content_org = new Property(3, String.class,
                "mul_content_org", false, "MUL_CONTENT_ORG");
        public final static Property MoreSub = new Property(4, String.class,
                "moreSub", false, "MORE_SUB");
        public final static Property Mul_pid = new Property(5, Integer.class,
                "mul_pid", false, "MUL_PID");
        public final static Property Mul_type = new Property(6, Integer.class,
                "mul_type", false, "MUL_TYPE");
    }

    public MulDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if MUL already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MUL_ID as INTEGER PRIMARY KEY is SQLite's rowid alias, so an insert with a null id gets
        // a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"MUL\" (" + //
                "\"MUL_ID\" INTEGER PRIMARY KEY ," + // 0: mul_id
                "\"MUL_NAME\" TEXT," + // 1: mul_name
                "\"MUL_CONTENT_TIME\" TEXT," + // 2: mul_content_time
                "\"MUL_CONTENT_ORG\" TEXT," + // 3: mul_content_org
                "\"MORE_SUB\" TEXT," + // 4: moreSub
                "\"MUL_PID\" INTEGER," + // 5: mul_pid
                "\"MUL_TYPE\" INTEGER);"); // 6: mul_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Mul entity) {
        // The statement is reused between entities and null fields are skipped below. Clearing
        // first makes every skipped slot NULL rather than the value from the previous entity.
        stmt.clearBindings();
 
        Long mul_id = entity.getMul_id();
        if (mul_id != null) {
            // SQLite parameters are 1-based, so property ordinal n binds at n + 1: mul_id (0) at 1
            // and mul_type (6) at 7.
            stmt.bindLong(1, mul_id);
        }
 
        String mul_name = entity.getMul_name();
        if (mul_name != null) {
            stmt.bindString(2, mul_name);
        }
 
        String mul_content_time = entity.getMul_content_time();
        if (mul_content_time != null) {
            stmt.bindString(3, mul_content_time);
        }
 
        String mul_content_org = entity.getMul_content_org();
        if (mul_content_org != null) {
            stmt.bindString(4, mul_content_org);
        }
 
        String moreSub = entity.getMoreSub();
        if (moreSub != null) {
            stmt.bindString(5, moreSub);
        }
 
        Integer mul_pid = entity.getMul_pid();
        if (mul_pid != null) {
            // Integer values widen to long for bindLong and are read back with getInt.
            stmt.bindLong(6, mul_pid);
        }
 
        Integer mul_type = entity.getMul_type();
        if (mul_type != null) {
            stmt.bindLong(7, mul_type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so with offset 3 the key is
        // read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Mul readEntity(Cursor cursor, int offset) {
        // Each column becomes null when it holds SQL NULL, otherwise its typed value. The
        // arguments follow column order 0 to 6.
        Mul entity = new Mul( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mul_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mul_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mul_content_time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mul_content_org
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // moreSub
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // mul_pid
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // mul_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Mul entity, int offset) {
        // Refills an existing object in place, using the same column mapping as the creating
        // overload.
        entity.setMul_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMul_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMul_content_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMul_content_org(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMoreSub(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMul_pid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMul_type(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Mul entity, long rowId) {
        // Because MUL_ID aliases the rowid, the rowId SQLite returns is the key. It is written
        // back so the object now carries it.
        entity.setMul_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Mul entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getMul_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite rows of this table.
        return true;
    }
    
}
