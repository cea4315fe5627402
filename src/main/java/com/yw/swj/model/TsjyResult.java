/*
 * Reply payload whose single flag tells whether a submitted advice was accepted.
 */
package com.yw.swj.model;

public class TsjyResult {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
