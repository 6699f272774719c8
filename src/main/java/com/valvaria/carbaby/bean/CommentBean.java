/*
 * Holder for one comment: an int star count plus text fields. It does not implement Serializable,
 * so Java serialization rejects it.
 */
package com.valvaria.carbaby.bean;

public class CommentBean {
	
	private int comtStarNum;
	private String content;
	/**
	 * createtime is kept as a String; the class does no date parsing.
	 */
	private String createtime;
	private String userHeadImg;
	private String userNickName;

	public int getComtStarNum() {
		return comtStarNum;
	}
	public String getContent() {
		return content;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getUserHeadImg() {
		return userHeadImg;
	}
	public String getUserNickName() {
		return userNickName;
	}
	public void setComtStarNum(int comtStarNum) {
		this.comtStarNum = comtStarNum;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setUserHeadImg(String userHeadImg) {
		this.userHeadImg = userHeadImg;
	}
	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}
	
	

}
