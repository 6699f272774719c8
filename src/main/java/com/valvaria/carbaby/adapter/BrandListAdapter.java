package com.valvaria.carbaby.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

/**
 * The car-brand rows of CityListAdapter (maps with "NAME"), kept in letter groups: each map also
 * holds its group's "letter", which the side letter bar looks up.
 */
public class BrandListAdapter extends CityListAdapter {

    public BrandListAdapter(Context context, ArrayList brands) {
        super(context, brands);
    }

    /** The first position filed under the letter section, or -1 if none is. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (String.valueOf((char) section).equalsIgnoreCase((String) ((Map) getItem(i)).get("letter"))) {
                return i;
            }
        }
        return -1;
    }
}
