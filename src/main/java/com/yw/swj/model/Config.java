/*
 * Holds the parsed list of tabs, each Tab carrying its own modules.
 */
package com.yw.swj.model;

import java.util.List;

public class Config {
    private List<Tab> tabs;

    public List<Tab> getTabs() {
        return tabs;
    }
}
