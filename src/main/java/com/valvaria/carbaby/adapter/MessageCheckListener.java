/*
 * Records a row checkbox change in the adapter's checkedStates under the id of the message bound
 * when the row was last drawn, keeping the selection apart from the recycled view.
 */
package com.valvaria.carbaby.adapter;

import android.widget.CompoundButton;

import com.valvaria.carbaby.bean.MessageBean;

class MessageCheckListener implements CompoundButton.OnCheckedChangeListener {
	 final MessageAdapter adapter;
	private final MessageBean message;

	MessageCheckListener(MessageAdapter messageAdapter,
			MessageBean message) {
		adapter = messageAdapter;
		this.message = message;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.checkedStates.put(message.getMessId(), isChecked);
	}
}
