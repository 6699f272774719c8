/*
 * Serializable holder for one order. All six fields are Strings, including orderId and the counts,
 * so none of them has a numeric default.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

public class OrderBean implements Serializable{
	
	private String endTime;
	private String orderId;
	/**
	 * payCiShu and userCiCardNum are kept as text; the class does no arithmetic on them.
	 */
	private String payCiShu;
	private String sellerAddress;
	private String sellerName;
	private String userCiCardNum;
	
	public String getEndTime() {
		return endTime;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getPayCiShu() {
		return payCiShu;
	}
	public String getSellerAddress() {
		return sellerAddress;
	}
	public String getSellerName() {
		return sellerName;
	}
	public String getUserCiCardNum() {
		return userCiCardNum;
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
	public void setSellerAddress(String sellerAddress) {
		this.sellerAddress = sellerAddress;
	}
	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}
	public void setUserCiCardNum(String userCiCardNum) {
		this.userCiCardNum = userCiCardNum;
	}
	 
	 
	/**
	 * A negative serialVersionUID is valid, since any long works as long as it stays unchanged
	 * between writing and reading.
	 */
	private static final long serialVersionUID = -4706625553476748096L;

 
}
