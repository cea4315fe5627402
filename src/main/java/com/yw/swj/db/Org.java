/*
 * Holds one organisation record as fourteen private fields, each paired with a getter and setter
 * that read or write it directly, with no checks or conversions. Every field is a boxed or
 * reference type, so any of them can be null. The three constructors fill none of the fields, only
 * the id, or all fields at once.
 */
package com.yw.swj.db;

public class Org {

    /**
     * A Long rather than a primitive, so an Org made with the no-argument constructor has a null
     * id until one is set.
     */
    private Long org_id;
    private String org_introduction;
    private String org_name;
    private String org_duty;
    private String org_address;
    /**
     * Longitude and latitude are stored as text with no parsing or range check, so callers that
     * need numbers must convert them and handle bad input themselves.
     */
    private String org_longitude;
    private String org_latitude;
    private String org_tel;
    private String org_url;
    private String org_img;
    /**
     * These Integer fields are null until set, so unboxing one into an int, for example in an ==
     * comparison with a number, throws a NullPointerException.
     */
    private Integer org_type;
    private Integer org_count;
    private Integer org_status;
    private Integer subdirectories;

    /**
     * Leaves every field null.
     */
    public Org() {
    }

    /**
     * Sets only the id; the other thirteen fields stay null.
     */
    public Org(Long org_id) {
        this.org_id = org_id;
    }

    /**
     * Parameters follow the field order exactly, and many neighbours share a type, so swapped
     * arguments such as longitude and latitude still compile and are stored silently in the wrong
     * fields.
     */
    public Org(Long org_id, String org_introduction, String org_name, String org_duty, String org_address, String org_longitude, String org_latitude, String org_tel, String org_url, String org_img, Integer org_type, Integer org_count, Integer org_status, Integer subdirectories) {
        this.org_id = org_id;
        this.org_introduction = org_introduction;
        this.org_name = org_name;
        this.org_duty = org_duty;
        this.org_address = org_address;
        this.org_longitude = org_longitude;
        this.org_latitude = org_latitude;
        this.org_tel = org_tel;
        this.org_url = org_url;
        this.org_img = org_img;
        this.org_type = org_type;
        this.org_count = org_count;
        this.org_status = org_status;
        this.subdirectories = subdirectories;
    }


    public Long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Long org_id) {
        this.org_id = org_id;
    }

    public String getOrg_introduction() {
        return org_introduction;
    }

    public void setOrg_introduction(String org_introduction) {
        this.org_introduction = org_introduction;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrg_duty() {
        return org_duty;
    }

    public void setOrg_duty(String org_duty) {
        this.org_duty = org_duty;
    }

    public String getOrg_address() {
        return org_address;
    }

    public void setOrg_address(String org_address) {
        this.org_address = org_address;
    }

    public String getOrg_longitude() {
        return org_longitude;
    }

    public void setOrg_longitude(String org_longitude) {
        this.org_longitude = org_longitude;
    }

    public String getOrg_latitude() {
        return org_latitude;
    }

    public void setOrg_latitude(String org_latitude) {
        this.org_latitude = org_latitude;
    }

    public String getOrg_tel() {
        return org_tel;
    }

    public void setOrg_tel(String org_tel) {
        this.org_tel = org_tel;
    }

    public String getOrg_url() {
        return org_url;
    }

    public void setOrg_url(String org_url) {
        this.org_url = org_url;
    }

    public String getOrg_img() {
        return org_img;
    }

    public void setOrg_img(String org_img) {
        this.org_img = org_img;
    }

    public Integer getOrg_type() {
        return org_type;
    }

    public void setOrg_type(Integer org_type) {
        this.org_type = org_type;
    }

    public Integer getOrg_count() {
        return org_count;
    }

    public void setOrg_count(Integer org_count) {
        this.org_count = org_count;
    }

    public Integer getOrg_status() {
        return org_status;
    }

    public void setOrg_status(Integer org_status) {
        this.org_status = org_status;
    }

    public Integer getSubdirectories() {
        return subdirectories;
    }

    public void setSubdirectories(Integer subdirectories) {
        this.subdirectories = subdirectories;
    }
}
