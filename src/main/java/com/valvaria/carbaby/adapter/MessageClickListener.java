/*
 * Handles a tap on a message row. Outside editing mode, it opens a screen chosen by the type of
 * the message at the stored position, passing the message id or a seller id. In editing mode, it
 * flips the message's selection in the adapter and redraws the list so the checkbox follows.
 */
package com.valvaria.carbaby.adapter;

import android.content.Intent;
import android.view.View;

import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.activity.CarLifeDetailActivity;
import com.valvaria.carbaby.activity.OrderCicardAty;
import com.valvaria.carbaby.activity.OrderWashcarAty;
import com.valvaria.carbaby.bean.MessageBean;

class MessageClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private final int position;
	private final MessageBean message;

	MessageClickListener(MessageAdapter messageAdapter,
			int position, MessageBean message) {
		adapter = messageAdapter;
		this.position = position;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		if(!App.getInstance().isEditing()){
			// Type 1 opens the wash order screen and type 2 the card order screen, both with
			// messId; type 3 opens the detail screen with the union id parsed as an int seller id.
			// Any other type does nothing.
			if(((MessageBean)adapter.messages.get(position)).getMessType()==1){
				Intent intent = new Intent(adapter.context,OrderWashcarAty.class);
				intent.putExtra("messId", ((MessageBean)adapter.messages.get(position)).getMessId());
				adapter.context.startActivity(intent);
			}else if(((MessageBean)adapter.messages.get(position)).getMessType()==2){
				Intent intent = new Intent(adapter.context,OrderCicardAty.class);
				intent.putExtra("messId", ((MessageBean)adapter.messages.get(position)).getMessId());
				adapter.context.startActivity(intent);
			}else if(((MessageBean)adapter.messages.get(position)).getMessType()==3){
				Intent intent = new Intent(adapter.context,CarLifeDetailActivity.class);
				intent.putExtra("sellerId", Integer.parseInt(((MessageBean)adapter.messages.get(position)).getUnionId()));
				adapter.context.startActivity(intent);
			}
		}else{
			// An absent id counts as unchecked, so the first tap selects the message.
			if(!adapter.checkedStates.containsKey(message.getMessId())){
				adapter.checkedStates.put(message.getMessId(), true);
			}else{
				adapter.checkedStates.put(message.getMessId(), !(Boolean)(adapter.checkedStates.get(message.getMessId())));
			}
			adapter.notifyDataSetChanged();
		}
	}
}
