/*
 * Shows the car-wash cards of one seller. onCreate builds the views and a loading dialog, then
 * posts a getAllCiCardInfo request whose reply comes back to this activity as the ResultCallback.
 * The card list is read in onFailure, which parses the reply, fills the ListView through
 * CarWashCardAdapter on status "1" and shows the server's error text on status "0". onSuccess only
 * shows and logs the message. Both callbacks cancel the dialog opened in onCreate.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.CarWashCardAdapter;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.CiCardListParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

public class BuyCiCardAty extends BaseActivity implements ResultCallback {
  private ImageButton backButton;
  private RequestSender httpRequest;
  private TextView titleView;
  private ListView listView;
  /**
   * Raw list taken from the parsed reply's "lists" entry; it stays null until a status "1" reply
   * arrives.
   */
  private ArrayList cards;
  private LoadingDialog loadingDialog;

  /**
   * Read from the launching intent in onCreate; it is 0 when the extra is absent.
   */
  public double castCount;
  private Bundle response;

  private void requestCiCards() {
    httpRequest.setUrl("http://203.0.113.10/cbbpro/sellerAction");
    Map reqMap = new HashMap();
    reqMap.put("type", "getAllCiCardInfo");
    // A missing sellerId extra is sent as the string "-1".
    reqMap.put("sellerId", getIntent().getIntExtra("sellerId", -1) + "");
    httpRequest.send(reqMap, this);
  }

  private void initViews() {
    backButton = (ImageButton) findViewById(R.id.ib_title_back);
    listView = (ListView) findViewById(R.id.lv_list_card);
    titleView = (TextView) findViewById(R.id.tv_title);
    httpRequest = new RequestSender(this);
    titleView.setText("购买洗车卡");
    backButton.setOnClickListener(new BuyCiCardCloseListener(this));
  }

  @Override
  public void onSuccess(String message) {
    showToast(message);
    if (loadingDialog != null) {
      loadingDialog.cancel();
    }
    Logger.debug(message);

  }

  @Override
  public void onFailure(String reply) {
    Logger.info(reply);
    try {
      response = CiCardListParser.parse(reply);
      // Status "0" carries its message in erroString. Any other status leaves both the list and
      // the loading dialog as they are.
      if ("0".equals(response.getString("status"))) {
        loadingDialog.cancel();
        showToast(response.getString("erroString"));
      } else if ("1".equals(response.getString("status"))) {
        loadingDialog.cancel();
        cards = (ArrayList) response.getSerializable("lists");
        CarWashCardAdapter adapter = new CarWashCardAdapter(this, cards);
        listView.setAdapter( adapter );
        if ( castCount > 1 ) {
        }
      }
    } catch (JSONException e) {
      // When CiCardListParser cannot parse the reply, the raw reply text is shown instead.
      e.printStackTrace();
      loadingDialog.cancel();
      showToast(reply);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.buy_carwash_card);
    castCount = getIntent().getDoubleExtra("castCount", 0);
    // initViews must run before requestCiCards because it creates httpRequest. The dialog is
    // created before the request so that the callbacks have one to cancel.
    initViews();
    loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
    loadingDialog.show();
    requestCiCards();
  }

}
