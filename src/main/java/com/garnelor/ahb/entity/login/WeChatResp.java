/*
 * Holds a WeChat account response as Gson maps it: identifiers (userID, openid, unionid), profile
 * text (nickname, icon, gender, country, province, city) and token data. The class has only
 * getters. Every JSON key matches its field name except refresh_token, which fills refreshToken.
 */
package com.garnelor.ahb.entity.login;

import com.google.gson.annotations.SerializedName;

public class WeChatResp {

    @SerializedName("userID")
    private String userID;
    @SerializedName("icon")
    private String icon;

    @SerializedName("openid")
    private String openid;
    @SerializedName("country")
    private String country;
    @SerializedName("city")
    private String city;

    @SerializedName("unionid")
    private String unionid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("gender")
    private String gender;

    @SerializedName("province")
    private String province;
    @SerializedName("token")
    private String token;
    /**
     * A key missing from the JSON leaves expiresIn at 0. The field is an int, so a number beyond
     * the int range makes parsing fail rather than wrap.
     */
    @SerializedName("expiresIn")
    private int expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * expiresTime is a long, so it can hold values far larger than expiresIn can. It also reads as
     * 0 when the key is missing.
     */
    @SerializedName("expiresTime")
    private long expiresTime;

    public String getCountry() {
        return country;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getOpenid() {
        return openid;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserID() {
        return userID;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getToken() {
        return token;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getProvince() {
        return province;
    }

    public String getNickname() {
        return nickname;
    }
}
