package com.garnelor.ahb.entity;

import java.util.List;

/**
 * The {code, msg, data} envelope whose data is a list of Strings, as the batch upload answers
 * with the stored files' paths.
 */
public class ListResp {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
