/*
 * Wraps a response made of a numeric code, a message and a list of EquipItem entries, with the
 * getters returning each field as stored.
 */
package com.garnelor.ahb.entity.chart;

import java.util.List;

public class EquipResp {
    private int code;
    private String msg;
    private List<EquipItem> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<EquipItem> getData() {
        return data;
    }
}
