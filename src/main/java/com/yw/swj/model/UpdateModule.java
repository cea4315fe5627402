/*
 * Bean for update information: content text, an md5 string, a time, a url and an integer
 * updateTag, each with a getter and setter.
 */
package com.yw.swj.model;

public class UpdateModule{
    private String updateContent;

    private String updateMd5;

    /**
     * Stored as an unparsed string.
     */
    private String updateTime;

    private String updateUrl;

    /**
     * The only non-string field; it reads 0 when not set, while the string fields read null.
     */
    private int updateTag;

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateMd5() {
        return updateMd5;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateTag() {
        return updateTag;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateMd5(String updateMd5) {
        this.updateMd5 = updateMd5;
    }

    public void setUpdateTag(int updateTag) {
        this.updateTag = updateTag;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
