/*
 * Pairs a news id with a read flag for table NEWS_READ; NewsReadDao stores the Boolean as INTEGER
 * 1 or 0.
 */
package com.yw.swj.db;

/**
 * Entity for one row of table "NEWS_READ": whether a news item has been opened.
 */
public class NewsRead {

	private Long news_id;
	private Boolean is_read;

	/**
	 * Both values are boxed, so either may be null, and a null value is bound as NULL.
	 */
	public NewsRead(Long news_id, Boolean is_read) {
		this.news_id = news_id;
		this.is_read = is_read;
	}

	public Boolean getIs_read() {
		return is_read;
	}

	public Long getNews_id() {
		return news_id;
	}

	public void setIs_read(Boolean is_read) {
		this.is_read = is_read;
	}

	public void setNews_id(Long news_id) {
		this.news_id = news_id;
	}

}
