/*
 * Copies the picked term's text into the time-limit field; the position and the whole list are
 * ignored.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.widget.dialog.CustomListDialog;

class LoanTermCallback implements CustomListDialog.ListClickListener {
    final CarLoanActivity activity;

    LoanTermCallback(CarLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListItemSelected(int position, String[] list, String text) {
        activity.etLoanTimeLimit.setText(text);
    }
}
