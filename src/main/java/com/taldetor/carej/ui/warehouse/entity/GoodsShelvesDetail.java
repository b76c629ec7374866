/*
 * Wraps the part stock records found on one shelf; the list stays null until something sets it.
 */
package com.taldetor.carej.ui.warehouse.entity;

import com.taldetor.carej.entity.CarParts;

import java.util.List;

/**
 * 货架详情：货架上的配件库存
 */
public class GoodsShelvesDetail {
    private List<CarParts> goodsInventoryList;

    public List<CarParts> getGoodsInventoryList() {
        return goodsInventoryList;
    }

    public void setGoodsInventoryList(List<CarParts> goodsInventoryList) {
        this.goodsInventoryList = goodsInventoryList;
    }
}
