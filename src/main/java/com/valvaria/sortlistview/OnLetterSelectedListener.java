package com.valvaria.sortlistview;

/**
 * Told the letter of the SideBar under the finger.
 */
public interface OnLetterSelectedListener {
    void onLetterSelected(String key);
}
