/*
 * Holder for one city's ids, name, carHead text and the int fields classno, engineno and registno.
 * Unlike most beans here, it does not implement Serializable.
 */
package com.valvaria.carbaby.bean;

public class CityInfo  {
	private int cityId;
	private int provinceId;
	private String cityName;
	private String carHead;
	/**
	 * The three ints are declared together, and each defaults to 0 until it is set.
	 */
	private int classno,engineno,registno;
	public String getCarHead() {
		return carHead;
	}
	public int getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public int getClassno() {
		return classno;
	}
	public int getEngineno() {
		return engineno;
	}
	public int getProvinceId() {
		return provinceId;
	}
	public int getRegistno() {
		return registno;
	}
	public void setCarHead(String carHead) {
		this.carHead = carHead;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setClassno(int classno) {
		this.classno = classno;
	}
	public void setEngineno(int engineno) {
		this.engineno = engineno;
	}
	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}
	public void setRegistno(int registno) {
		this.registno = registno;
	}
	/**
	 * Prints only cityId, provinceId, cityName and carHead, for example "CityInfo [cityId=1,
	 * provinceId=2, cityName=X, carHead=Y]". The classno, engineno and registno fields are left
	 * out.
	 */
	@Override
	public String toString() {
		return "CityInfo [cityId=" + cityId + ", provinceId=" + provinceId
				+ ", cityName=" + cityName + ", carHead=" + carHead + "]";
	}


}
