/*
 * Holds an application version string behind a getter and setter.
 */
package com.yw.swj.model;

public class AppInfo {
    String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
