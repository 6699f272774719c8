/*
 * Loads the card list for the current seller and shows it in a ListView. onCreateView inflates the
 * layout, shows a loading dialog and sends a getAllCiCardInfo request whose seller id comes from
 * PopPayMainActivity.getCastCount. The fragment is its own callback. onFailure parses the reply
 * with CiCardListParser and then either toasts the server's error text or binds the returned list
 * to a BuyCiCardAdapter.
 */
package com.valvaria.carbaby.activity.pay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.PopPayMainActivity;
import com.valvaria.carbaby.adapter.BuyCiCardAdapter;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.CiCardListParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

public class CardListFragment extends Fragment implements ResultCallback {
    private RequestSender requester;
    /**
     * Filled from the parsed bundle's lists entry when status is 1; null until then.
     */
    private ArrayList cards;
    private ListView listView;
    private LoadingDialog loadingDialog;
    private Bundle response;
 
    /**
     * Needs requester to be set, which onCreateView does before calling this; the cast means the
     * host activity must be a PopPayMainActivity.
     */
    private void loadCardList() {
        String url = "http://203.0.113.20/cbbpro/sellerAction";
        requester.setUrl(url);
        Map<String, String> params = new HashMap<>();
        params.put("type", "getAllCiCardInfo");
        params.put("sellerId", "" + ((PopPayMainActivity) getActivity()).getCastCount());
        requester.send(params, this);
    }
    
    @Override
    public void onSuccess(String response) {
        // This path only logs; the list is built in onFailure.
        Logger.debug(response);
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        try {
            this.response = CiCardListParser.parse(response);
            // Status 0 and status 1 each cancel the dialog. Any other status, or a JSONException
            // from parsing, leaves the loading dialog showing.
            if ("0".equals(this.response.getString("status"))) {
                loadingDialog.cancel();
                Toast.makeText(getActivity(), this.response.getString("erroString"), Toast.LENGTH_SHORT)
                    .show();
            } else if ("1".equals(this.response.getString("status"))) {
                loadingDialog.cancel();
                cards = (ArrayList) this.response.getSerializable("lists");
                BuyCiCardAdapter adapter = new BuyCiCardAdapter(getActivity(), cards);
                listView.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sender is created once and kept across view recreation, so a recreated view reuses
        // it.
        if(requester == null) {
            requester = new RequestSender(getActivity());
        }
                
        View v = inflater.inflate(R.layout.view_card_list, null);
        listView = (ListView) v.findViewById(R.id.lv_list_card);
        loadingDialog = new LoadingDialog(getActivity(), R.style.LoadingDialog);
        loadingDialog.show();
        loadCardList();
        return v;
    }

}
