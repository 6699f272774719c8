/*
 * Returns the tapped city to the caller. It reads the row's txt_name text and tag, puts them in an
 * intent as city_name and city_id, sets result code 20 and finishes.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valvaria.carbaby.R;

class CityListItemListener
        implements AdapterView.OnItemClickListener
{
    private final CityList list;

    CityListItemListener(CityList list)
    {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        TextView cityText = (TextView) view.findViewById(R.id.txt_name);

        Intent intent = new Intent();
        intent.putExtra("city_name", cityText.getText());
        // Each row's txt_name must carry a non-null tag holding the city id, because toString() is
        // called on it.
        intent.putExtra("city_id", cityText.getTag().toString());

        // The result code is 20, not RESULT_OK, so the caller must check for 20 to accept the
        // city.
        list.setResult(20, intent);
        list.finish();
    }
}
