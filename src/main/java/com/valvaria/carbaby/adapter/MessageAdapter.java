/*
 * Shows a list of messages with a type icon and, while the app-wide editing flag is on, a checkbox
 * per row. Checked state lives in checkedStates, keyed by message id rather than held in the
 * recycled checkboxes, so it survives scrolling. MessageCheckListener and MessageClickListener
 * write to this map, and getCheckedStates exposes it to callers. Row taps go to
 * MessageClickListener, which opens a detail screen or toggles the selection.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.bean.MessageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MessageAdapter extends BaseAdapter{
	Context context;
	ArrayList messages;
    /**
     * Maps message id to Boolean; getView treats a missing key as unchecked.
     */
    Map checkedStates = new HashMap();
    
    public MessageAdapter(Context context,ArrayList messages){
    	this.context = context;
    	this.messages = messages;
    	// Seeds an unchecked entry for every message present at construction.
    	setAllChecked(false);
    }

    
    public Map getCheckedStates(){
    	return checkedStates;
    }
    
    /**
     * Removes only the message; its checkedStates entry stays, and the list redraws only after
     * notifyDataSetChanged.
     */
    public void removeItem(int position){
    	messages.remove(position);
    }
    
	/**
	 * Writes one entry per current message; ids of messages already removed keep their old value.
	 */
	public void setAllChecked(boolean checked){
		for(int i=0;i<messages.size();i++){
    		checkedStates.put(((MessageBean)messages.get(i)).getMessId(), checked);
    	}
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_list_message_item, null);
			holder = new MessageViewHolder();
			holder.typeIcon = (ImageView)convertView.findViewById(R.id.message_type);
			holder.title = (TextView)convertView.findViewById(R.id.message_title);
			holder.desc = (TextView)convertView.findViewById(R.id.message_desc);
			holder.time = (TextView)convertView.findViewById(R.id.message_time);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_message);
			convertView.setTag(holder);
		}else{
			holder = (MessageViewHolder)convertView.getTag();
		}
		
		final MessageBean message = (MessageBean)messages.get(position);
		holder.title.setText(message.getMessTitle());
		holder.desc.setText(message.getMessdesc());
		holder.time.setText(message.getMessCreatetime());
		// Type 3 gets the red icon and every other type the blue one.
		if(message.getMessType()==3){
			holder.typeIcon.setBackgroundResource(R.mipmap.message_red);
		}else{
			holder.typeIcon.setBackgroundResource(R.mipmap.message_blue);
		}
		
		// Visibility is set again on every bind because rows are recycled across changes of the
		// editing flag.
		if(App.getInstance().isEditing()){
			holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			holder.checkBox.setVisibility(View.GONE);
		}
		
		// The listener is replaced before the setChecked call below, because setChecked can fire
		// it, and a stale listener from the recycled row would write this state under the previous
		// message's id.
		holder.checkBox.setOnCheckedChangeListener(new MessageCheckListener(this, message));
		//设置跳转
		convertView.setOnClickListener(new MessageClickListener(this, position, message));
		//选中部分
		if (checkedStates.containsKey(message.getMessId())
				&& (Boolean)checkedStates.get(message.getMessId())) {
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		
		
		return convertView;
	}
}
