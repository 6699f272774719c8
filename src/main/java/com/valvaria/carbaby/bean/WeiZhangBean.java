/*
 * Holds one traffic-violation record: points, description, place, time, handling status, plate,
 * city and fine, all kept as strings as received. Unlike the other beans here it is not
 * Serializable, so it cannot be stored in a Bundle with putSerializable.
 */
package com.valvaria.carbaby.bean;

public class WeiZhangBean {
	/**
	 * Points and fine are text, so any sum or comparison needs a parse that may fail on
	 * non-numeric values.
	 */
	private String fen; // 扣分
	private String info; // 违章信息
	private String occurArea; // 发生地点
	private String occurDate; // 发生时间
	private String status; // 处理状态
	private String carNumber; // 车牌号
	private String cityName; // 城市
	private String money;//罚款金额
	
	public String getCarNumber() {
		return carNumber;
	}

	public String getCityName() {
		return cityName;
	}

	public String getFen() {
		return fen;
	}

	public String getInfo() {
		return info;
	}

	public String getMoney() {
		return money;
	}

	public String getOccurArea() {
		return occurArea;
	}

	public String getOccurDate() {
		return occurDate;
	}

	public String getStatus() {
		return status;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setFen(String fen) {
		this.fen = fen;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setOccurArea(String occurArea) {
		this.occurArea = occurArea;
	}

	public void setOccurDate(String occurDate) {
		this.occurDate = occurDate;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
}
