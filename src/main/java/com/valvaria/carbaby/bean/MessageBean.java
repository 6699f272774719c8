/*
 * Serializable holder for one message: an int id and type plus text fields for the title,
 * description, creation time and unionId.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {
    /**
     * With a fixed ID of 1L, old serialized messages stay readable while field changes remain
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * messCreatetime is kept as a String; the class never parses it as a date.
     */
    private String messCreatetime;
    private int messId;
    private String messTitle;
    /**
     * messType is an int with no allowed values defined here, and it reads 0 until set.
     */
    private int messType;
    private String messdesc;
    /**
     * unionId is a String here, while CarWashBean.unionId is an int.
     */
    private String unionId;

    public String getMessCreatetime() {
        return messCreatetime;
    }

    public int getMessId() {
        return messId;
    }

    public String getMessTitle() {
        return messTitle;
    }

    public int getMessType() {
        return messType;
    }

    public String getMessdesc() {
        return messdesc;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setMessCreatetime(String messCreatetime) {
        this.messCreatetime = messCreatetime;
    }

    public void setMessId(int messId) {
        this.messId = messId;
    }

    public void setMessTitle(String messTitle) {
        this.messTitle = messTitle;
    }

    public void setMessType(int messType) {
        this.messType = messType;
    }

    public void setMessdesc(String messdesc) {
        this.messdesc = messdesc;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
