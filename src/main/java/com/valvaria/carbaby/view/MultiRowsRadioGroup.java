package com.valvaria.carbaby.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons sit in several rows (nested layouts): checking one, by a tap or by
 * check(id), unchecks all the others.
 */
public class MultiRowsRadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private int checkedId = View.NO_ID;

    public MultiRowsRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        visit(this, View.NO_ID, true);
    }

    public void check(int id) {
        checkedId = id;
        visit(this, id, false);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && buttonView.getId() != checkedId) {
            check(buttonView.getId());
        }
    }

    /** Checks only the button with that id; on the first pass, listens to every button instead. */
    private void visit(ViewGroup group, int id, boolean listen) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (listen) {
                    ((RadioButton) child).setOnCheckedChangeListener(this);
                } else {
                    ((RadioButton) child).setChecked(child.getId() == id);
                }
            } else if (child instanceof ViewGroup) {
                visit((ViewGroup) child, id, listen);
            }
        }
    }
}
