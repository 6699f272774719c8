/*
 * Holds the logged-in user's account fields. LoginParser builds it with fastjson from the userInfo
 * string and stores it on the App singleton, and Serializable lets it be passed in a Bundle or
 * Intent. Every field except the card count is a String kept as the server sends it, including the
 * id and the type, with no parsing or checks here.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

public class UserBean implements Serializable{
    /**
     * Fixed id; if it changes, copies serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4126032191529194713L;
    /**
     * fastjson fills only keys present in userInfo, so this and any other absent String field
     * stays null after login parsing.
     */
    private String orderId;  //订单号
    /**
     * Primitive int, so a response without this key yields 0 instead of null.
     */
    private int    userCiCardNum;
    /**
     * userConnbankcardState and userSmallPay are stored as raw strings; any meaning is left to the
     * code that reads them.
     */
    private String userConnbankcardState;
    private String userHeadImg; // 用户头像
    private String userId; // 用户id
    private String userNickName; // 用户昵称
    private String userPassword; // 用户密码
    private String userPayPassword; // 用户支付密码
    private String userPhone; // 用户电话
    private String userSignature; // 用户签名
    private String userSmallPay;
    private String userType; // 用户类型

    public String getOrderId() {
        return orderId;
    }
    public int getUserCiCardNum() {
        return userCiCardNum;
    }

    public String getUserConnbankcardState() {
        return userConnbankcardState;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getUserPayPassword() {
        return userPayPassword;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public String getUserSmallPay() {
        return userSmallPay;
    }

    public String getUserType() {
        return userType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserCiCardNum(int userCiCardNum) {
        this.userCiCardNum = userCiCardNum;
    }

    public void setUserConnbankcardState(String userConnbankcardState) {
        this.userConnbankcardState = userConnbankcardState;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setUserPayPassword(String userPayPassword) {
        this.userPayPassword = userPayPassword;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    public void setUserSmallPay(String userSmallPay) {
        this.userSmallPay = userSmallPay;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

	@Override
	public String toString() {
		// Prints seven of the twelve fields, leaving out orderId, userCiCardNum,
		// userConnbankcardState, userPayPassword and userSmallPay; a null field prints as the text
		// null.
		return "UserBean [userId=" + userId + ", userHeadImg=" + userHeadImg
				+ ", userPhone=" + userPhone + ", userPassword=" + userPassword
				+ ", userSignature=" + userSignature + ", userNickName="
				+ userNickName + ", userType=" + userType + "]";
	}
    
}
