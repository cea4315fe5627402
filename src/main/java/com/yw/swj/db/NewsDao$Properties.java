package com.yw.swj.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity News.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 * */
public class NewsDao$Properties {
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
	public final static Property Subdirectories = new Property(8, Long.class,
			"subdirectories", false, "SUBDIRECTORIES");
	public final static Property Updatetime = new Property(9, String.class,
			"updatetime", false, "UPDATETIME");
	public final static Property Del = new Property(10, Integer.class,
			"del", false, "DEL");
}
