/*
 * Serializable holder for one seller listing, with location, contact, rating and service fields
 * that are stored as given and never checked or derived.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

public class CarWashBean implements Serializable{
	
	/**
	 * distance is kept as a String exactly as set; the class does no numeric work with it.
	 */
	private String distance;
	/**
	 * ids, sellerId, sellerMainServiceId, sellerStarNum and unionId are ints that read 0 until
	 * they are set.
	 */
	private int ids;
	/**
	 * isCollectSeller is a String, not a boolean; the class holds whatever text it is given and
	 * does not interpret it.
	 */
	private String isCollectSeller;
	private String sellerAddress;
	private int sellerId;
	/**
	 * The latitude and longitude doubles default to 0.0, so an unset position reads as 0,0.
	 */
	private double sellerLatitude;
	private String sellerLogoImg;
	private double sellerLongitude;
	private int sellerMainServiceId;
	private String sellerName;
	private String sellerPhone;
	private int sellerStarNum;
	private String sellerWorkTime;
	/**
	 * serviceArr is a single String; the class never splits or parses it.
	 */
	private String serviceArr;
	private int unionId;
	public String getDistance() {
		return distance;
	}
	public int getIds() {
		return ids;
	}
	public String getIsCollectSeller() {
		return isCollectSeller;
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
	public int getSellerMainServiceId() {
		return sellerMainServiceId;
	}
	public String getSellerName() {
		return sellerName;
	}
	public String getSellerPhone() {
		return sellerPhone;
	}
	public int getSellerStarNum() {
		return sellerStarNum;
	}
	public String getSellerWorkTime() {
		return sellerWorkTime;
	}
	public String getServiceArr() {
		return serviceArr;
	}
	public int getUnionId() {
		return unionId;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setIds(int ids) {
		this.ids = ids;
	}
	public void setIsCollectSeller(String isCollectSeller) {
		this.isCollectSeller = isCollectSeller;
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
	public void setSellerMainServiceId(int sellerMainServiceId) {
		this.sellerMainServiceId = sellerMainServiceId;
	}
	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}
	public void setSellerPhone(String sellerPhone) {
		this.sellerPhone = sellerPhone;
	}
	public void setSellerStarNum(int sellerStarNum) {
		this.sellerStarNum = sellerStarNum;
	}
	public void setSellerWorkTime(String sellerWorkTime) {
		this.sellerWorkTime = sellerWorkTime;
	}
	public void setServiceArr(String serviceArr) {
		this.serviceArr = serviceArr;
	}
	public void setUnionId(int unionId) {
		this.unionId = unionId;
	}

	/**
	 * CooperateBean and ParkBean use the same number, and Java checks each serialVersionUID only
	 * against serialized data of its own class.
	 */
	private static final long serialVersionUID = 2070991550121499346L;

 
}
