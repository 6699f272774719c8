/*
 * Shows one of two asset texts with an apply button, chosen by the "tab" argument. A value of "1"
 * selects the car_loan text and CarLoanActivity, and "2" selects the car_insurance text and
 * CarInsuranceActivity. onCreateView reads the text through CarConfigLoader.readStream, and
 * onClick launches the matching activity.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.CarInsuranceActivity;
import com.valvaria.carbaby.activity.CarLoanActivity;
import com.valvaria.carbaby.util.CarConfigLoader;

import java.io.IOException;

/**
 * 
*    @类名: CarFinanceFragment 
*    @描述: 汽车金融
*
 */
public class CarFinanceFragment extends BaseFragment {

    @InjectView(R.id.btn_apply)
    Button btnApply;
    @InjectView(R.id.tv_privacy)
    TextView tvPrivacy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_finance, container, false);
        ButterKnife.inject(this, view);

        // Stays empty for any other tab value or when opening or reading the asset throws, which
        // leads to the fallback message below.
        String result = "";
        // The arguments must exist. The constant is compared first, so a null tab value falls
        // through both branches instead of throwing.
        if ("1".equals(getArguments().getString("tab"))) {
            try {
                result = CarConfigLoader.readStream(getActivity().getAssets().open("car_loan"));
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if ("2".equals(getArguments().getString("tab"))) {
            try {
                result = CarConfigLoader.readStream(getActivity().getAssets().open("car_insurance"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // isEmpty treats both null and "" as failure.
        if (!TextUtils.isEmpty(result)) {
            tvPrivacy.setText(result);
        } else {
            tvPrivacy.setText("数据出现问题，请重试");
        }

        // The fragment itself is the listener, and onClick dispatches on the view id.
        btnApply.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply: {
                // For a tab value other than 1 or 2, the click does nothing.
                if ("1".equals(getArguments().getString("tab"))) {
                    startActivity(new Intent(getActivity(), CarLoanActivity.class));
                } else if ("2".equals(getArguments().getString("tab"))) {
                    startActivity(new Intent(getActivity(), CarInsuranceActivity.class));

                }
                break;
            }
            default:
                break;
        }
    }
}
