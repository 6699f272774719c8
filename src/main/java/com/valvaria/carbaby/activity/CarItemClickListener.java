/*
 * Opens the car detail screen for a tapped row of the favourite-car list.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.bean.CarBean;

class CarItemClickListener implements AdapterView.OnItemClickListener {
    private final MyLoveCarActivity activity;

    CarItemClickListener(MyLoveCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MyLoveCarDetailAty.class);
        // The position indexes carAdapter directly, and putting the CarBean under "carbean"
        // requires it to be Serializable or Parcelable.
        intent.putExtra("carbean", (CarBean) activity.carAdapter.getItem(position));
        activity.startActivity(intent);
    }
}
