/*
 * Lets the user pick a city from a pinyin-sorted list built from the citys.json asset, with a
 * header of hot-city buttons, a letter side bar and a search box. onCreate builds the header,
 * reads and sorts the cities and hands filteredCities to a SortAdapter. Each text change in the
 * search box then calls filterCities, which rebuilds filteredCities in place from the separate
 * master copy allCities and refreshes the adapter. The header must be added before setAdapter, and
 * loadCityList must run before any filtering because it fills allCities.
 */
package com.valvaria.carbaby.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.util.CarConfigLoader;
import com.valvaria.sortlistview.CharacterParser;
import com.valvaria.sortlistview.ClearEditText;
import com.valvaria.sortlistview.PinyinComparator;
import com.valvaria.sortlistview.SideBar;
import com.valvaria.sortlistview.SortAdapter;
import com.valvaria.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * 城市列表
 */
public class CitySelectActivity extends BaseActivity{
	
	@InjectView(R.id.tv_title)TextView tvTitle;
	@InjectView(R.id.ib_title_back)ImageButton ibBack;
	
	@InjectView(R.id.country_lvcountry)ListView sortListView;
	@InjectView(R.id.sidrbar)SideBar sideBar;
	@InjectView(R.id.dialog)TextView dialog;
	
	private LinearLayout hotCityContainer;
	/**
	 * This is the same list object handed to cityAdapter, so filterCities clears and refills it
	 * rather than replacing it.
	 */
	List filteredCities;
	private ClearEditText filterEdit;
	
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;
	SortAdapter cityAdapter;
	/**
	 * A separate copy of every loaded city, so clearing filteredCities never loses the full list.
	 */
	private List allCities;

	SharedPreferences sharedPreferences ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_list_activity);
		ButterKnife.inject(this);
		sharedPreferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
		tvTitle.setText("选择城市");
	    getIntent().getStringExtra("cityName");
	    ibBack.setOnClickListener(new CitySelectCloseListener(this));
	    
		// Runs before setAdapter because ListView on older platforms rejects header views added
		// after an adapter is set; it also assigns hotCityContainer, which filterCities needs.
		addHotCityHeader();
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar.setTextView(dialog);
		 //设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new CitySelectSectionListener(this));
		sortListView.setOnItemClickListener(new CitySelectItemListener(this));
		filteredCities = loadCityList();
		Collections.sort(filteredCities, pinyinComparator);
		cityAdapter = new SortAdapter(this, filteredCities);
		sortListView.setAdapter(cityAdapter);
		
		filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
		filterEdit.addTextChangedListener(new CitySelectFilterWatcher(this));
	}
	
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterCities(String filterStr) {
		List filterDateList = new ArrayList();

		// Empty text restores every city and shows the hot-city header again; any other text hides
		// the header.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = allCities;
			hotCityContainer.setVisibility(View.VISIBLE);
		} else {
			hotCityContainer.setVisibility(View.GONE);
			filterDateList.clear();
			for (SortModel sortModel : (List<SortModel>) allCities) {
				String cityName = sortModel.getName();
				// A city stays when its name contains the text or its pinyin from CharacterParser
				// starts with it, so typing 京 keeps every city whose name holds that character.
				if (cityName.contains(filterStr) || this.characterParser.toPinyin(cityName).startsWith(filterStr)) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		// The results are copied into filteredCities rather than assigned to it, because
		// cityAdapter keeps a reference to that list.
		filteredCities.clear();
		filteredCities.addAll(filterDateList);
		cityAdapter.updateListView(filteredCities);
	}

	private void addHotCityHeader() {
		View header = LayoutInflater.from(this).inflate(R.layout.layout_hot_city, null);
		hotCityContainer = (LinearLayout) header.findViewById(R.id.layout_container);
		Button beijing = (Button) header.findViewById(R.id.btn_beijing);
		Button shanghai = (Button) header.findViewById(R.id.btn_shanghai);
		Button guangzhou = (Button) header.findViewById(R.id.btn_guangzhou);
		Button shenzhen = (Button) header.findViewById(R.id.btn_shenzhen);
		Button chongqing = (Button) header.findViewById(R.id.btn_chongqing);
		Button chengdu = (Button) header.findViewById(R.id.btn_chengdu);
		Button hangzhou = (Button) header.findViewById(R.id.btn_hangzhou);
		Button tianjin = (Button) header.findViewById(R.id.btn_tianjin);
		TextView tvLocation = (TextView) header.findViewById(R.id.tv_location_city);
		tvLocation.setText(getIntent().getStringExtra("cityLocationName"));
		beijing.setOnClickListener(new CitySelectBeijingListener(this));
		shanghai.setOnClickListener(new CitySelectShanghaiListener(this));
		guangzhou.setOnClickListener(new CitySelectGuangzhouListener(this));
		shenzhen.setOnClickListener(new CitySelectShenzhenListener(this));
		chongqing.setOnClickListener(new CitySelectChongqingListener(this));
		chengdu.setOnClickListener(new CitySelectChengduListener(this));
		hangzhou.setOnClickListener(new CitySelectHangzhouListener(this));
		tianjin.setOnClickListener(new CitySelectTianjinListener(this));
		sortListView.addHeaderView(header);
	}

	private List loadCityList() {
		List result = new ArrayList();
		try {
			// Any exception here, from the asset read, the JSON, or an empty citypinyin reaching
			// substring, stops parsing, and the cities gathered before it are still returned.
			String citysJson = CarConfigLoader.readStream(App.getAppContext().getResources().getAssets().open("citys.json"));
			JSONArray provinces = new JSONArray(citysJson);
			for (int i = 0; i < provinces.length(); i++) {
				// Each top-level element is a group holding its own citys array; only cityname and
				// citypinyin are read from each entry, and the side-bar letter is the first
				// character of citypinyin.
				JSONArray cities = provinces.getJSONObject(i).getJSONArray("citys");
				for (int j = 0; j < cities.length(); j++) {
					SortModel city = new SortModel();
					city.setName(cities.getJSONObject(j).getString("cityname"));
					city.setSortLetters(cities.getJSONObject(j).getString("citypinyin").substring(0, 1));
					result.add(city);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// allCities gets its own copy while the returned list becomes filteredCities, so the two
		// never share storage.
		this.allCities = new ArrayList();
		allCities.addAll(result);
		return result;
	}

	/** Filters the city list as the search text changes. */
	static class CitySelectFilterWatcher implements TextWatcher {
		private final CitySelectActivity activity;

		CitySelectFilterWatcher(CitySelectActivity activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// This fires on every keystroke, so the list is re-filtered from allCities using the
			// whole current text each time.
			activity.filterCities(s.toString());
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}
}
