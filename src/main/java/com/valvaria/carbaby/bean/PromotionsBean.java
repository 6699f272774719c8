/*
 * Serializable holder for one promotion: prices and sellNum are ints, and the other fields are
 * Strings.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class's shape, so adding or
 * changing members makes earlier serialized data unreadable.
 */
public class PromotionsBean implements Serializable {
	private String activityPic;
	private String content;
	/**
	 * prices is an int here, unlike the String prices in CiCardBean.
	 */
	private int prices;
	private int sellNum;
	private String title ;

	public String getActivityPic() {
		return activityPic;
	}
	public String getContent() {
		return content;
	}
	public int getPrices() {
		return prices;
	}
	public int getSellNum() {
		return sellNum;
	}
	public String getTitle() {
		return title;
	}
	public void setActivityPic(String activityPic) {
		this.activityPic = activityPic;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setPrices(int prices) {
		this.prices = prices;
	}
	public void setSellNum(int sellNum) {
		this.sellNum = sellNum;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	 
	 
 
	 

}
