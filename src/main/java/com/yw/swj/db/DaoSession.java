/*
 * Builds one greenDAO session over a database: for each of the six entity DAOs it copies the
 * shared config, gives the copy an identity scope of the requested type, constructs the DAO on it
 * and registers it under its entity class. Because each session owns its copies, its cached
 * entities are kept apart from other sessions, and clear empties all six caches.
 */
package com.yw.swj.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

	private final DaoConfig newsDaoConfig;
	private final DaoConfig newsReadDaoConfig;
	private final DaoConfig mulDaoConfig;
	private final DaoConfig mulTimeDaoConfig;
	private final DaoConfig orgDaoConfig;
	private final DaoConfig calDaoConfig;

	private final NewsDao newsDao;
	private final NewsReadDao newsReadDao;
	private final MulDao mulDao;
	private final MulTimeDao mulTimeDao;
	private final OrgDao orgDao;
	private final CalDao calDao;

	public DaoSession(SQLiteDatabase db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// The map must hold a config for every DAO class used here; cloning keeps the identity
		// scope set up below out of the shared config.
		newsDaoConfig = daoConfigMap.get(NewsDao.class).clone();
		newsDaoConfig.initIdentityScope(type);

		newsReadDaoConfig = daoConfigMap.get(NewsReadDao.class).clone();
		newsReadDaoConfig.initIdentityScope(type);

		mulDaoConfig = daoConfigMap.get(MulDao.class).clone();
		mulDaoConfig.initIdentityScope(type);

		mulTimeDaoConfig = daoConfigMap.get(MulTimeDao.class).clone();
		mulTimeDaoConfig.initIdentityScope(type);

		orgDaoConfig = daoConfigMap.get(OrgDao.class).clone();
		orgDaoConfig.initIdentityScope(type);

		calDaoConfig = daoConfigMap.get(CalDao.class).clone();
		calDaoConfig.initIdentityScope(type);

		// DAOs are built only after their configs have identity scopes, since each DAO takes its
		// config when constructed.
		newsDao = new NewsDao(newsDaoConfig, this);
		newsReadDao = new NewsReadDao(newsReadDaoConfig, this);
		mulDao = new MulDao(mulDaoConfig, this);
		mulTimeDao = new MulTimeDao(mulTimeDaoConfig, this);
		orgDao = new OrgDao(orgDaoConfig, this);
		calDao = new CalDao(calDaoConfig, this);

		registerDao(News.class, newsDao);
		registerDao(NewsRead.class, newsReadDao);
		registerDao(Mul.class, mulDao);
		registerDao(MulTime.class, mulTimeDao);
		registerDao(Org.class, orgDao);
		registerDao(Cal.class, calDao);
	}

	/**
	 * Drops only the cached entity instances; database rows are untouched, and later loads create
	 * fresh objects.
	 */
	public void clear() {
		newsDaoConfig.getIdentityScope().clear();
		newsReadDaoConfig.getIdentityScope().clear();
		mulDaoConfig.getIdentityScope().clear();
		mulTimeDaoConfig.getIdentityScope().clear();
		orgDaoConfig.getIdentityScope().clear();
		calDaoConfig.getIdentityScope().clear();
	}

	public CalDao getCalDao() {
		return calDao;
	}

	public MulDao getMulDao() {
		return mulDao;
	}

	public MulTimeDao getMulTimeDao() {
		return mulTimeDao;
	}

	public NewsDao getNewsDao() {
		return newsDao;
	}

	public NewsReadDao getNewsReadDao() {
		return newsReadDao;
	}

	public OrgDao getOrgDao() {
		return orgDao;
	}

}
