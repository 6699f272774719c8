/*
 * Holds one province record as a plain mutable bean with a numeric id, a full name and a short
 * name, each read and written through its own accessor pair with no checks on any value.
 */
package com.valvaria.carbaby.bean;

/**
 * 省bean
 */
public class ProvinceInfo {
    private int provinceId;
    private String provinceName;
    private String provinceShortName;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceShortName() {
        return provinceShortName;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceShortName(String provinceShortName) {
        this.provinceShortName = provinceShortName;
    }

    @Override
    public String toString() {
        // Prints the short name before the full name, and a null field prints as the text null.
        return "ProvinceInfo [provinceId=" + provinceId + ", provinceShortName=" + provinceShortName
                + ", provinceName=" + provinceName + "]";
    }

}
