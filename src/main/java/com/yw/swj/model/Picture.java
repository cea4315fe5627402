/*
 * Pairs a picture url with a link url; both strings are null until set.
 */
package com.yw.swj.model;

public class Picture {
    String pictureUrl;
    String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
