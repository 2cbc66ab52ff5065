/*
 * Holds a user's profile: name, phone, email, company and its short name, position, type,
 * referrer, signature, enable flag, the user's id and the customer id. All fields are read-only
 * through getters.
 */
package com.garnelor.ahb.entity;

public class UserInfo {
    private String referrer;
    private String phone;
    private String signature;
    /**
     * The customer id is an int, while the user's own id below is a String, so the two cannot be
     * compared directly.
     */
    private int customerId;
    private String name;
    private String custShortName;
    private String company;
    private String id;
    private String position;
    private String type;
    private String enableFlag;
    private String email;

    public String getReferrer() {
        return referrer;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignature() {
        return signature;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getCustShortName() {
        return custShortName;
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public String getEmail() {
        return email;
    }
}
