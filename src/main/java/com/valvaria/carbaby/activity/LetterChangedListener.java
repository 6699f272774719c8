package com.valvaria.carbaby.activity;

import android.widget.ListAdapter;

import com.valvaria.sortlistview.SideBar;

import java.util.HashMap;

/**
 * Scrolls the brand list to the first brand under the touched letter; a letter with no brand
 * leaves the list where it is.
 */
class LetterChangedListener implements SideBar.OnTouchingLetterChangedListener {
    final CarBrandSelect activity;

    LetterChangedListener(CarBrandSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        ListAdapter adapter = activity.sortListView.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (letter.equals(((HashMap) adapter.getItem(i)).get("letter"))) {
                activity.sortListView.setSelection(i);
                return;
            }
        }
    }
}
