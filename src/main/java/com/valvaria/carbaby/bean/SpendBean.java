package com.valvaria.carbaby.bean;

import java.io.Serializable;

/**
 * Holds one entry of the spend list. SpendListParser builds one from each orderList element and
 * passes the list in a Bundle, which is why the class is Serializable. Price, end time and pay
 * count stay strings exactly as the JSON gives them, and only userType is a number.
 */
public class SpendBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String endTime;
    private String orderId;
    private String payCiShu;    //付费次数
    private String sellerName;
    private String totalPrice;
    /**
     * Primitive int, so an entry without a userType key reads as 0.
     */
    private int userType;

    public String getEndTime() {
        return endTime;
    }

    public String getOrderId() {
        return orderId;
    }
    
    public String getPayCiShu() {
        return payCiShu;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getUserType() {
        return userType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setPayCiShu(String payCiShu) {
        this.payCiShu = payCiShu;
    }
    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

}
