/*
 * Serializable holder for a parking seller, using a subset of CarWashBean's fields with the same
 * types.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

public class ParkBean implements Serializable{

	/**
	 * distance is a String stored as given, not a number.
	 */
	private String distance;
	private String sellerAddress;
	private int sellerId;
	/**
	 * The latitude and longitude doubles default to 0.0, so an unset position reads as 0,0.
	 */
	private double sellerLatitude;
	private String sellerLogoImg;
	private double sellerLongitude;
	private String sellerName;
	public String getDistance() {
		return distance;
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
	public void setDistance(String distance) {
		this.distance = distance;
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
	/**
	 * CarWashBean and CooperateBean share this number, but each class's ID is checked only against
	 * its own serialized data.
	 */
	private static final long serialVersionUID = 2070991550121499346L;


}
