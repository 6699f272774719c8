/*
 * Binds the ten view fields of AppointmentActivity to views in its layout: the title widgets, form
 * inputs, radio group and description views. inject requires each id to be present in the source
 * and casts the view to the field's type, and reset nulls every one of those fields. The activity
 * runs inject after setContentView, so the appointment layout must define all of these ids.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvaria.carbaby.R;

public class AppointmentActivity$$ViewInjector implements ButterKnife.Injector<com.valvaria.carbaby.activity.AppointmentActivity> {
  @Override public void inject(final ButterKnife.Finder finder, final com.valvaria.carbaby.activity.AppointmentActivity target, Object source) {
    View view;
    // Each pair of lines finds a view by id, failing with the quoted field name if it is absent,
    // then casts it to that field's declared type.
    view = finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_title_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_appointment, "field 'btnAppointment'");
    target.btnAppointment = finder.castView(view, R.id.btn_appointment, "field 'btnAppointment'");
    view = finder.findRequiredView(source, R.id.et_appointment_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_appointment_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.et_appointment_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_appointment_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.et_appointment_seller, "field 'etSeller'");
    target.etSeller = finder.castView(view, R.id.et_appointment_seller, "field 'etSeller'");
    view = finder.findRequiredView(source, R.id.et_appointment_other, "field 'etOther'");
    target.etOther = finder.castView(view, R.id.et_appointment_other, "field 'etOther'");
    view = finder.findRequiredView(source, R.id.rg_appointment, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg_appointment, "field 'rg'");
    view = finder.findRequiredView(source, R.id.tv_appointment_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_appointment_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
  }

  /**
   * After this runs, any access to these fields from the activity sees null, so nothing may touch
   * the views until inject runs again.
   */
  @Override public void reset(com.valvaria.carbaby.activity.AppointmentActivity target) {
    target.ibBack = null;
    target.tvTitle = null;
    target.btnAppointment = null;
    target.etTime = null;
    target.etTel = null;
    target.etSeller = null;
    target.etOther = null;
    target.rg = null;
    target.tvDesc = null;
    target.tvService = null;
  }
}
