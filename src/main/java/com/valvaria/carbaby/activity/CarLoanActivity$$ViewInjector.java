/*
 * Fills a CarLoanActivity's view fields from its layout and clears them again. inject finds each
 * of the thirteen views by id and casts it to its field's type. reset nulls the same thirteen
 * fields.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvaria.carbaby.R;

public class CarLoanActivity$$ViewInjector<T extends CarLoanActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, using the quoted field name in
   * the message. castView converts the View to the field's declared type. The name, phone, area,
   * brand, two date fields, loan choice, amount, term and use fields are all EditText targets,
   * along with the three title-bar and button views.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.ibBack = finder.castView((View) finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'"), R.id.ib_title_back, "field 'ibBack'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnApply = finder.castView((View) finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply'"), R.id.btn_apply, "field 'btnApply'");
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etContactPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_contact_phone, "field 'etContactPhone'"), R.id.et_contact_phone, "field 'etContactPhone'");
    target.etArea = finder.castView((View) finder.findRequiredView(source, R.id.et_area, "field 'etArea'"), R.id.et_area, "field 'etArea'");
    target.etBrandModel = finder.castView((View) finder.findRequiredView(source, R.id.et_brand_model, "field 'etBrandModel'"), R.id.et_brand_model, "field 'etBrandModel'");
    target.etCardTime = finder.castView((View) finder.findRequiredView(source, R.id.et_on_the_card_time, "field 'etCardTime'"), R.id.et_on_the_card_time, "field 'etCardTime'");
    target.etAppearanceTime = finder.castView((View) finder.findRequiredView(source, R.id.et_appearance_time, "field 'etAppearanceTime'"), R.id.et_appearance_time, "field 'etAppearanceTime'");
    target.etIsLoan = finder.castView((View) finder.findRequiredView(source, R.id.et_is_loan, "field 'etIsLoan'"), R.id.et_is_loan, "field 'etIsLoan'");
    target.etLoanMoney = finder.castView((View) finder.findRequiredView(source, R.id.et_loan_money, "field 'etLoanMoney'"), R.id.et_loan_money, "field 'etLoanMoney'");
    target.etLoanTimeLimit = finder.castView((View) finder.findRequiredView(source, R.id.et_loan_time_limit, "field 'etLoanTimeLimit'"), R.id.et_loan_time_limit, "field 'etLoanTimeLimit'");
    target.etLoanUse = finder.castView((View) finder.findRequiredView(source, R.id.et_loan_use, "field 'etLoanUse'"), R.id.et_loan_use, "field 'etLoanUse'");
  }

  /**
   * Undoes inject field by field, so the activity no longer keeps references to views from a
   * layout it has dropped. Any field added to inject must also be added here, or it will keep its
   * old view.
   */
  @Override public void reset(T target) {
    target.ibBack = null;
    target.tvTitle = null;
    target.btnApply = null;
    target.etName = null;
    target.etContactPhone = null;
    target.etArea = null;
    target.etBrandModel = null;
    target.etCardTime = null;
    target.etAppearanceTime = null;
    target.etIsLoan = null;
    target.etLoanMoney = null;
    target.etLoanTimeLimit = null;
    target.etLoanUse = null;
  }
}
