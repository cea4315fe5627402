/*
 * Holds one row of the CAL table as a plain mutable object; CalDao reads and writes these five
 * fields by column position, and cal_id stays null until an insert stores the new row id in it.
 */
package com.yw.swj.db;

public class Cal {

	/**
	 * Primary key; a null value on insert lets the database assign the id, which CalDao then
	 * writes back here.
	 */
	private Long cal_id;
	private Integer cal_type;
	private String cal_time;
	private String cal_title;
	private String cal_content;
	
	public Cal() {
	}

	public Cal(Long cal_id) {
		this.cal_id = cal_id;
	}

	public Cal(Long cal_id, Integer cal_type, String cal_time,
			String cal_title, String cal_content) {
		this.cal_id = cal_id;
		this.cal_type = cal_type;
		this.cal_time = cal_time;
		this.cal_title = cal_title;
		this.cal_content = cal_content;
	}

	public String getCal_content() {
		return cal_content;
	}

	public Long getCal_id() {
		return cal_id;
	}

	public String getCal_time() {
		return cal_time;
	}

	public String getCal_title() {
		return cal_title;
	}

	public Integer getCal_type() {
		return cal_type;
	}

	public void setCal_content(String cal_content) {
		this.cal_content = cal_content;
	}

	public void setCal_id(Long cal_id) {
		this.cal_id = cal_id;
	}

	public void setCal_time(String cal_time) {
		this.cal_time = cal_time;
	}

	public void setCal_title(String cal_title) {
		this.cal_title = cal_title;
	}

	public void setCal_type(Integer cal_type) {
		this.cal_type = cal_type;
	}

}
