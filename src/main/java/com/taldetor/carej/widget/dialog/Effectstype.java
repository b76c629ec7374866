package com.taldetor.carej.widget.dialog;

import android.view.Gravity;

/**
 * 对话框出现的方式
 */
public enum Effectstype {
    /**
     * 从底部滑入，贴在屏幕底部
     */
    SlideBottom(Gravity.BOTTOM);

    private final int gravity;

    Effectstype(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }
}
