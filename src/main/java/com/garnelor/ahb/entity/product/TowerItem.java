/*
 * Holds one equipment's series: its name, a total in sum, a unit, and the product ListItem points,
 * each of which carries its own unit as well.
 */
package com.garnelor.ahb.entity.product;

import java.util.List;

public class TowerItem {

    private String equipmentName;
    private double sum;
    private List<ListItem> list;
    private String unit;

    public String getUnit() {
        return unit;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public double getSum() {
        return sum;
    }

    public List<ListItem> getList() {
        return list;
    }
}
