/*
 * Plain data object for the NEWS table. NewsDao uses the full constructor when reading rows and
 * the getters when binding. The no-argument constructor leaves every field null, for building an
 * entity by hand.
 */
package com.yw.swj.db;

/**
 * Entity for one row of table "NEWS". is_read is not a column; DbHelper.getNews fills it from news_read.
 */
public class News {

	private Long news_id;
	private String publish_date;
	private String publish_org;
	private String theme;
	private String url;
	private String user_id;
	private Integer read_count;
	private Integer like_count;
	/**
	 * This field is a boxed Long, but the full constructor takes a primitive long, so objects
	 * built by that constructor never hold null here.
	 */
	private Long subdirectories;
	private String updatetime;
	private Integer del;

	/**
	 * Set only through setIs_read. NewsDao neither writes nor reads it, so it stays null for rows
	 * loaded by NewsDao alone.
	 */
	private Integer is_read;

	public News() {
	}

	/**
	 * The parameters follow the NEWS column order 0 to 10, which NewsDao.readEntity relies on.
	 */
	public News(Long news_id, String publish_date, String publish_org,
			String theme, String url, String user_id, Integer read_count,
			Integer like_count, long subdirectories, String updatetime,
			Integer del) {
		this.news_id = news_id;
		this.publish_date = publish_date;
		this.publish_org = publish_org;
		this.theme = theme;
		this.url = url;
		this.user_id = user_id;
		this.read_count = read_count;
		this.like_count = like_count;
		// Autoboxes the primitive, so 0 becomes Long 0 and never null.
		this.subdirectories = subdirectories;
		this.updatetime = updatetime;
		this.del = del;
	}

	public Integer getDel() {
		return del;
	}

	public Integer getIs_read() {
		return is_read;
	}

	public Integer getLike_count() {
		return like_count;
	}

	public Long getNews_id() {
		return news_id;
	}

	public String getPublish_date() {
		return publish_date;
	}

	public String getPublish_org() {
		return publish_org;
	}

	public Integer getRead_count() {
		return read_count;
	}

	public Long getSubdirectories() {
		return subdirectories;
	}

	public String getTheme() {
		return theme;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public String getUrl() {
		return url;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setDel(Integer del) {
		this.del = del;
	}

	public void setIs_read(Integer is_read) {
		this.is_read = is_read;
	}

	public void setLike_count(Integer like_count) {
		this.like_count = like_count;
	}

	public void setNews_id(Long news_id) {
		this.news_id = news_id;
	}

	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}

	public void setPublish_org(String publish_org) {
		this.publish_org = publish_org;
	}

	public void setRead_count(Integer read_count) {
		this.read_count = read_count;
	}

	public void setSubdirectories(Long subdirectories) {
		this.subdirectories = subdirectories;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

}
