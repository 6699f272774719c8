/*
 * Handles taps on the swipe menu of the saved-car list. Only the first menu button, index 0, does
 * anything: it deletes the tapped car from the database and reloads the list.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.view.swipemenulistview.SwipeMenu;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenuListView;

class AddCarMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
  final AddCarActivity activity;

  AddCarMenuItemClickListener(AddCarActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    switch (index) {
      case 0:
        // The car number is read from the "car_number" column of the row cursor at the tapped
        // position. That number is the key passed to deleteCar. A new queryCars cursor is then
        // swapped in so that the list drops the deleted row.
        String carNumber = ((android.database.Cursor) activity.carAdapter.getItem(position)).getString(
            activity.carAdapter.getCursor().getColumnIndex("car_number"));
        activity.carDatabase.deleteCar(carNumber);
        activity.carAdapter.changeCursor(activity.carDatabase.queryCars());
        break;
    }
    return false;
  }
}
