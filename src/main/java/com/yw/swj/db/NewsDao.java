/*
 * Maps News objects to table NEWS through greenDAO. createTable and dropTable handle the schema,
 * and bindValues copies the eleven fields into an insert or update statement. The readKey and
 * readEntity methods turn cursor columns back into News objects, starting at a given offset. The
 * column order in Properties, the CREATE statement, the bind indexes and the cursor reads must
 * stay aligned, because greenDAO addresses columns by position.
 */
package com.yw.swj.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NEWS".
*/
public class NewsDao extends AbstractDao<News, Long> {

    public static final String TABLENAME = "NEWS";

    /**
     * Properties of entity News.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * */
    public static class Properties {
        /**
         * NEWS_ID is the primary key. Properties objects can name columns in query conditions, and
         * their ordinals equal the column positions.
         */
        public final static Property News_id = new Property(0, Long.class,
                "news_id", true, "NEWS_ID");
        public final static Property Publish_date = new Property(1, String.class,
                "publish_date", false, "PUBLISH_DATE");
        public final static Property Publish_org = new Property(2, String.class,
                "publish_org", false, "PUBLISH_ORG");
        public final static Property Theme = new Property(3, String.class,
                "theme", false, "THEME");
        public final static Property Url = new Property(4, String.class,
                "url", false, "URL");
        public final static Property User_id = new Property(5, String.class,
                "user_id", false, "USER_ID");
        public final static Property Read_count = new Property(6, Integer.class,
                "read_count", false, "READ_COUNT");
        public final static Property Like_count = new Property(7, Integer.class,
                "like_count", false, "LIKE_COUNT");
        /**
         * Stored as INTEGER and typed Long, so values beyond the int range survive.
         */
        public final static Property Subdirectories = new Property(8, Long.class,
                "subdirectories", false, "SUBDIRECTORIES");
        public final static Property Updatetime = new Property(9, String.class,
                "updatetime", false, "UPDATETIME");
        public final static Property Del = new Property(10, Integer.class,
                "del", false, "DEL");
    }

    public NewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if NEWS already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NEWS_ID as INTEGER PRIMARY KEY aliases the rowid, so an insert with news_id null gets a
        // generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS\" (" + //
                "\"NEWS_ID\" INTEGER PRIMARY KEY ," + // 0: news_id
                "\"PUBLISH_DATE\" TEXT," + // 1: publish_date
                "\"PUBLISH_ORG\" TEXT," + // 2: publish_org
                "\"THEME\" TEXT," + // 3: theme
                "\"URL\" TEXT," + // 4: url
                "\"USER_ID\" TEXT," + // 5: user_id
                "\"READ_COUNT\" INTEGER," + // 6: read_count
                "\"LIKE_COUNT\" INTEGER," + // 7: like_count
                "\"SUBDIRECTORIES\" INTEGER," + // 8: subdirectories
                "\"UPDATETIME\" TEXT," + // 9: updatetime
                "\"DEL\" INTEGER);"); // 10: del
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, News entity) {
        // Statements are reused across entities and null fields are left unbound below. Clearing
        // first turns every skipped slot into NULL instead of leaving the last entity's value.
        stmt.clearBindings();
 
        Long news_id = entity.getNews_id();
        if (news_id != null) {
            // The bind index is the property ordinal plus one because SQLite parameters start at
            // 1: news_id (0) goes to 1 and del (10) goes to 11.
            stmt.bindLong(1, news_id);
        }
 
        String publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindString(2, publish_date);
        }
 
        String publish_org = entity.getPublish_org();
        if (publish_org != null) {
            stmt.bindString(3, publish_org);
        }
 
        String theme = entity.getTheme();
        if (theme != null) {
            stmt.bindString(4, theme);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
 
        Integer read_count = entity.getRead_count();
        if (read_count != null) {
            // Integer counts widen to long for binding and are read back with getInt.
            stmt.bindLong(7, read_count);
        }
 
        Integer like_count = entity.getLike_count();
        if (like_count != null) {
            stmt.bindLong(8, like_count);
        }
 
        Long subdirectories = entity.getSubdirectories();
        if (subdirectories != null) {
            // The Long value is bound whole, so large values are not cut to int.
            stmt.bindLong(9, subdirectories);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(10, updatetime);
        }
 
        Integer del = entity.getDel();
        if (del != null) {
            stmt.bindLong(11, del);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks the first column of this entity in the cursor, so the same code can read
        // rows whose entity columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public News readEntity(Cursor cursor, int offset) {
        // Builds a new News from columns offset to offset + 10 in constructor order. Each column
        // becomes null when it holds SQL NULL, except subdirectories, which the constructor takes
        // as a primitive.
        News entity = new News( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // news_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // publish_date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publish_org
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // theme
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // read_count
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // like_count
            cursor.getLong(offset + 8), // subdirectories (NULL reads as 0)
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // updatetime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // del
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, News entity, int offset) {
        // Refills an existing News in place. Unlike the creating overload, a NULL SUBDIRECTORIES
        // gives null here, so the two paths differ for that column.
        entity.setNews_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPublish_date(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPublish_org(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTheme(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRead_count(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLike_count(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSubdirectories(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUpdatetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDel(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(News entity, long rowId) {
        // The insert's rowId is the NEWS_ID value, so it is copied back into the entity and
        // returned as the key.
        entity.setNews_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(News entity) {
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
