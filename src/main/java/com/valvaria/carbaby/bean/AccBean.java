package com.valvaria.carbaby.bean;

/**
 * One account-book entry (getMyAccBook's accBookList). payType 0 is an expense, 1 an income; type is
 * the category. parentName and parentId are the day the entry is grouped under in the list.
 */
public class AccBean {

	private int id;
	private int type;
	private int payType;
	private String money;
	private String content;
	private String riqi;
	private String parentName;
	private int parentId;

	public int getId() {
		return id;
	}
	public int getType() {
		return type;
	}
	public int getPayType() {
		return payType;
	}
	public String getMoney() {
		return money;
	}
	public String getContent() {
		return content;
	}
	public String getRiqi() {
		return riqi;
	}
	public String getParentName() {
		return parentName;
	}
	public int getParentId() {
		return parentId;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setRiqi(String riqi) {
		this.riqi = riqi;
	}
	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
}
