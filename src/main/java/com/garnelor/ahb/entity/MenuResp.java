/*
 * Wraps a public list of MenuItem entries; data is null until assigned.
 */
package com.garnelor.ahb.entity;

import java.util.List;

public class MenuResp {
    public List<MenuItem> data;
}
