package com.valvaria.sortlistview;

/**
 * A name with the letter it is filed under (A-Z, or # for the rest).
 */
public class SortModel implements SortItem {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
