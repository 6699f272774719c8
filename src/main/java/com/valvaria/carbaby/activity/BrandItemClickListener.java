/*
 * A tap on a brand row reads the row's map, stores its brand name on CarBrandSelect and starts
 * ListCarModel with the brand's id.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Keeps the tapped brand's name and opens its models; the chosen model comes back through
 * CarBrandSelect.onActivityResult.
 */
class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final CarBrandSelect activity;

    BrandItemClickListener(CarBrandSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each adapter item must be a HashMap whose "NAME" and "id" values are strings; any other
        // item type fails the casts.
        HashMap map = (HashMap) parent.getAdapter().getItem(position);
        activity.selectedBrand = (String) map.get("NAME");
        Intent intent = new Intent(activity, ListCarModel.class);
        intent.putExtra("id", (String) map.get("id"));
        // CarBrandSelect's onActivityResult has to match request code 10 to take the model.
        activity.startActivityForResult(intent, 10);
    }
}
