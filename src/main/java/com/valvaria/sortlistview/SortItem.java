package com.valvaria.sortlistview;

/**
 * A row of a letter-sorted list, known by its name.
 */
public interface SortItem {
    String getName();
}
