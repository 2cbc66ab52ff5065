/*
 * Holds three String fields with getters only; each stays null unless filled from outside, so
 * callers must handle null before parsing or showing them.
 */
package com.garnelor.ahb.entity;

public class UnReadResp {

    private String expert;
    private String emergency;
    private String notic;

    public String getExpert() {
        return expert;
    }

    public String getEmergency() {
        return emergency;
    }

    public String getNotic() {
        return notic;
    }
}
