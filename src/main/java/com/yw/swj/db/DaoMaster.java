/*
 * Ties the six greenDAO DAO classes to one SQLite schema. Static helpers create or drop every
 * table, and the OpenHelper subclasses hook them into SQLiteOpenHelper's create and upgrade
 * callbacks. A DaoMaster built on an open database registers each DAO, so newSession can hand out
 * DaoSession objects that share its config map.
 */
package com.yw.swj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes Android call onUpgrade on databases stored with
     * a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        NewsDao.createTable(db, ifNotExists);
        NewsReadDao.createTable(db, ifNotExists);
        MulDao.createTable(db, ifNotExists);
        MulTimeDao.createTable(db, ifNotExists);
        OrgDao.createTable(db, ifNotExists);
        CalDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        NewsDao.dropTable(db, ifExists);
        NewsReadDao.dropTable(db, ifExists);
        MulDao.dropTable(db, ifExists);
        MulTimeDao.dropTable(db, ifExists);
        OrgDao.dropTable(db, ifExists);
        CalDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only for a new database file, so the tables are created without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them anew. */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every row in all six tables is lost on any version change, for example moving from 1
            // to 2.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Each registerDaoClass adds a DaoConfig for that DAO to daoConfigMap, which both
        // newSession overloads hand to DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(NewsDao.class);
        registerDaoClass(NewsReadDao.class);
        registerDaoClass(MulDao.class);
        registerDaoClass(MulTimeDao.class);
        registerDaoClass(OrgDao.class);
        registerDaoClass(CalDao.class);
    }
    
    public DaoSession newSession() {
        // The default Session scope caches loaded entities by key, so loading the same key twice
        // in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
