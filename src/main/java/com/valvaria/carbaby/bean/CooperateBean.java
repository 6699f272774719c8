/*
 * Serializable holder for a seller listing. It has the same location and contact fields as
 * CarWashBean plus the text fields content, count, explains and specialProducts, all stored as
 * given.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

public class CooperateBean implements Serializable{
	
	private String content;
	/**
	 * count is a String, not a number, and is never converted by this class.
	 */
	private String count;
	private String distance;
	private String explains;
	/**
	 * ids and sellerId are ints that read 0 until they are set.
	 */
	private int ids;
	private String isCollectSeller;
	private String sellerAddress;
	private int sellerId;
	/**
	 * The latitude and longitude doubles default to 0.0, so an unset position reads as 0,0.
	 */
	private double sellerLatitude;
	private String sellerLogoImg;
	private double sellerLongitude;
	private String sellerName;
	private String sellerPhone;
	/**
	 * specialProducts is one String; the class does not split it into items.
	 */
	private String specialProducts;
	
	/**
	 * Getters and setters pass values straight through, with no validation or defaults beyond
	 * Java's null and 0.
	 */
	public String getContent() {
		return content;
	}
	public String getCount() {
		return count;
	}
	public String getDistance() {
		return distance;
	}
	public String getExplains() {
		return explains;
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
	public String getSellerName() {
		return sellerName;
	}
	public String getSellerPhone() {
		return sellerPhone;
	}
	public String getSpecialProducts() {
		return specialProducts;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setExplains(String explains) {
		this.explains = explains;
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
	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}
	public void setSellerPhone(String sellerPhone) {
		this.sellerPhone = sellerPhone;
	}
	public void setSpecialProducts(String specialProducts) {
		this.specialProducts = specialProducts;
	}
	
	
	 
	/**
	 * CarWashBean and ParkBean share this number, but the ID is matched only against serialized
	 * data of the same class.
	 */
	private static final long serialVersionUID = 2070991550121499346L;

 
}
