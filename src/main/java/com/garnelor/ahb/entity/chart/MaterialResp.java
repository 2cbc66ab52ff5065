/*
 * Wraps a list of AmountItem series, which getAmount returns as held.
 */
package com.garnelor.ahb.entity.chart;

import java.util.List;

public class MaterialResp {
    private List<AmountItem> amount;

    public List<AmountItem> getAmount() {
        return amount;
    }
}
