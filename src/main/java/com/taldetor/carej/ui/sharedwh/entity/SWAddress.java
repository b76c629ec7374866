/*
 * Plain bean for one delivery address: ten String fields with getters and setters and no logic or
 * checks. Any field may be null, since nothing sets a default. Because the class is Serializable,
 * the whole object, every field included, can pass through an Intent extra.
 */
package com.taldetor.carej.ui.sharedwh.entity;

import java.io.Serializable;

/**
 * 收货地址。Serializable, so a chosen address can be returned to the order screen in an Intent.
 */
public class SWAddress implements Serializable {

    /**
     * id : 数据ID
     * receiver : 收货人
     * tel : 收货电话
     * provinceId : 省ID
     * provinceName : 省名称
     * cityId : 市ID
     * cityName : 市名称
     * countyId : 区县ID
     * countyName : 区县名称
     * address : 详细地址
     */

    private String id;
    private String receiver;
    private String tel;
    /**
     * Each region level keeps its id and its name in two fields that are set separately, so
     * changing provinceId alone leaves provinceName showing the old province. Nothing here checks
     * that the city lies in the province or the county in the city.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    /**
     * Holds only the street detail; the region names are kept apart from it.
     */
    private String address;

    public String getAddress() {
        return address;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getId() {
        return id;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTel() {
        return tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
