/*
 * Holds the signed-in user's record as Gson maps it: Phone, Wechat and Ding account objects, a
 * short customer name and two tokens. Unlike the other entities it has setters, so code can build
 * or change a record after it is parsed.
 */
package com.garnelor.ahb.entity.login;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("phone")
    private Phone phone;
    @SerializedName("wechat")
    private Wechat wechat;
    @SerializedName("ding")
    private Ding ding;

    @SerializedName("custShortName")
    private String custShortName;
    /**
     * token and customerToken are independent fields. Their setters store whatever is passed,
     * including null or an empty string, with no check, and nothing ties one token to the other.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("customerToken")
    private String customerToken;

    public String getCustomerToken() {
        return customerToken;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public void setDing(Ding ding) {
        this.ding = ding;
    }

    public Ding getDing() {
        return ding;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public Phone getPhone() {
        return phone;
    }

    public Wechat getWechat() {
        return wechat;
    }

    public void setWechat(Wechat wechat) {
        this.wechat = wechat;
    }

    public void setCustShortName(String custShortName) {
        this.custShortName = custShortName;
    }

    public String getCustShortName() {
        return custShortName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
