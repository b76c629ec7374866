/*
 * Stand-in for the scanning library's settings (com.yzq.zxinglibrary.bean.ZxingConfig), which no
 * registry serves. The caller puts it in the "zxingConfig" extra for CaptureActivity; its one
 * called setter, setPlayBeep, turns the beep after a successful scan on or off.
 */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    private boolean playBeep = true;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public boolean isPlayBeep() {
        return playBeep;
    }
}
