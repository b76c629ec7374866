/*
 * Pairs a CarInfo with an openid string; both start null, and the getter returns the same CarInfo
 * object that was set.
 */
package com.taldetor.carej.ui.adviser.entity;

import com.taldetor.carej.entity.CarInfo;

public class CarInfoMatch {

    private CarInfo carInfo;
    private String openid;

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public String getOpenid() {
        return openid;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
