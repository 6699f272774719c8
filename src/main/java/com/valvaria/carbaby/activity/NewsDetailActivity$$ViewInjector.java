/*
 * Binds NewsDetailActivity's title and web view fields and routes clicks on the back button to its
 * back method. reset clears the two fields but leaves the listener on the button.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class NewsDetailActivity$$ViewInjector implements Injector<NewsDetailActivity> {
  @Override public void inject(Finder finder, final NewsDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
    target.titleName = (android.widget.TextView) finder.castView(view, R.id.tv_title, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (android.webkit.WebView) finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts has run, so a
    // quick double tap calls back only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void reset(NewsDetailActivity target) {
    target.titleName = null;
    target.webView = null;
  }
}
