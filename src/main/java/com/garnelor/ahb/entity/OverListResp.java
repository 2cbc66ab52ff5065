/*
 * Pairs an int code and message text with a list of OverItem entries, read through getters;
 * getData returns the stored list itself.
 */
package com.garnelor.ahb.entity;

import java.util.List;

public class OverListResp {

    private int code;
    private String msg;
    private List<OverItem> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<OverItem> getData() {
        return data;
    }
}
