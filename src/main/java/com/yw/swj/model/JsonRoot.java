/*
 * Envelope of a server reply: an integer return code and an untyped data payload.
 */
package com.yw.swj.model;

public class JsonRoot {
    private int returnCode;
    private Object data;

    public int getReturnCode() {
        return returnCode;
    }

    public Object getData() {
        return data;
    }
}
