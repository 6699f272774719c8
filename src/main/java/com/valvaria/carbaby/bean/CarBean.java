/*
 * Serializable holder for one saved car's fields, set and read through getters and setters that
 * store values with no checks or conversion.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

public class CarBean implements Serializable {
	/**
	 * Every field except favCarId is a String and starts as null. favCarId starts at 0, so an
	 * unset id cannot be told apart from a real 0.
	 */
	private String favCarAge;
	/**
	 * cityId is a String here, while CityInfo.cityId is an int, so matching the two needs a
	 * conversion.
	 */
	private String cityId;
	/**
	 * engineno and classno are Strings here, while CityInfo keeps fields of the same names as
	 * ints.
	 */
	private String engineno;
	private String classno;
	private int favCarId;
	private String favCarModel;
    private String favCarBrandName;
    private String favCarNumber;
    private String favCarNickName;
    private String favCarImg;
 

	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getClassno() {
		return classno;
	}
	public void setClassno(String classno) {
		this.classno = classno;
	}
	public String getEngineno() {
		return engineno;
	}
	public void setEngineno(String engineno) {
		this.engineno = engineno;
	}
	public String getFavCarAge() {
		return favCarAge;
	}
	public void setFavCarAge(String favCarAge) {
		this.favCarAge = favCarAge;
	}
	public String getFavCarBrandName() {
		return favCarBrandName;
	}
	public void setFavCarBrandName(String favCarBrandName) {
		this.favCarBrandName = favCarBrandName;
	}

	public int getFavCarId() {
		return favCarId;
	}
	public void setFavCarId(int favCarId) {
		this.favCarId = favCarId;
	}
	public String getFavCarImg() {
		return favCarImg;
	}
	public void setFavCarImg(String favCarImg) {
		this.favCarImg = favCarImg;
	}
	public String getFavCarModel() {
		return favCarModel;
	}
	public void setFavCarModel(String favCarModel) {
		this.favCarModel = favCarModel;
	}
	public String getFavCarNickName() {
		return favCarNickName;
	}
	public void setFavCarNickName(String favCarNickName) {
		this.favCarNickName = favCarNickName;
	}
	public String getFavCarNumber() {
		return favCarNumber;
	}
	public void setFavCarNumber(String favCarNumber) {
		this.favCarNumber = favCarNumber;
	}
	/**
	 * A fixed serialVersionUID keeps earlier serialized CarBean data readable after compatible
	 * field changes. Changing this number makes that old data fail to deserialize.
	 */
	private static final long serialVersionUID = 7416801808188337091L;

}
