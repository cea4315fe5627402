/*
 * Maps NewsRead objects to table NEWS_READ through greenDAO. The news id is the primary key, so
 * the table holds at most one read flag per news item. Booleans are stored as INTEGER and read
 * back by comparing with zero.
 */
package com.yw.swj.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NEWS_READ".
*/
public class NewsReadDao extends AbstractDao<NewsRead, Long> {

    public static final String TABLENAME = "NEWS_READ";

    /**
     * Properties of entity NewsRead.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property News_id = new Property(0, Long.class,
                "news_id", true, "NEWS_ID");
        public final static Property Is_read = new Property(1, Boolean.class,
                "is_read", false, "IS_READ");
    }

    public NewsReadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NEWS_ID is INTEGER PRIMARY KEY, so it is the rowid, and a plain insert of an id already
        // present fails on the key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_READ\" (" + //
                "\"NEWS_ID\" INTEGER PRIMARY KEY ," + // 0: news_id
                "\"IS_READ\" INTEGER);"); // 1: is_read
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_READ\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NewsRead entity) {
        // Clearing first makes a skipped null id or flag bind as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        Long news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindLong(1, news_id);
        }
 
        Boolean is_read = entity.getIs_read();
        if (is_read != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(2, is_read ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewsRead readEntity(Cursor cursor, int offset) {
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false; NULL stays
        // null.
        NewsRead entity = new NewsRead( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // news_id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0 // is_read
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsRead entity, int offset) {
        entity.setNews_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Uses the same zero test as the creating overload, writing into an existing object.
        entity.setIs_read(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NewsRead entity, long rowId) {
        // The rowid equals NEWS_ID, so when an id was supplied, the value written back is that
        // same id.
        entity.setNews_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewsRead entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getNews_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update calls on this table.
        return true;
    }
    
}
