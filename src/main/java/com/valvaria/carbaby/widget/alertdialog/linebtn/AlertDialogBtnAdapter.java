/*
 * Turns a list of AlertDialogBtn objects into ListView rows: each row is inflated from a layout
 * chosen by its style, gets the button's text, and forwards a click on that text to the button's
 * listener.
 */
package com.valvaria.carbaby.widget.alertdialog.linebtn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvaria.carbaby.R;

import java.util.List;

class AlertDialogBtnAdapter extends ArrayAdapter {
	/**
	 * The context must be an Activity, because getView casts it to reach a layout inflater; the
	 * resource id 0 is not used, since getView inflates its own rows.
	 */
	public AlertDialogBtnAdapter(Activity activity, List btns) {
		super(activity, 0, btns);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a fresh row.
		View v = null;
		final AlertDialogBtn alertDialogBtn = (AlertDialogBtn) getItem(position);
		// btnStyle must be non-null, because a switch on a null enum throws NullPointerException;
		// each layout chosen here must contain a TextView with id popup_text.
		switch (alertDialogBtn.getBtnStyle()) {
		case TITLE:
			v = ((Activity) getContext()).getLayoutInflater()
					.inflate(
							R.layout.alert_dialog_menu_list_item_title,
							null);
			break;
		case NORMAL:
			v = ((Activity) getContext()).getLayoutInflater()
					.inflate(
							R.layout.alert_dialog_menu_list_item_normal,
							null);
			break;
		case SPECIAL:
			v = ((Activity) getContext()).getLayoutInflater().inflate(
					R.layout.alert_dialog_menu_list_item_special, null);
			break;
		case CANCEL:
			v = ((Activity) getContext()).getLayoutInflater().inflate(
					R.layout.alert_dialog_menu_list_item_cancel, null);
			break;
		default:
			break;

		}
		TextView popUpTextView = (TextView) v.findViewById(R.id.popup_text);
		popUpTextView.setText(alertDialogBtn.getBtnText());
		popUpTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// the title entry has no listener
				if (alertDialogBtn.getListener() != null) {
					alertDialogBtn.getListener().onclick();
				}
			}
		});

		return v;
	}

}
