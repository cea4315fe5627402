/*
 * Describes one home-screen module as read from configuration: its name, how and where it opens,
 * key, type, role, background colour and icon name, all read-only except the news flag.
 */
package com.yw.swj.model;

public class Module {
    private String name;
    private String openWith;
    private String url;
    private String keyId;
    private String type;
    private String userRole;
    private String bgColor;
    private String icon;
    /**
     * Marked transient, so serialisers that honour transient skip it and it is never loaded from
     * configuration; it is set at runtime through setHasNews and read by Win8Button to show the
     * news mark.
     */
    private transient boolean hasNews;

    public String getName() {
        return name;
    }

    public String getOpenWith() {
        return openWith;
    }

    public String getUrl() {
        return url;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getType() {
        return type;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isHasNews() {
        return hasNews;
    }

    public void setHasNews(boolean hasNews) {
        this.hasNews = hasNews;
    }
}
