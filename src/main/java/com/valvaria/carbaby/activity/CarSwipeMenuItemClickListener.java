/*
 * Turns a tap on a car row's swipe menu into a delete request for that car.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.bean.CarBean;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenu;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenuListView;

class CarSwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    private final MyLoveCarActivity activity;

    CarSwipeMenuItemClickListener(MyLoveCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the delete item from CarSwipeMenuCreator; any other index does nothing.
        switch (index) {
            case 0:
                // The bean is looked up by row position before deletion so its favourite-car id
                // can be sent along.
                CarBean carBean = (CarBean) activity.carAdapter.getItem(position);
                // 删除爱车
                activity.deleteFavCar(carBean.getFavCarId(), position);
                break;
        }
        return false;
    }
}
