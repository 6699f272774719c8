/*
 * Moves on from the splash screen once its animation ends. The target screen is chosen by the
 * "isFirst" preference.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
  final SplashActivity activity;

  SplashAnimationListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationStart(Animation animation) {

  }

  @Override public void onAnimationEnd(Animation animation) {
    Intent intent;
    // The default of true means a missing "isFirst" key, as on a first run, leads to
    // WelcomeActivity. A stored false leads to MainActivity.
    if (activity.preferences.getBoolean("isFirst", true)) {
      intent = new Intent(activity, WelcomeActivity.class);
    } else {
      intent = new Intent(activity, MainActivity.class);
    }
    activity.startActivity(intent);
    // Finishing removes the splash screen, so back does not return to it.
    activity.finish();
  }

  @Override public void onAnimationRepeat(Animation animation) {

  }
}
