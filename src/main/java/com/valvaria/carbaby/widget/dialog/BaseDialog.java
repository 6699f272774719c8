package com.valvaria.carbaby.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shared frame of the builder-style dialogs: a vertical panel in a light or dark theme, with an
 * optional title on top. Built in code, so it needs no layout.
 */
public class BaseDialog extends Dialog {

    public enum Alignment {
        LEFT(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        final int gravity;

        Alignment(int gravity) {
            this.gravity = gravity;
        }
    }

    final LinearLayout panel;
    final boolean darkTheme;

    BaseDialog(Context context, boolean darkTheme, String title, Alignment titleAlignment, String titleColor) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.darkTheme = darkTheme;
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(darkTheme ? Color.rgb(0x30, 0x30, 0x30) : Color.WHITE);
        setContentView(panel);
        if (!TextUtils.isEmpty(title)) {
            addText(panel, title, titleColor, titleAlignment, 18).setId(android.R.id.title);
        }
    }

    /** Adds a padded line of text; a null colour keeps the theme's text colour. */
    final TextView addText(ViewGroup parent, String text, String color, Alignment alignment, int sizeSp) {
        TextView textView = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(sizeSp);
        textView.setText(text);
        textView.setTextColor(color != null ? Color.parseColor(color) : darkTheme ? Color.WHITE : Color.BLACK);
        if (alignment != null) {
            textView.setGravity(alignment.gravity);
        }
        parent.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return textView;
    }
}
