/*
 * Binds the views of CarLifeDetailActivity's layout to its fields and attaches click listeners,
 * working as a ButterKnife injector. inject looks up each required view by id in source, casts it
 * to the type of the target's field and assigns it. For views tied to handler methods, it sets a
 * listener object built from this injector and the target. reset clears the same twelve view
 * fields and leaves the listeners on the views. inject needs the layout to be in place first,
 * because every lookup is required.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class CarLifeDetailActivity$$ViewInjector implements Injector<com.valvaria.carbaby.activity.CarLifeDetailActivity> {
  @Override public void inject(Finder finder, com.valvaria.carbaby.activity.CarLifeDetailActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and reports this description string, so each
    // string names the field or method that needed the view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.tv_title, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.tv_follow_count, "field 'tvFollowCount'");
    target.tvFollowCount = finder.castView(view, R.id.tv_follow_count, "field 'tvFollowCount'");
    view = finder.findRequiredView(source, R.id.tv_seller_km, "field 'tvSellerKm'");
    target.tvSellerKm = finder.castView(view, R.id.tv_seller_km, "field 'tvSellerKm'");
    view = finder.findRequiredView(source, R.id.tv_seller_introduction, "field 'tvSellerIntro'");
    target.tvSellerIntro = finder.castView(view, R.id.tv_seller_introduction, "field 'tvSellerIntro'");
    view = finder.findRequiredView(source, R.id.tv_special_food, "field 'tvSpecialFood'");
    target.tvSpecialFood = finder.castView(view, R.id.tv_special_food, "field 'tvSpecialFood'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvSellerAddress'");
    target.tvSellerAddress = finder.castView(view, R.id.tv_address, "field 'tvSellerAddress'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvSellerTel'");
    target.tvSellerTel = finder.castView(view, R.id.tv_tel, "field 'tvSellerTel'");
    view = finder.findRequiredView(source, R.id.iv_detail_logo, "field 'ivDetailLogo'");
    target.ivDetailLogo = finder.castView(view, R.id.iv_detail_logo, "field 'ivDetailLogo'");
    // The btn_follow view has two roles: it fills ivFollow and also takes a click listener. That
    // is why its lookup description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'ivFollow' and method 'btnFollow'");
    target.ivFollow = finder.castView(view, R.id.btn_follow, "field 'ivFollow'");
    view.setOnClickListener(new CarLifeDetailFollowListener(this, target));
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_list, "field 'lv'");
    view = finder.findRequiredView(source, R.id.layout_promotions, "field 'layoutPromotions'");
    target.layoutPromotions = finder.castView(view, R.id.layout_promotions, "field 'layoutPromotions'");
    // The last five ids bind no field. Their views are looked up only so a click listener can be
    // attached, and the description strings name the handler method each one stands for.
    view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
    view.setOnClickListener(new CarLifeDetailBackListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_intro, "method 'sellerIntro'");
    view.setOnClickListener(new CarLifeDetailIntroListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_special_food, "method 'specialFood'");
    view.setOnClickListener(new CarLifeDetailSpecialFoodListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_address, "method 'sellerAddress'");
    view.setOnClickListener(new CarLifeDetailAddressListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_tel, "method 'tel'");
    view.setOnClickListener(new CarLifeDetailTelListener(this, target));
  }

  /**
   * reset nulls only the twelve fields assigned in inject. The click listeners set on the views
   * are left attached.
   */
  @Override public void reset(com.valvaria.carbaby.activity.CarLifeDetailActivity target) {
    target.titleName = null;
    target.tvSellerName = null;
    target.tvFollowCount = null;
    target.tvSellerKm = null;
    target.tvSellerIntro = null;
    target.tvSpecialFood = null;
    target.tvSellerAddress = null;
    target.tvSellerTel = null;
    target.ivDetailLogo = null;
    target.ivFollow = null;
    target.lv = null;
    target.layoutPromotions = null;
  }
}
