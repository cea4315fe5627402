package com.yw.swj.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Cal.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 * */
public class CalDao$Properties {
	/**
	 * Ordinals 0 to 4 must match the column order in CalDao.createTable and the offsets in
	 * readEntity. Only Cal_id is marked as primary key.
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
