/*
 * Shows a dialog pinned to the bottom of the screen at full display width, listing the given
 * buttons in a ListView. initView appends a cancel row that dismisses the dialog and, for a
 * non-blank title, inserts a title row first, then hands the list to AlertDialogBtnAdapter.
 */
package com.valvaria.carbaby.widget.alertdialog.linebtn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.valvaria.carbaby.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 底部按钮列表弹窗
 * 
 */
public class AlertDialogButtonLine extends Dialog {

	private List btns;
	private Activity act;
	private String title;

	
	/**
	 * btns is changed in place, so it must be mutable, and a list reused for another dialog gains
	 * a further cancel row each time.
	 */
	public AlertDialogButtonLine(Activity context,List btns,String title) {
		super(context, R.style.mmalertdialog);
		this.btns = btns;
		this.act = context;
		this.title = title;
		initView();
	}

	

	private void initView() {
		Display currentDisplay = act.getWindowManager().getDefaultDisplay();
		setContentView(R.layout.alert_dialog_menu_layout);
		Window window = this.getWindow();
		window.setWindowAnimations(R.style.DialogAnimation);
		WindowManager.LayoutParams params = window.getAttributes();
		// Display.getWidth gives the display width in pixels, so the dialog spans the whole
		// screen.
		params.width = currentDisplay.getWidth();
		window.setAttributes(params);
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		
		AlertDialogBtn alertDialogBtn = new AlertDialogBtn("取消",AlertDialogBtnStyle.CANCEL,new AlertBtnOnClickListener(){

			@Override
			public void onclick() {
				AlertDialogButtonLine.this.dismiss();
				
			}
			
		});
		if(btns==null){
			btns = new ArrayList();
		}
		btns.add(alertDialogBtn);
		// A title made only of whitespace counts as no title; index 0 puts the title above every
		// given button.
		if(title!=null&&!"".equals(title.trim())){
			btns.add(0, new AlertDialogBtn(title,AlertDialogBtnStyle.TITLE,null));
		}
		
		ListView listView = (ListView) findViewById(R.id.content_list);
		
		listView.setAdapter(new AlertDialogBtnAdapter(act,btns));
	}



	/**
	 * This constructor skips initView, so the dialog gets no content view and no list.
	 */
	public AlertDialogButtonLine(Context context) {
		super(context, R.style.mmalertdialog);
	}
}
