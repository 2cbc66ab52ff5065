/*
 * Groups product data under a point name: a list of TotalItem points over time and a list of
 * TowerItem series, each of which names its equipment.
 */
package com.garnelor.ahb.entity.product;

import java.util.List;

public class ProductResp {
    private List<TotalItem> total;
    private String productPointName;
    private List<TowerItem> tower;

    public List<TotalItem> getTotal() {
        return total;
    }

    public String getProductPointName() {
        return productPointName;
    }

    public List<TowerItem> getTower() {
        return tower;
    }
}
