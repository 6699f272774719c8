/*
 * Fills a CarInsuranceActivity's view fields from its inflated layout and clears them again.
 * inject looks up each view by resource id and casts it to the field's type. reset sets the same
 * ten fields back to null.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvaria.carbaby.R;

public class CarInsuranceActivity$$ViewInjector<T extends CarInsuranceActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks one of these ids makes
   * inject throw and name the field that could not be bound. castView then converts the found View
   * to the declared type of the field, such as Button or EditText. The order of the assignments
   * does not matter because no line reads a field set earlier.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.ibBack = finder.castView((View) finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'"), R.id.ib_title_back, "field 'ibBack'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnApply = finder.castView((View) finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply'"), R.id.btn_apply, "field 'btnApply'");
    target.etDrivingArea = finder.castView((View) finder.findRequiredView(source, R.id.et_driving_area, "field 'etDrivingArea'"), R.id.et_driving_area, "field 'etDrivingArea'");
    target.etCarNumber = finder.castView((View) finder.findRequiredView(source, R.id.et_car_number, "field 'etCarNumber'"), R.id.et_car_number, "field 'etCarNumber'");
    target.tvProvinceShort = finder.castView((View) finder.findRequiredView(source, R.id.tv_province_short, "field 'tvProvinceShort'"), R.id.tv_province_short, "field 'tvProvinceShort'");
    target.layoutProvince = finder.castView((View) finder.findRequiredView(source, R.id.layout_province_short, "field 'layoutProvince'"), R.id.layout_province_short, "field 'layoutProvince'");
    target.etOwnerName = finder.castView((View) finder.findRequiredView(source, R.id.et_car_owner_name, "field 'etOwnerName'"), R.id.et_car_owner_name, "field 'etOwnerName'");
    target.etContactName = finder.castView((View) finder.findRequiredView(source, R.id.et_contact_name, "field 'etContactName'"), R.id.et_contact_name, "field 'etContactName'");
    target.etPhoneNumber = finder.castView((View) finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'"), R.id.et_phone_number, "field 'etPhoneNumber'");
  }

  /**
   * Clears exactly the ten fields set in inject, so the activity stops referring to views from a
   * layout it no longer shows.
   */
  @Override public void reset(T target) {
    target.ibBack = null;
    target.tvTitle = null;
    target.btnApply = null;
    target.etDrivingArea = null;
    target.etCarNumber = null;
    target.tvProvinceShort = null;
    target.layoutProvince = null;
    target.etOwnerName = null;
    target.etContactName = null;
    target.etPhoneNumber = null;
  }
}
