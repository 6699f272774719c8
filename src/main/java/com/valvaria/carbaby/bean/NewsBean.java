/*
 * Holds one news item as plain fields with getters and setters and no logic. It is Serializable,
 * so it can be stored in a Bundle or Intent extra.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

/**
 * Fields keep Java defaults until a setter runs: ints start at 0 and strings at null.
 */
public class NewsBean implements Serializable {


    private int id;

    private String title;

    private String summary;

    /**
     * Stored as an int, so any value given to the setter is kept unchanged.
     */
    private int isHeat;

    private String thumbnailImagePath;

    private String newSource;

    /**
     * The three image slots are independent strings; nothing here checks which ones are set.
     */
    private String imgs1;

    private String imgs2;

    private String imgs3;

    /**
     * Kept as the raw string given to the setter, without parsing or formatting.
     */
    private String createtime;

    /**
     * A free string; no set of allowed values is enforced here.
     */
    private String displayType;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setIsHeat(int isHeat) {
        this.isHeat = isHeat;
    }

    public void setThumbnailImagePath(String thumbnailImagePath) {
        this.thumbnailImagePath = thumbnailImagePath;
    }

    public void setNewSource(String newSource) {
        this.newSource = newSource;
    }

    public void setImgs1(String imgs1) {
        this.imgs1 = imgs1;
    }

    public void setImgs2(String imgs2) {
        this.imgs2 = imgs2;
    }

    public void setImgs3(String imgs3) {
        this.imgs3 = imgs3;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public int getIsHeat() {
        return isHeat;
    }

    public String getThumbnailImagePath() {
        return thumbnailImagePath;
    }

    public String getNewSource() {
        return newSource;
    }

    public String getImgs1() {
        return imgs1;
    }

    public String getImgs2() {
        return imgs2;
    }

    public String getImgs3() {
        return imgs3;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDisplayType() {
        return displayType;
    }
}
