/*
 * Binds TermOfServiceActivity's title and web view fields from the layout and wires the back
 * button to TermOfServiceBackClickListener. findRequiredView fails when an id is missing, and the
 * quoted text names the field or method in that error.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valvaria.carbaby.R;

public class TermOfServiceActivity$$ViewInjector implements ButterKnife.Injector<TermOfServiceActivity> {
  @Override public void inject(Finder finder, final TermOfServiceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.tv_title, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
    // The listener receives both this injector and the target activity.
    view.setOnClickListener(new TermOfServiceBackClickListener(this, target));
  }

  /**
   * Clears only the two bound fields; the back button keeps its listener.
   */
  @Override public void reset(TermOfServiceActivity target) {
    target.titleName = null;
    target.webView = null;
  }
}
