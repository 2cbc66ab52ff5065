package com.garnelor.ahb.entity.login;

/**
 * The phone account. Every value is a String, as the callers store them with setPreference.
 */
public class Phone {
    private String id;
    private String type;
    private String name;
    private String phone;
    private String company;
    private String customerId;
    private String custShortName;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompany() {
        return company;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustShortName() {
        return custShortName;
    }
}
