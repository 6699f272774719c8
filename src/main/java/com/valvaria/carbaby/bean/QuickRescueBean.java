/*
 * Carries one quick-rescue seller as a serializable bean. The list and detail parsers fill it with
 * fastjson from a qrSellerBean JSON string, then set the type, description and collect flags from
 * fields next to that string. Serializable lets the parsers store it, or an ArrayList of it, in an
 * Android Bundle with putSerializable. All fields are read and written only through plain getters
 * and setters.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

public class QuickRescueBean implements Serializable {
    /**
     * Explicit version id; without it Java derives one from the class shape, so any field edit
     * would stop earlier serialized copies from loading.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Kept as text, so whatever distance format the JSON sends is passed on unchanged; nothing in
     * this class computes it.
     */
    private String    distance;
    /**
     * QuickRescueSellerParser fills this from the top-level isCollect key of the detail response,
     * apart from isCollectSeller.
     */
    private String    isCollect;             // 是否收藏
    /**
     * The detail parser sets this from sellerDetail after parsing; the list parser leaves whatever
     * the nested qrSellerBean carried.
     */
    private String    isCollectSeller;
    /**
     * Primitive int, so a response without this key leaves it at 0.
     */
    private int       isCooperate;
    private String    qrDesc;
    /**
     * qrType and qrDesc come from fields beside qrSellerBean, set after fastjson parses it; the
     * list parser sets only qrType.
     */
    private String    qrType;
    /*************** 快修卖家 ***********************/
    private String    sellerAddress;
    private int       sellerId;
    /**
     * Primitive doubles, so a missing coordinate reads as 0.0, and callers cannot tell an absent
     * value from a real zero.
     */
    private double    sellerLatitude;        // 卖家位置-纬度
    private String    sellerLogoImg;         // 卖家logo
    private double    sellerLongitude;       // 卖家位置-经度
    private String    sellerName;
    private String    sellerPhone;
    private String    sellerWorkTime;
    /*************** 快修卖家 ***********************/

    public String getDistance() {
        return distance;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsCollectSeller() {
        return isCollectSeller;
    }

    public int getIsCooperate() {
        return isCooperate;
    }

    public String getQrDesc() {
        return qrDesc;
    }

    public String getQrType() {
        return qrType;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public int getSellerId() {
        return sellerId;
    }

    public double getSellerLatitude() {
        return sellerLatitude;
    }

    public String getSellerLogoImg() {
        return sellerLogoImg;
    }

    public double getSellerLongitude() {
        return sellerLongitude;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getSellerWorkTime() {
        return sellerWorkTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsCollectSeller(String isCollectSeller) {
        this.isCollectSeller = isCollectSeller;
    }

    public void setIsCooperate(int isCooperate) {
        this.isCooperate = isCooperate;
    }

    public void setQrDesc(String qrDesc) {
        this.qrDesc = qrDesc;
    }

    public void setQrType(String qrType) {
        this.qrType = qrType;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerLatitude(double sellerLatitude) {
        this.sellerLatitude = sellerLatitude;
    }

    public void setSellerLogoImg(String sellerLogoImg) {
        this.sellerLogoImg = sellerLogoImg;
    }

    public void setSellerLongitude(double sellerLongitude) {
        this.sellerLongitude = sellerLongitude;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public void setSellerWorkTime(String sellerWorkTime) {
        this.sellerWorkTime = sellerWorkTime;
    }

}
