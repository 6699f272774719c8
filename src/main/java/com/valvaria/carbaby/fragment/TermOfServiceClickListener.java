/*
 * Opens TermOfServiceActivity from the terms link on the phone step; it is started with no extras
 * and no result is expected.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.view.View;

import com.valvaria.carbaby.activity.TermOfServiceActivity;

class TermOfServiceClickListener implements View.OnClickListener{
    final RegisterPhoneFragment fragment;
    TermOfServiceClickListener(RegisterPhoneFragment fragment){this.fragment = fragment;}
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), TermOfServiceActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
