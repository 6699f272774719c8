/*
 * Handles a tap on a saved-car row by showing a loading dialog, looking up that car's stored
 * details by its number and posting a violation query for it. For each database row returned for
 * the number, the loop builds a new RequestSender on the activity's netRequest field and sends the
 * number with classno, engineno and city_id. A ViolationQueryCallback receives the reply and
 * cancels the dialog.
 */
package com.valvaria.carbaby.activity;

import android.database.Cursor;
import android.widget.AdapterView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

class AddCarQueryItemClickListener implements AdapterView.OnItemClickListener {
    final AddCarActivity activity;

    AddCarQueryItemClickListener(AddCarActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(android.widget.AdapterView adapterView, android.view.View view, int position, long id) {
        // The dialog is kept on the activity so ViolationQueryCallback can reach it and cancel it
        // when the reply arrives.
        activity.loadingDialog = new LoadingDialog(activity, R.style.LoadingDialog);
        activity.loadingDialog.show();

        // The car number comes from the tapped row position of the adapter's cursor.
        String carNumber = ((Cursor) activity.carAdapter.getItem(position)).getString(activity.carAdapter.getCursor().getColumnIndex("car_number"));
        Cursor carCursor = activity.carDatabase.queryByCarNumber(carNumber);
        // If several rows share the number, each sends its own request and replaces
        // activity.netRequest; with no matching row, no request is sent.
        while (carCursor.moveToNext()) {
            String classno = carCursor.getString(carCursor.getColumnIndex("classno"));
            String engineno = carCursor.getString(carCursor.getColumnIndex("engineno")); //发动机号
            String city_id = carCursor.getString(carCursor.getColumnIndex("city_id"));//城市id

            activity.netRequest = new RequestSender(App.getAppContext());
            activity.netRequest.setUrl("http://203.0.113.10/service/systemAction");
            Map<String, String> params = new HashMap<String, String>();
            params.put("type", "chaWeizhang");
            // hphm is the key under which the car number is sent.
            params.put("hphm", carNumber);
            params.put("classno", classno);
            params.put("engineno", engineno);
            params.put("city_id", city_id);
            Logger.debug(params.toString());
            // The callback keeps carNumber so the result screen knows which car the reply is for.
            activity.netRequest.send(params, new ViolationQueryCallback(this, carNumber));

        }


    }
}
