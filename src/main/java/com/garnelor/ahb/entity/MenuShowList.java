/*
 * Pairs an int code and message text with a list of MenuItem entries, read through getters;
 * getData returns the stored list itself.
 */
package com.garnelor.ahb.entity;

import java.util.List;

public class MenuShowList {

    private int code;
    private String msg;
    private List<MenuItem> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<MenuItem> getData() {
        return data;
    }

}
