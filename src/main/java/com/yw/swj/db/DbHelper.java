/*
 * Runs the app's hand-written queries on the local database named swj: paging news with their read
 * state, finding the newest update time and oldest id for a subdirectory, listing child Mul
 * entries with their local update time, and stamping a time on a Mul and all its ancestors. Each
 * public method opens its own writable database through getSQLiteDatabase and closes it before
 * returning, so no connection or session is shared between calls.
 */
package com.yw.swj.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yw.swj.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {
	// 通过数据库查询消息，同时获取消息阅读状态
	// 需要字段News_id,PUBLISH_DATE,PUBLISH_ORG,THEME,URL
	public static List<News> getNews(String subdirectories,Long start,int limit){

		SQLiteDatabase db = getSQLiteDatabase();
		Cursor c;
		// The left join keeps news that have no news_read row; the query text ends in "and", which
		// one of the two branches below completes.
		String orderSql = "select " +
				"news.NEWS_ID," +
				"news.PUBLISH_DATE," +
				"news.PUBLISH_ORG," +
				"news.THEME," +
				"news.URL ," +

				"news.USER_ID," +
				"news.READ_COUNT," +
				"news.LIKE_COUNT," +
				"news.SUBDIRECTORIES," +
				"  " +
				" news_read.is_read from news left join news_read on " +
				"news.NEWS_ID=news_read.NEWS_ID where del=0 and ";
		// A null start asks for the first page; otherwise start is an exclusive upper bound on
		// NEWS_ID, so start=100 and limit=20 return up to 20 news with ids below 100, newest
		// first.
		if(start==null){
			c = db.rawQuery(orderSql+"subdirectories=? "+
							" order by news.NEWS_ID desc limit ? ",
					new String[]{subdirectories,""+limit});
		}else{
			c = db.rawQuery(orderSql+" subdirectories=? and news.NEWS_ID<?"+
							" order by news.NEWS_ID desc limit ? ",
					new String[]{subdirectories,""+start,""+limit});
		}
		List<News> list = new ArrayList<News>();
		// An empty result leaves the list empty; an exception while reading a row ends the loop
		// but keeps the rows already added.
		if(c!=null&&c.moveToFirst()){

			try{
				do {
					Long newsId = Long.valueOf(c.getString(c.getColumnIndex("NEWS_ID")));
					String publishDate = c.getString(c.getColumnIndex("PUBLISH_DATE"));
					String publishOrg = c.getString(c.getColumnIndex("PUBLISH_ORG"));
					String theme = c.getString(c.getColumnIndex("THEME"));
					String url = c.getString(c.getColumnIndex("URL"));
					String userId = c.getString(c.getColumnIndex("USER_ID"));
					int readCount = c.getInt(c.getColumnIndex("READ_COUNT"));
					int likeCount = c.getInt(c.getColumnIndex("LIKE_COUNT"));
					int sub = c.getInt(c.getColumnIndex("SUBDIRECTORIES"));

					int is_read = c.getInt(c.getColumnIndex("IS_READ"));

					// The last two arguments, an empty string and 0, are not taken from the query.
					News news = new News(newsId,publishDate,publishOrg,theme,
							url,userId,readCount,likeCount,sub,"",0);
					news.setIs_read(is_read);
					list.add(news);
				} while (c.moveToNext());
			}catch (Exception e){
				e.printStackTrace();
			}

		}
		try {
			c.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			db.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	

	public static SQLiteDatabase getSQLiteDatabase(){
		// Each call builds a new open helper and returns a newly opened writable database, which
		// the caller must close.
		return new DaoMaster.DevOpenHelper(MyApplication.getAppContext(), "swj", null).getWritableDatabase();
	}
	
	public static DaoSession getSession(SQLiteDatabase db){
		DaoMaster daoMaster = new DaoMaster(db);
		return daoMaster.newSession();
		
	}
	
	// 查询栏目最新更新时间
	public static String getNewestUpdateTime(String subdirectories){
		SQLiteDatabase db = getSQLiteDatabase();
		// Sorting by Updatetime descending puts the latest first; a subdirectory with no news
		// yields "0".
		List<News> list=getSession(db).getNewsDao().queryBuilder().where(
				NewsDao.Properties.Subdirectories.eq(subdirectories)).orderDesc(
						NewsDao.Properties.Updatetime).list();
		db.close();
	    if(list.size()==0)return "0";
		return list.get(0).getUpdatetime();

	}
	
	// 查询数据库中该栏目最早一条的ID,如果未找到则返回0
	public static Long getOldestId(String subdirectories){
		SQLiteDatabase db = getSQLiteDatabase();
		// Ascending order with limit 1 yields only the smallest News_id stored for the
		// subdirectory, or 0 when there is none.
		List<News> list=getSession(db).getNewsDao().queryBuilder().where(
				NewsDao.Properties.Subdirectories.eq(subdirectories)).orderAsc(
						NewsDao.Properties.News_id).limit(1).list();
		db.close();
	    if(list.size()==0)return 0L;
		return list.get(0).getNews_id();

	}
	public static List<Mul> getMuls(String pid){
		SQLiteDatabase db = getSQLiteDatabase();
		List<Mul> list = new ArrayList<Mul>();
		// mul_time rows are keyed by the mul id, so the left join adds UPDATA_TIME to each child
		// of pid, null for a child never stamped; rows come in ascending mul_id order.
		Cursor c = db.rawQuery("select * from mul left join mul_time on mul.mul_id=mul_time.mul_time_id where mul.mul_pid=?  order by mul.mul_id   ",
				new String[]{pid});
		if(c!=null&&c.moveToFirst()){

			try {
				do {
					Long mulId = Long.valueOf(c.getString(c.getColumnIndex("MUL_ID")));
					String mulName = c.getString(c.getColumnIndex("MUL_NAME"));
					String mulContentTime = c.getString(c.getColumnIndex("MUL_CONTENT_TIME"));
					String mulContentOrg = c.getString(c.getColumnIndex("MUL_CONTENT_ORG"));
					String moreSub = c.getString(c.getColumnIndex("MORE_SUB"));
					Integer mulPid = c.getInt(c.getColumnIndex("MUL_PID"));
					Integer mulType = c.getInt(c.getColumnIndex("MUL_TYPE"));
					String localUpdateTime = c.getString(c.getColumnIndex("UPDATA_TIME"));
					Mul mul = new Mul(mulId,mulName,mulContentTime,mulContentOrg,moreSub,mulPid,mulType);
					mul.setLocal_content_time(localUpdateTime);
					list.add(mul);
				} while (c.moveToNext());
			}catch (Exception e){
				e.printStackTrace();
			}

		}
		try {
			c.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			db.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	static void changeTime(MulDao mulDao,MulTimeDao mulTimeDao,Long mul_time_id,String content_time){
		// Walks up the parent chain: each loaded Mul gets a MulTime row with content_time,
		// replacing any earlier one, then its mul_pid becomes the next id, stopping at the first
		// id with no Mul row. For example 7 with parent 3 whose parent is 0, with no Mul 0, stamps
		// 7 and 3.
		Mul mul = mulDao.load(mul_time_id);
		if(mul!=null){
			mulTimeDao.insertOrReplace(new MulTime(mul.getMul_id(),content_time));
			changeTime(mulDao,mulTimeDao,(long) mul.getMul_pid().intValue(),content_time);
		}
	}

	// 在事务中更新该栏目及其各级上级栏目的本地更新时间
	public static void saveMulTimeByChildID(final Long id,final String content_time){
		SQLiteDatabase db = getSQLiteDatabase();
		final DaoSession daoSession = getSession(db);
		// Running the whole walk in one transaction means either every ancestor is stamped or none
		// is.
		daoSession.runInTx(new Runnable() {
			@Override
			public void run() {
		        changeTime(daoSession.getMulDao(),daoSession.getMulTimeDao(),id,content_time);
			}
		});
		// Clearing drops the session's cached Mul and MulTime objects before the database is
		// closed.
		daoSession.clear();
		try {
			db.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}        

	}
	public static List<Mul> getNewestMul(String pid){
		SQLiteDatabase db = getSQLiteDatabase();
		List<Mul> list = new ArrayList<Mul>();
		// Ordering by UPDATA_TIME descending and reading only the first row gives a list of at
		// most one Mul, the child of pid stamped most recently.
		Cursor c = db.rawQuery("select * from mul left join mul_time on mul.mul_id=mul_time.mul_time_id where mul.mul_pid=?  order by mul_time.UPDATA_TIME desc  ",
				new String[]{pid});
		if(c!=null&&c.moveToFirst()){

			try {
				Long mulId = Long.valueOf(c.getString(c.getColumnIndex("MUL_ID")));
				String mulName = c.getString(c.getColumnIndex("MUL_NAME"));
				String mulContentTime = c.getString(c.getColumnIndex("MUL_CONTENT_TIME"));
				String mulContentOrg = c.getString(c.getColumnIndex("MUL_CONTENT_ORG"));
				String moreSub = c.getString(c.getColumnIndex("MORE_SUB"));
				Integer mulPid = c.getInt(c.getColumnIndex("MUL_PID"));
				String localUpdateTime = c.getString(c.getColumnIndex("UPDATA_TIME"));
				Integer mulType = c.getInt(c.getColumnIndex("MUL_TYPE"));
				Mul mul = new Mul(mulId,mulName,mulContentTime,mulContentOrg,moreSub,mulPid,mulType);
				mul.setLocal_content_time(localUpdateTime);
				list.add(mul);
			}catch (Exception e){
				e.printStackTrace();
			}

		}
		try {
			c.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			db.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	
}
