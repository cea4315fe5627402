/*
 * A named tab and its list of modules; with no setters, the fields are only filled by parsing.
 */
package com.yw.swj.model;

import java.util.List;

public class Tab {
    private String name;
    private List<Module> modules;

    public String getName() {
        return name;
    }

    public List<Module> getModules() {
        return modules;
    }
}
