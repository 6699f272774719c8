/*
 * Handles a tap on a card's buy button. It shows the adapter's loading dialog, checks login
 * through the hosting BuyCiCardAty, and submits an order for the card. For a single-use card, it
 * also lowers the activity's castCount by one when the count is above 1, and records in the
 * adapter whether the later payment should lead to the failure screen.
 */
package com.valvaria.carbaby.adapter;

import android.view.View;
import android.widget.Toast;

import com.valvaria.carbaby.activity.BuyCiCardAty;
import com.valvaria.carbaby.bean.CiCardBean;
import com.valvaria.carbaby.bean.UserBean;

class CardBuyClickListener implements View.OnClickListener {
	final CarWashCardAdapter adapter;
	private final CiCardBean card;

	CardBuyClickListener(CarWashCardAdapter carWashCardAdapter,
			CiCardBean card) {
		adapter = carWashCardAdapter;
		this.card = card;
	}

	@Override
	public void onClick(View view) {
		if (!adapter.loadingDialog.isShowing()) {
			adapter.loadingDialog.show();
		}
		if (((BuyCiCardAty) adapter.context).isLoggedIn()) {
			final UserBean user = ((BuyCiCardAty) adapter.context).getUserInfo();//获取当前用户
			double castCount = ((BuyCiCardAty)adapter.context).castCount;
			// Example: castCount 3 becomes 2 and castPayFailed becomes true; castCount 1 stays 1
			// and the flag becomes false. Other cards leave the flag as it was.
			if("单".equals(card.getCiCardNumStr())){
				if(castCount>1){
					((BuyCiCardAty)adapter.context).castCount = (castCount-1);
					adapter.castPayFailed = true;
				}else{
					adapter.castPayFailed = false;
				}
			}
			adapter.submitCardOrder(user.getUserId(), card.getCiCardId()+"");
			
		} else {
			// cancel hides the dialog shown above before the not-logged-in toast appears.
			adapter.loadingDialog.cancel();
			Toast.makeText(adapter.context, "未登录", Toast.LENGTH_SHORT).show();
		}
	}
}
