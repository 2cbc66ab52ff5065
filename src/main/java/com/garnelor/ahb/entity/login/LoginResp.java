package com.garnelor.ahb.entity.login;

/**
 * Envelope of code, msg and the logged-in user.
 */
public class LoginResp {
    private int code;
    private String msg;
    private UserInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfo getData() {
        return data;
    }
}
