package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.widget.dialog.CustomListDialog;

/**
 * The picked item, "有贷款" or "无贷款", goes into the loan field, which submitLoan reads.
 */
class LoanChoiceCallback implements CustomListDialog.ListClickListener {
    final CarLoanActivity activity;

    LoanChoiceCallback(CarLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListItemSelected(int position, String[] list, String text) {
        activity.etIsLoan.setText(text);
    }
}
