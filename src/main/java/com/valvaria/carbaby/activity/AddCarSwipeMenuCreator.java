/*
 * Builds the swipe menu for each row of the add-car list: a single delete item with a red-orange
 * background, a 90 dp width converted to pixels by the activity, and a delete icon.
 */
package com.valvaria.carbaby.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenu;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenuCreator;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenuItem;

class AddCarSwipeMenuCreator implements SwipeMenuCreator {
    private final AddCarActivity activity;

    AddCarSwipeMenuCreator(AddCarActivity activity) {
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
        // Because it is the only item added, the delete action sits at menu index 0.
        menu.addMenuItem(deleteItem);
    }
}
