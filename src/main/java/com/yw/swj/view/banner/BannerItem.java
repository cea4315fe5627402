/*
 * Holds the image URL of one banner page, read by BannerItemFactory.
 */
package com.yw.swj.view.banner;

public class BannerItem {
    String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
