/*
 * Binds the nine views PaymentActivity uses: the title bar, the goods name and price, the two
 * payment-method rows with their check boxes, and the pay button. inject looks up each ID in the
 * source and casts the view, naming the field in any failure. reset returns every field to null.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class PaymentActivity$$ViewInjector implements Injector<PaymentActivity> {
  @Override public void inject(Finder finder, final PaymentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_title_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    // The rows and the check boxes are bound separately because the activity treats a click on
    // either a row or its box as the same choice.
    view = finder.findRequiredView(source, R.id.layout_zhifubao, "field 'layoutZhiFuBao'");
    target.layoutZhiFuBao = (RelativeLayout) finder.castView(view, R.id.layout_zhifubao, "field 'layoutZhiFuBao'");
    view = finder.findRequiredView(source, R.id.layout_yinlian, "field 'layoutYinLian'");
    target.layoutYinLian = (RelativeLayout) finder.castView(view, R.id.layout_yinlian, "field 'layoutYinLian'");
    // btnPay has to be bound before the activity's initViews, which gives it the click listener
    // that leads to submitPayment.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = (Button) finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhiFuBao'");
    target.cbZhiFuBao = (CheckBox) finder.castView(view, R.id.cb_zhifubao, "field 'cbZhiFuBao'");
    view = finder.findRequiredView(source, R.id.cb_yinlian, "field 'cbYinLian'");
    target.cbYinLian = (CheckBox) finder.castView(view, R.id.cb_yinlian, "field 'cbYinLian'");
  }

  /**
   * Clearing these fields leaves the listeners and checked states the activity set on the views in
   * place.
   */
  @Override public void reset(PaymentActivity target) {
    target.ibBack = null;
    target.tvTitle = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.layoutZhiFuBao = null;
    target.layoutYinLian = null;
    target.btnPay = null;
    target.cbZhiFuBao = null;
    target.cbYinLian = null;
  }
}
