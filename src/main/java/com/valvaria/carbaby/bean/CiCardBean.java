/*
 * Serializable holder for one card offer. Its ids and ciCardBuTie are ints, while its prices and
 * counts are kept as text.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

public class CiCardBean implements Serializable {
	/**
	 * With a fixed ID of 1L, old serialized data stays readable only while field changes remain
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private int cdSellerId;
	/**
	 * ciCardBuTie is an int while the price fields are Strings, so any sum of the two needs the
	 * strings parsed first.
	 */
	private int ciCardBuTie;
	private int ciCardId;
	private String ciCardNumStr;
	/**
	 * ciCardPriceStr, finalEveyCiPrice and finalTotalPrice are stored exactly as set; the class
	 * never computes finalTotalPrice from the others.
	 */
	private String ciCardPriceStr;
	private String ciCardUserTypeStr;
	private String finalEveyCiPrice;
	private String finalTotalPrice;

    /**
     * Getters return the stored values, which are null for Strings and 0 for ints until their
     * setters run.
     */
    public int getCdSellerId() {
        return cdSellerId;
    }

    public int getCiCardBuTie() {
        return ciCardBuTie;
    }

   public int getCiCardId() {
        return ciCardId;
    }

    public String getCiCardNumStr() {
        return ciCardNumStr;
    }

    public String getCiCardPriceStr() {
        return ciCardPriceStr;
    }

    public String getCiCardUserTypeStr() {
        return ciCardUserTypeStr;
    }

    public String getFinalEveyCiPrice() {
        return finalEveyCiPrice;
    }

    public String getFinalTotalPrice() {
        return finalTotalPrice;
    }

    public void setCdSellerId(int cdSellerId) {
        this.cdSellerId = cdSellerId;
    }

    public void setCiCardBuTie(int ciCardBuTie) {
        this.ciCardBuTie = ciCardBuTie;
    }

    public void setCiCardId(int ciCardId) {
        this.ciCardId = ciCardId;
    }

    public void setCiCardNumStr(String ciCardNumStr) {
        this.ciCardNumStr = ciCardNumStr;
    }

    public void setCiCardPriceStr(String ciCardPriceStr) {
        this.ciCardPriceStr = ciCardPriceStr;
    }

    public void setCiCardUserTypeStr(String ciCardUserTypeStr) {
        this.ciCardUserTypeStr = ciCardUserTypeStr;
    }

    public void setFinalEveyCiPrice(String finalEveyCiPrice) {
        this.finalEveyCiPrice = finalEveyCiPrice;
    }

    public void setFinalTotalPrice(String finalTotalPrice) {
        this.finalTotalPrice = finalTotalPrice;
    }
}
