/*
 * Plain holder for a MUL_TIME row: an id key and an update time kept as text. MulTimeDao reads and
 * writes both fields in that column order.
 */
package com.yw.swj.db;

/**
 * Entity for one row of table "MUL_TIME": the local update time of a mul column.
 */
public class MulTime {

	private Long mul_time_id;
	private String updata_time;

	/**
	 * The argument order matches the column order used by MulTimeDao.readEntity.
	 */
	public MulTime(Long mul_time_id, String updata_time) {
		this.mul_time_id = mul_time_id;
		this.updata_time = updata_time;
	}

	public Long getMul_time_id() {
		return mul_time_id;
	}

	public String getUpdata_time() {
		return updata_time;
	}

	public void setMul_time_id(Long mul_time_id) {
		this.mul_time_id = mul_time_id;
	}

	public void setUpdata_time(String updata_time) {
		this.updata_time = updata_time;
	}

}
