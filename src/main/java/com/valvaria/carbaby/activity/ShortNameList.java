/*
 * Shows a grid of province short names for choosing a licence-plate region. The array feeds an
 * ArrayAdapter, and the item click listener receives that same adapter so it can read the tapped
 * entry.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.util.Logger;

public class ShortNameList extends BaseActivity {

	private GridView gridView;

	private String[] getProvinceShortNames() {
		return new String[] {"京", "津", "沪", "川", "鄂", "甘", "赣", "桂", "贵",
			"黑", "吉", "冀", "晋", "辽", "鲁", "蒙", "闽", "宁", "青", "琼",
			"陕", "苏", "皖", "湘", "新", "渝", "豫", "粤", "云", "藏", "浙", ""};
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// getExtras() returns null when the Intent has no extras, and this line would then throw
		// before super.onCreate. The extra is only logged.
		Logger.info(this.getIntent().getExtras().getString("select_short_name"));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.csy_activity_shortname);
		((TextView)findViewById(R.id.tv_title)).setText("选择车牌所在地");
		ImageButton btn = (ImageButton) findViewById(R.id.ib_title_back);
		btn.setVisibility(View.VISIBLE);
		// The back button is made visible here because this screen uses it to close.
		btn.setOnClickListener(new ShortNameCloseListener(this));
		gridView = (GridView) findViewById(R.id.gv_1);
		
		ArrayAdapter arrayAdapter = new ArrayAdapter(ShortNameList.this, R.layout.csy_listitem_shortname,
			getProvinceShortNames());
		gridView.setAdapter(arrayAdapter);
		gridView.setOnItemClickListener(new ShortNameItemClickListener(this, arrayAdapter));
		
	}
}
