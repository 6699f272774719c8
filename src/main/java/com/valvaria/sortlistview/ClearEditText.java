/*
 * Adds a clear icon as the right compound drawable, shown only while the field has text.
 * onTextChanged toggles the icon through showClearButton, which keeps the other three compound
 * drawables. onTouchEvent empties the field when a finger lifts within the icon's width of the
 * right edge.
 */
package com.valvaria.sortlistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear button at its right end while it holds text; a tap on the button
 * empties it.
 */
public class ClearEditText extends EditText {
    private Drawable clearButton;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearButton = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is sized at 1.5 times the text size, e.g. 24 px for 16 px text.
        int size = (int) (getTextSize() * 1.5f);
        clearButton.setBounds(0, 0, size, size);
        showClearButton(length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // EditText can call onTextChanged from its own constructor, before clearButton is
        // assigned, hence the null check.
        if (clearButton != null) {
            showClearButton(text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, so a null there means the icon is hidden and taps fall
        // through to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearButton.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void showClearButton(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearButton : null, drawables[3]);
    }
}
