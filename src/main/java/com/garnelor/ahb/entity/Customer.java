/*
 * Holds a customer record of nine String fields with getters only; nothing in the class assigns
 * them, so each stays null unless filled from outside.
 */
package com.garnelor.ahb.entity;

public class Customer {

    private String androidKey;
    private String name;
    private String saleArea;
    private String appkey;
    private String id;
    private String shortName;
    private String type;
    private String iosKey;
    /**
     * A String rather than a boolean, so callers compare its text instead of testing it.
     */
    private String isAc;

    public String getAndroidKey() {
        return androidKey;
    }

    public String getName() {
        return name;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getType() {
        return type;
    }

    public String getIosKey() {
        return iosKey;
    }

    public String getIsAc() {
        return isAc;
    }
}
