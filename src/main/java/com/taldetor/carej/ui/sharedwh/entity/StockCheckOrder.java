package com.taldetor.carej.ui.sharedwh.entity;

/**
 * 盘点单
 */
public class StockCheckOrder {
}
