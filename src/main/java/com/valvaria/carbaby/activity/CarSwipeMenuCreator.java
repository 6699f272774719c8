/*
 * Gives each row of the favourite-car list a swipe menu holding one delete item: a red-orange
 * background, a width of 90 dp turned into pixels by the activity, and a delete icon.
 */
package com.valvaria.carbaby.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenu;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenuCreator;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenuItem;

class CarSwipeMenuCreator implements SwipeMenuCreator {
    private final MyLoveCarActivity activity;

    CarSwipeMenuCreator(MyLoveCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // set item width
        deleteItem.setWidth(activity.dpToPx(90));
        // set a icon
        deleteItem.setIcon(R.mipmap.ic_delete);
        // As the sole item it gets index 0, which is the index CarSwipeMenuItemClickListener
        // treats as delete.
        menu.addMenuItem(deleteItem);
    }
}
