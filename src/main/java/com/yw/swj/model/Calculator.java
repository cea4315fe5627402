/*
 * Holds two lists of string-keyed rows, gstax and tax. The fields are public and also have getters
 * and setters.
 */
package com.yw.swj.model;

import java.util.List;
import java.util.Map;

public class Calculator {
    /**
     * Both lists stay null until set.
     */
    public List<Map<String, String>> gstax;
    public List<Map<String, String>> tax;

    public List<Map<String, String>> getGstax() {
        return gstax;
    }

    public List<Map<String, String>> getTax() {
        return tax;
    }

    public void setGstax(List<Map<String, String>> gstax) {
        this.gstax = gstax;
    }

    public void setTax(List<Map<String, String>> tax) {
        this.tax = tax;
    }
}
