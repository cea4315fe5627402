/*
 * Holds one Mul row: an id, name, content time and org, a moreSub value, a parent id and a type.
 * mul_pid links a Mul to its parent, which DbHelper.changeTime follows upward, and
 * local_content_time is filled by DbHelper from the joined mul_time row rather than by the
 * constructor.
 */
package com.yw.swj.db;

public class Mul {

	private Long mul_id;
	private String mul_name;
	private String mul_content_time;
	private String mul_content_org;
	private String moreSub;
	/**
	 * Parent id; DbHelper casts it to a long to load the parent, and a value with no Mul row ends
	 * the upward walk.
	 */
	private Integer mul_pid;
	private Integer mul_type;
	
	public String getLocal_content_time() {
		return local_content_time;
	}
	public void setLocal_content_time(String local_content_time) {
		this.local_content_time = local_content_time;
	}
	/**
	 * No constructor sets this; it stays null until setLocal_content_time is called, as DbHelper
	 * does after its join queries.
	 */
	private String local_content_time;
	
	public Mul() {
	}

	public Mul(Long mul_id) {
		this.mul_id = mul_id;
	}

	public Mul(Long mul_id, String mul_name, String mul_content_time,
			String mul_content_org, String moreSub, Integer mul_pid,
			Integer mul_type) {
		this.mul_id = mul_id;
		this.mul_name = mul_name;
		this.mul_content_time = mul_content_time;
		this.mul_content_org = mul_content_org;
		this.moreSub = moreSub;
		this.mul_pid = mul_pid;
		this.mul_type = mul_type;
	}

	public String getMoreSub() {
		return moreSub;
	}

	public String getMul_content_org() {
		return mul_content_org;
	}

	public String getMul_content_time() {
		return mul_content_time;
	}

	public Long getMul_id() {
		return mul_id;
	}

	public String getMul_name() {
		return mul_name;
	}

	public Integer getMul_pid() {
		return mul_pid;
	}

	public Integer getMul_type() {
		return mul_type;
	}

	public void setMoreSub(String moreSub) {
		this.moreSub = moreSub;
	}

	public void setMul_content_org(String mul_content_org) {
		this.mul_content_org = mul_content_org;
	}

	public void setMul_content_time(String mul_content_time) {
		this.mul_content_time = mul_content_time;
	}

	public void setMul_id(Long mul_id) {
		this.mul_id = mul_id;
	}

	public void setMul_name(String mul_name) {
		this.mul_name = mul_name;
	}

	public void setMul_pid(Integer mul_pid) {
		this.mul_pid = mul_pid;
	}

	public void setMul_type(Integer mul_type) {
		this.mul_type = mul_type;
	}

}
