/*
 * Lists the user's saved cars for traffic-violation lookup. onResume queries CarDao for a cursor
 * and feeds it to a CarCursorAdapter on a swipe-menu list. Swipe actions and row taps are
 * delegated to AddCarSwipeMenuCreator, AddCarMenuItemClickListener and
 * AddCarQueryItemClickListener. An empty layout stands in when there are no cars. Both the add
 * button and the title-bar image open ChaWeiZhangActivity.
 */
package com.valvaria.carbaby.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.CarCursorAdapter;
import com.valvaria.carbaby.db.CarDao;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.view.swipemenulistview.SwipeMenuListView;
import com.valvaria.carbaby.widget.LoadingDialog;

/**
 * 查违章
 */
public class AddCarActivity extends BaseActivity implements View.OnClickListener {

	LoadingDialog loadingDialog;
	private ImageButton backButton;
	private TextView titleText;
	CarDao carDatabase;
	private ImageView titleRightImage;
	RequestSender netRequest;
	CarCursorAdapter carAdapter;
	private Button addCarButton;
	private SwipeMenuListView carListView;
	private LinearLayout emptyLayout;

	private void initListeners() {
		titleRightImage.setOnClickListener(this);
		addCarButton.setOnClickListener(this);
	}
	
	/**
	 * Converts density-independent pixels to pixels using the screen density. For example, 90 dp
	 * at density 2.0 gives 180, and the int cast truncates any fraction.
	 */
	int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	private void initViews() {
		backButton = (ImageButton) this.findViewById(R.id.ib_back);
		titleText = (TextView) this.findViewById(R.id.tv_title);
		titleRightImage = (ImageView) this.findViewById(R.id.iv_title_right);
		addCarButton = (Button) this.findViewById(R.id.btn_add_car);
		carListView = (SwipeMenuListView) this.findViewById(R.id.lv_csy_car);
		emptyLayout = (LinearLayout) this.findViewById(R.id.layout_default_add_car);
		// With an empty view set, the list shows emptyLayout by itself whenever the adapter holds
		// no rows.
		carListView.setEmptyView(emptyLayout);
		// One CarDao per activity; it is queried again on every resume.
		carDatabase = new CarDao(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The add button and the title-right image go to the same screen.
		case R.id.btn_add_car:
			openActivity(ChaWeiZhangActivity.class);
			break;
		case R.id.iv_title_right:
			openActivity(ChaWeiZhangActivity.class);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.csy_add_car);

		initViews();
		initListeners();

		titleText.setText("查违章");
		// The back listener is set here instead of in initListeners, and it only finishes the
		// activity.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Cursor cars = carDatabase.queryCars();
		// Only the non-empty case changes visibility by hand. A null or empty cursor relies on the
		// empty view set in initViews.
		if (cars != null && cars.getCount() > 0) {
			carListView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
		// The adapter is built once. Later resumes swap in the fresh cursor with changeCursor,
		// which as a CursorAdapter method closes the previous cursor.
		if (carAdapter == null) {
			carAdapter = new CarCursorAdapter(this, cars);
		} else {
			carAdapter.changeCursor(cars);
		}
		// The adapter, menu creator and both listeners are set again on every resume, each time
		// with new listener objects.
		carListView.setAdapter(carAdapter);
		
		// step 1. create a MenuCreator
		AddCarSwipeMenuCreator creator = new AddCarSwipeMenuCreator(this);
		
		// set creator
		carListView.setMenuCreator(creator);

		// step 2. listener item click event
		carListView.setOnMenuItemClickListener(new AddCarMenuItemClickListener(this));
		carListView.setOnItemClickListener(new AddCarQueryItemClickListener(this));
	}
}
