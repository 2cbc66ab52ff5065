package com.garnelor.ahb.entity.chart;

/**
 * One tower; id is sent back as equipment_id.
 */
public class EquipItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
