/*
 * Holds a user role string that defaults to "0" until set.
 */
package com.yw.swj.model;

public class User {
    String userRole = "0";

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
