/*
 * Result bean for a ca response. It has string fields ca, nsrmc, publicKey, returnMsg and userinfo
 * plus an integer returnCode, each with a getter and setter.
 */
package com.yw.swj.model;

public class CaResult {
    private String ca;

    private String nsrmc;

    private String publicKey;

    /**
     * An int, so it reads 0 when the response never sets it; a missing code looks the same as an
     * explicit 0.
     */
    private int returnCode;

    private String returnMsg;

    private String userinfo;

    public String getCa() {
        return ca;
    }

    public String getNsrmc() {
        return nsrmc;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getUserinfo() {
        return userinfo;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public void setNsrmc(String nsrmc) {
        this.nsrmc = nsrmc;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }
}
