package com.garnelor.ahb.entity;

/**
 * The {code, msg, data} envelope whose data is a String, as the token refresh answers.
 */
public class Resp {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
