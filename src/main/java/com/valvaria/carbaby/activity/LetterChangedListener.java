package com.valvaria.carbaby.activity;

import android.widget.ListAdapter;

import com.valvaria.sortlistview.OnLetterSelectedListener;

import java.util.HashMap;

/**
 * Scrolls the brand list to the first brand under the touched letter; a letter with no brand
 * leaves the list where it is.
 */
class LetterChangedListener implements OnLetterSelectedListener {
    final CarBrandSelect activity;

    LetterChangedListener(CarBrandSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        ListAdapter adapter = activity.sortListView.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (letter.equals(((HashMap) adapter.getItem(i)).get("letter"))) {
                activity.sortListView.setSelection(i);
                return;
            }
        }
    }
}
