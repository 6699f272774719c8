package com.valvaria.carbaby.bean;

/**
 * One row of the province and city pickers: the shown name and its id.
 */
public class ListModel {

	private int nameId;
	private String textName;

	public int getNameId() {
		return nameId;
	}
	public String getTextName() {
		return textName;
	}
	public void setNameId(int nameId) {
		this.nameId = nameId;
	}
	public void setTextName(String textName) {
		this.textName = textName;
	}
}
