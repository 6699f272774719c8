/*
 * Opens the car brand list for a result; RegisterBindCarFragment.onActivityResult only reads the
 * chosen brand and model when it gets back request code 100.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.view.View;

import com.valvaria.carbaby.activity.ListCarBrand;

class CarBrandPickClickListener implements View.OnClickListener {
    final RegisterBindCarFragment fragment;
    CarBrandPickClickListener(RegisterBindCarFragment fragment){this.fragment = fragment;}
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), ListCarBrand.class);
        fragment.startActivityForResult(intent,100);
    }
}
