package com.garnelor.ahb.view;

/**
 * One entry of PopMenuMore: an id the listener switches on, its text and whether it is the
 * selected one.
 */
public class PopMenuMoreItem {
    public int id;
    public String text;
    boolean isselect;

    public PopMenuMoreItem(int id, String text, boolean isselect) {
        this.id = id;
        this.text = text;
        this.isselect = isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
