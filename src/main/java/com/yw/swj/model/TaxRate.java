/*
 * Bean for one tax entry with a name, an integer taxId and a rate. The rate is held as a String,
 * so any arithmetic needs the caller to parse it.
 */
package com.yw.swj.model;

public class TaxRate {
    private String nameTax;

    private int taxId;

    private String taxRate;

    public String getNameTax() {
        return nameTax;
    }

    public int getTaxId() {
        return taxId;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setNameTax(String nameTax) {
        this.nameTax = nameTax;
    }

    public void setTaxId(int taxId) {
        this.taxId = taxId;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
}
