/*
 * Bean for a news module entry with an integer root_id and type and a publish_date.
 */
package com.yw.swj.model;

public class ModuleNews {
    private int root_id;
    private int type;
    /**
     * Kept as plain text; nothing here parses or checks the date.
     */
    private String publish_date;

    public String getPublish_date() {
        return publish_date;
    }

    public int getRoot_id() {
        return root_id;
    }

    public int getType() {
        return type;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public void setRoot_id(int root_id) {
        this.root_id = root_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
