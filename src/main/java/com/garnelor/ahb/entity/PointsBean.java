package com.garnelor.ahb.entity;

/**
 * An inspection point; type is OBSERVE or MEASURE, item the inspection item it checks.
 */
public class PointsBean {
    private int id;
    private String name;
    private String type;
    private ItemBean item;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
