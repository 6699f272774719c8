/*
 * Steps back through the activity's own fragment stack. It removes the top fragment, shows the new
 * top in the container, and sets the title from that fragment's "title" argument.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvaria.carbaby.R;

class PopPayBackListener implements View.OnClickListener {
  final PopPayMainActivity activity;

  PopPayBackListener(PopPayMainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // The bottom fragment is never removed. With a stack of 3, one click leaves 2 and shows the
    // fragment at index 1.
    if (activity.fragmentStack.size() != 1) {
      activity.fragmentStack.remove(activity.fragmentStack.size() - 1);
      Fragment fragment = activity.fragmentStack.get(activity.fragmentStack.size() - 1);
      activity.titleView.setText(fragment.getArguments().getString("title"));

      FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.layout_chengview, fragment);
      fragmentTransaction.commit();

      // Once the stack is down to 1, the back button is hidden. A stack of 2 therefore becomes 1
      // and hides the button.
      if (activity.fragmentStack.size() == 1) {
        activity.backButton.setVisibility(View.GONE);
      }
    }
  }
}
