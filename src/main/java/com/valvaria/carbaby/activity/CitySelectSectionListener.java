/*
 * Moves the sorted city list to the section for the index letter the user picked.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.sortlistview.OnLetterSelectedListener;

class CitySelectSectionListener
        implements OnLetterSelectedListener
{
    private final CitySelectActivity activity;

    CitySelectSectionListener(CitySelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String key)
    {
        // Only the first char of key is used. A result of -1 means no section starts with that
        // letter, so the list does not move.
        int position = activity.cityAdapter.getPositionForSection(key.charAt(0));
        if (position != -1)
            activity.sortListView.setSelection(position + activity.sortListView.getHeaderViewsCount());
    }
}
