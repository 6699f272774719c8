/*
 * Opens the city list for the tapped province and waits for a result. The province name and id are
 * read from the row's txt_name view.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valvaria.carbaby.R;

class ProvinceItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final ProvinceList activity;

  ProvinceItemClickListener(ProvinceList activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    TextView tv = (TextView) view.findViewById(R.id.txt_name);
    final Intent intent = new Intent();
    intent.putExtra("province_name", tv.getText());
    // The province id is held in the view's tag, not in its text.
    intent.putExtra("province_id", tv.getTag().toString());
    intent.setClass(activity, CityList.class);
    // Request code 20 lets this activity pick out the city list's reply in onActivityResult.
    activity.startActivityForResult(intent, 20);
  }
}
