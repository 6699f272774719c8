/*
 * Shows an unpaid order's details and drives its payment. onCreateView builds a FrameLayout
 * holder, inflates the content and retry views and calls requestOrder. OrderDetailCallback then
 * calls showOrderDetail or showRetryView, each of which sets the holder's single child.
 * showOrderDetail fills the info rows and picks the button action. ActionClickListener then calls
 * requestPayment, whose background PayRequestTask posts the payment and passes the reply to
 * resultHandler on the main thread.
 */
package com.valvaria.carbaby.activity.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.PopPayMainActivity;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class OrderDetailFragment extends Fragment {
    /**
     * The two values action can take; ActionClickListener compares against them to choose between
     * paying and finishing.
     */
    final int actionDone = 101;
    final int actionPay = 102;
    private RequestSender requester;
    private LayoutInflater inflater;
    private View contentView;
    private FrameLayout container;
    View retryView;
    /**
     * Defaults to paying until showOrderDetail reads the order status.
     */
    int action = actionPay;
    /**
     * Stops RetryClickListener from sending a second request; that listener sets it and the
     * success path of OrderDetailCallback clears it.
     */
    boolean requesting = false;
    private double orderPrice;
    private double remainingAmount;
    /**
     * Created by ActionClickListener on each tap and cancelled by PayResultHandler.
     */
    LoadingDialog loadingDialog;

    /**
     * A full-width line, one pixel high, that separates groups of info rows.
     */
    private View createDivider() {
        View divider = new View(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(params);
        divider.setBackgroundResource(R.color.ciCard_del_price);
        return divider;
    }

    /**
     * Inflates one name/value row. A color of 0 keeps the layout's text color, and any other value
     * is used as a color resource id.
     */
    private View createInfoItem(String infoName, String infoVal, int color) {
        View item = inflater.inflate(R.layout.cast_info_item, null);
        TextView tvName = (TextView) item
                .findViewById(R.id.tv_cast_info_title);
        TextView tvVal = (TextView) item
                .findViewById(R.id.tv_cast_info_content);
        tvName.setText(infoName);
        tvVal.setText(infoVal);
        if (color != 0) {
            tvVal.setTextColor(getResources().getColor(color));
        }
        return item;
    }

    /**
     * Must run after onCreateView, since it uses contentView and inflater. Each call adds rows to
     * detailInfoContainer without clearing it, so a second call on the same view appends a second
     * set.
     */
    final void showOrderDetail(HashMap orderDetail) {
        showContentView();
        Button btnAction = (Button) contentView
                .findViewById(R.id.btn_confirm_cast);
        TextView tvValue = (TextView) contentView
                .findViewById(R.id.tv_main_value);
        TextView tvUnit = (TextView) contentView
                .findViewById(R.id.tv_main_unit);
        LinearLayout detailInfoContainer = (LinearLayout) contentView
                .findViewById(R.id.layout_content_cast);
            tvUnit.setVisibility(View.VISIBLE);
            // Drops the last character of userCiCardNum before showing it, so a five-character
            // value shows its first four characters; an empty value makes substring throw.
            String buyCount = String.valueOf(((String) orderDetail.get("userCiCardNum")).substring(0, ((String) orderDetail.get("userCiCardNum")).length() -1 ));
            tvValue.setText(buyCount);
            detailInfoContainer.addView(createDivider());
            String ciCardApid = String.valueOf(((String) orderDetail.get("")).split("")[0]);
            // The remaining amount is the value also stored as orderPrice minus the same trimmed
            // count, and it is passed to the host activity. For example, 10 and a count of "3"
            // plus one trailing character give 7.0; non-numeric text makes parseDouble throw.
            remainingAmount = Double.parseDouble(ciCardApid) - Double.parseDouble(((String) orderDetail.get("userCiCardNum")).substring(0, ((String) orderDetail.get("userCiCardNum")).length() -1 ));
            ((PopPayMainActivity) getActivity()).setAmount(remainingAmount);
            orderPrice = Double.parseDouble(ciCardApid);
            detailInfoContainer.addView(createInfoItem("", (String) orderDetail
                    .get(""), 0));
        detailInfoContainer.addView(createDivider());
        detailInfoContainer.addView(createInfoItem("", "", 0));
        detailInfoContainer
                .addView(createInfoItem("", (String) orderDetail
                        .get("sellerName"), 0));
        detailInfoContainer.addView(createInfoItem("",
                (String) orderDetail.get("sellerAddress"), 0));
        detailInfoContainer
                .addView(createInfoItem("", (String) orderDetail
                        .get("startTime"), 0));
        detailInfoContainer.addView(createInfoItem("", (String) orderDetail
                .get("orderId"), 0));
        // status must be an Integer in the parsed map. 0 keeps the pay action, and any other value
        // switches to done, which finishes the activity when tapped.
        if ((Integer) orderDetail.get("status") == 0) {
            action = actionPay;
        } else {
            action = actionDone;
            btnAction.setText("");
        }

        // The listener reads action at tap time, so it uses the value set just above.
        btnAction.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Both show methods clear the holder first, so it holds only one of the two views at a time.
     */
    final void showRetryView() {
        container.removeAllViews();
        container.addView(retryView);
    }

    private void showContentView() {
        container.removeAllViews();
        container.addView(contentView);
    }

    /**
     * Needs requester, which onCreateView sets, and a PopPayMainActivity host to supply the order
     * id.
     */
    final void requestOrder() {
        String url = "http://203.0.113.20/cbbpro/orderAction";
        requester.setUrl(url);
        Map<String, String> params = new HashMap<>();
        params.put("type", "getNoPayOrder");
        params.put("orderId", ((PopPayMainActivity) getActivity()).getOrderId());
        requester.send(params, new OrderDetailCallback(this));
    }

    /**
     * Returns control to the host's card-buying fragment; PayResultHandler calls this for status
     * 2.
     */
    final void returnToHome() {
        ((PopPayMainActivity) getActivity()).showBuyCardFragment(0);
    }

    /**
     * Built together with the fragment, so it binds to the constructing thread's looper;
     * PayRequestTask relies on this to deliver results to the UI.
     */
    Handler resultHandler = new PayResultHandler(this);

    /**
     * The post runs on a new thread because HttpPoster.post returns its reply synchronously; the
     * result comes back through resultHandler.
     */
    final void requestPayment() {
        new Thread(new PayRequestTask(this)).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // requester and inflater are created only once and survive view recreation, while
        // contentView, retryView and the holder are rebuilt on every call.
        if (requester == null) {
            requester = new RequestSender(getActivity());
        }
        if (this.inflater == null) {
            this.inflater = getActivity().getLayoutInflater();
        }
        contentView = this.inflater
                .inflate(R.layout.view_poppay_content, null);
        retryView = this.inflater.inflate(R.layout.view_nonet_refresh, null);
        this.container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        this.container.setLayoutParams(params);
        requestOrder();
        return this.container;
    }
}
