/*
 * Public String fields, read and written directly; all start null.
 */
package com.garnelor.ahb.entity;

public class GridBean {
    public String pointName;
    public String value;
    public String unit;
}
