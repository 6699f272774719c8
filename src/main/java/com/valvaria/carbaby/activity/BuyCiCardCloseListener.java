/*
 * A click on the attached view finishes BuyCiCardAty, closing the card-purchase screen.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class BuyCiCardCloseListener implements View.OnClickListener {
    final BuyCiCardAty activity;

    BuyCiCardCloseListener(BuyCiCardAty buyCiCardAty) {
        this.activity = buyCiCardAty;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
