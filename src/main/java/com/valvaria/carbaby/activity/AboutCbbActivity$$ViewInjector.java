/*
 * Binds AboutCbbActivity's fields and click handlers to its inflated layout. inject looks up each
 * required view by id through the Finder, casts it into the matching field on the target, and
 * attaches debouncing click listeners that call back into the activity's methods. The single local
 * `view` is reused, so each listener goes on the view found just before it. reset clears only the
 * three view fields.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valvaria.carbaby.R;

public class AboutCbbActivity$$ViewInjector implements ButterKnife.Injector<AboutCbbActivity> {
    @Override public void inject(final Finder finder, final AboutCbbActivity target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
      target.titleName = finder.castView(view, R.id.tv_title, "field 'titleName'");
      // One lookup serves both the titleRight field and the share handler, so the description
      // names both uses in any missing-view error.
      view = finder.findRequiredView(source, R.id.tv_title_right, "field 'titleRight' and method 'share'");
      target.titleRight = finder.castView(view, R.id.tv_title_right, "field 'titleRight'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.share();
          }
        });
      view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
      target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
      // The back and service-term views are bound only for clicks; no field keeps them.
      view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.back();
          }
        });
      view = finder.findRequiredView(source, R.id.tv_service_term, "method 'serviceTerm'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.serviceTerm();
          }
        });
    }

    /**
     * Only the fields are nulled; listeners already set stay attached to their views.
     */
    @Override public void reset(AboutCbbActivity target) {
      target.titleName = null;
      target.titleRight = null;
      target.tvVersion = null;
    }
  }
