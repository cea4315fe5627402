/*
 * Maps Org objects to the fourteen-column table ORG through greenDAO. createTable and dropTable
 * handle the schema, and bindValues copies an entity's fields into an insert or update statement.
 * readKey and the two readEntity overloads rebuild keys and objects from a cursor, starting at a
 * given offset. Properties, the CREATE statement, the bind indexes and the cursor reads all list
 * columns in the same order 0 to 13, and greenDAO relies on that positional match.
 */
package com.yw.swj.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ORG".
*/
public class OrgDao extends AbstractDao<Org, Long> {

    public static final String TABLENAME = "ORG";

    /**
     * Properties of entity Org.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This is the only key column. Each Property ordinal is the cursor position after offset
         * and one less than the bind index.
         */
        public final static Property Org_id = new Property(0, Long.class,
                "org_id", true, "ORG_ID");
        public final static Property Org_introduction = new Property(1, String.class,
                "org_introduction", false, "ORG_INTRODUCTION");
        public final static Property Org_name = new Property(2, String.class,
                "org_name", false, "ORG_NAME");
        public final static Property Org_duty = new Property(3, String.class,
                "org_duty", false, "ORG_DUTY");
        public final static Property Org_address = new Property(4, String.class,
                "org_address", false, "ORG_ADDRESS");
        /**
         * Longitude and latitude are TEXT columns and String properties, so coordinates are kept
         * as the strings given, with no numeric conversion here.
         */
        public final static Property Org_longitude = new Property(5, String.class,
                "org_longitude", false, "ORG_LONGITUDE");
        public final static Property Org_latitude = new Property(6, String.class,
                "org_latitude", false, "ORG_LATITUDE");
        public final static Property Org_tel = new Property(7, String.class,
                "org_tel", false, "ORG_TEL");
        public final static Property Org_url = new Property(8, String.class,
                "org_url", false, "ORG_URL");
        public final static Property Org_img = new Property(9, String.class,
                "org_img", false, "ORG_IMG");
        /**
         * The last four properties are Integer and stored as INTEGER columns. SUBDIRECTORIES is
         * Integer here, not Long as in NewsDao.
         */
        public final static Property Org_type = new Property(10, Integer.class,
                "org_type", false, "ORG_TYPE");
        public final static Property Org_count = new Property(11, Integer.class,
                "org_count", false, "ORG_COUNT");
        public final static Property Org_status = new Property(12, Integer.class,
                "org_status", false, "ORG_STATUS");
        public final static Property Subdirectories = new Property(13, Integer.class,
                "subdirectories", false, "SUBDIRECTORIES");
    }

    public OrgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing false makes the CREATE fail if ORG already exists. DaoMaster's onCreate passes
        // false because it runs only for a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORG_ID as INTEGER PRIMARY KEY is the rowid alias, so rows inserted with a null id get a
        // generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG\" (" + //
                "\"ORG_ID\" INTEGER PRIMARY KEY ," + // 0: org_id
                "\"ORG_INTRODUCTION\" TEXT," + // 1: org_introduction
                "\"ORG_NAME\" TEXT," + // 2: org_name
                "\"ORG_DUTY\" TEXT," + // 3: org_duty
                "\"ORG_ADDRESS\" TEXT," + // 4: org_address
                "\"ORG_LONGITUDE\" TEXT," + // 5: org_longitude
                "\"ORG_LATITUDE\" TEXT," + // 6: org_latitude
                "\"ORG_TEL\" TEXT," + // 7: org_tel
                "\"ORG_URL\" TEXT," + // 8: org_url
                "\"ORG_IMG\" TEXT," + // 9: org_img
                "\"ORG_TYPE\" INTEGER," + // 10: org_type
                "\"ORG_COUNT\" INTEGER," + // 11: org_count
                "\"ORG_STATUS\" INTEGER," + // 12: org_status
                "\"SUBDIRECTORIES\" INTEGER);"); // 13: subdirectories
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Org entity) {
        // The statement is reused between entities and null fields are skipped below. Clearing
        // first leaves those slots NULL rather than carrying over the previous entity's values.
        stmt.clearBindings();
 
        Long org_id = entity.getOrg_id();
        if (org_id != null) {
            // Parameter indexes start at 1, so ordinal n binds at n + 1: org_id (0) at 1, org_name
            // (2) at 3 and subdirectories (13) at 14.
            stmt.bindLong(1, org_id);
        }
 
        String org_introduction = entity.getOrg_introduction();
        if (org_introduction != null) {
            stmt.bindString(2, org_introduction);
        }
 
        String org_name = entity.getOrg_name();
        if (org_name != null) {
            stmt.bindString(3, org_name);
        }
 
        String org_duty = entity.getOrg_duty();
        if (org_duty != null) {
            stmt.bindString(4, org_duty);
        }
 
        String org_address = entity.getOrg_address();
        if (org_address != null) {
            stmt.bindString(5, org_address);
        }
 
        String org_longitude = entity.getOrg_longitude();
        if (org_longitude != null) {
            // Coordinates are bound as strings exactly as held by the entity.
            stmt.bindString(6, org_longitude);
        }
 
        String org_latitude = entity.getOrg_latitude();
        if (org_latitude != null) {
            stmt.bindString(7, org_latitude);
        }
 
        String org_tel = entity.getOrg_tel();
        if (org_tel != null) {
            stmt.bindString(8, org_tel);
        }
 
        String org_url = entity.getOrg_url();
        if (org_url != null) {
            stmt.bindString(9, org_url);
        }
 
        String org_img = entity.getOrg_img();
        if (org_img != null) {
            stmt.bindString(10, org_img);
        }
 
        Integer org_type = entity.getOrg_type();
        if (org_type != null) {
            // Integer fields are widened to long for bindLong and read back with getInt.
            stmt.bindLong(11, org_type);
        }
 
        Integer org_count = entity.getOrg_count();
        if (org_count != null) {
            stmt.bindLong(12, org_count);
        }
 
        Integer org_status = entity.getOrg_status();
        if (org_status != null) {
            stmt.bindLong(13, org_status);
        }
 
        Integer subdirectories = entity.getSubdirectories();
        if (subdirectories != null) {
            // The last bind index, 14, matches the fourteenth column in the CREATE statement.
            stmt.bindLong(14, subdirectories);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the first entity column; with offset 5 that is cursor column 5, and
        // NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Org readEntity(Cursor cursor, int offset) {
        // The arguments follow column order offset + 0 to offset + 13, and each NULL becomes null.
        // The Org constructor must take them in that order.
        Org entity = new Org( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // org_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // org_introduction
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // org_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // org_duty
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // org_address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // org_longitude
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // org_latitude
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // org_tel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // org_url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // org_img
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // org_type
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // org_count
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // org_status
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // subdirectories
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Org entity, int offset) {
        // Uses the same mapping as the creating overload but writes into an existing object
        // through its setters.
        entity.setOrg_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrg_introduction(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrg_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrg_duty(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrg_address(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrg_longitude(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrg_latitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrg_tel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrg_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrg_img(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrg_type(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setOrg_count(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setOrg_status(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSubdirectories(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Org entity, long rowId) {
        // The returned rowId is the ORG_ID value, so it is stored in the entity and returned as
        // its key.
        entity.setOrg_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Org entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getOrg_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite ORG rows.
        return true;
    }
    
}
