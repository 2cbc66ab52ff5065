package com.garnelor.ahb.entity;

/**
 * The server's {code, msg, data} envelope read as it is. The data's type depends on the request
 * (a Boolean, a String, a list, ...): getData() hands it out as whatever the caller reads it as.
 */
public class Response {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }
}
