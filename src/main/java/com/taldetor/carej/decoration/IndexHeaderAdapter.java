/*
 * Adds nothing to DividerDecoration; the constructor only passes the context through.
 */
package com.taldetor.carej.decoration;

import android.content.Context;

/**
 * 索引列表 (如车辆品牌) 各行之间的分割线, 与分组抬头 StickyHeaderDecoration 一起使用
 */
public class IndexHeaderAdapter extends DividerDecoration {

    public IndexHeaderAdapter(Context context) {
        super(context);
    }
}
