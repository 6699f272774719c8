/*
 * Builds on BaseDialog's panel: the optional title, then a content line, then a row of buttons
 * with cancel to the left of confirm when a negative text is given. Builder collects the texts,
 * colours and theme, and build hands it to the constructor, which lays everything out at once, so
 * Builder changes after build have no effect. Both buttons share one onClick that dismisses the
 * dialog first and then picks the callback by the view's id.
 */
package com.valvaria.carbaby.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with a confirm button and an optional cancel button. Either button closes the
 * dialog and then tells the ClickListener which one was tapped.
 */
public class CustomDialog extends BaseDialog implements View.OnClickListener {

    public interface ClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    private ClickListener clickListener;

    /**
     * Builder fields that were never set stay null, and a null colour falls back to the theme's
     * text colour in addText.
     */
    CustomDialog(Builder builder) {
        super(builder.context, builder.darkTheme, builder.title, builder.titleAlignment, builder.titleColor);
        // The content line is always added, with its padding, even when content was never set.
        addText(panel, builder.content, builder.contentColor, null, 16);
        LinearLayout buttons = new LinearLayout(builder.context);
        panel.addView(buttons);
        // Cancel is added first so it sits on the left; with no negative text, confirm fills the
        // whole row alone.
        if (!TextUtils.isEmpty(builder.negativeText)) {
            addButton(buttons, builder.negativeText, builder.negativeColor, android.R.id.button2);
        }
        addButton(buttons, builder.positiveText, builder.positiveColor, android.R.id.button1);
    }

    private void addButton(LinearLayout buttons, String text, String color, int id) {
        TextView button = addText(buttons, text, color, null, 16);
        // Width 0 with weight 1 gives each button an equal share of the row, replacing the params
        // addText gave it.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        button.setGravity(Gravity.CENTER);
        // The framework ids button1 and button2 mark confirm and cancel for onClick.
        button.setId(id);
        button.setOnClickListener(this);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes even with no listener set, and any callback runs after the dismiss.
        dismiss();
        if (clickListener == null) {
            return;
        }
        // Any id other than button1 counts as cancel.
        if (v.getId() == android.R.id.button1) {
            clickListener.onConfirmClick();
        } else {
            clickListener.onCancelClick();
        }
    }

    public static class Builder {
        final Context context;
        final String title;
        final String positiveText;
        String content;
        String negativeText;
        Alignment titleAlignment;
        String titleColor;
        String contentColor;
        String positiveColor;
        String negativeColor;
        /**
         * Defaults to false, which gives the light theme.
         */
        boolean darkTheme;

        /**
         * Title and confirm text are required here; an empty title leaves the dialog without a
         * title line.
         */
        public Builder(Context context, String title, String positiveText) {
            this.context = context;
            this.title = title;
            this.positiveText = positiveText;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder negativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder titleAlignment(Alignment titleAlignment) {
            this.titleAlignment = titleAlignment;
            return this;
        }

        public Builder titleColor(String titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder contentColor(String contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder positiveColor(String positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        public Builder negativeColor(String negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        public Builder darkTheme(boolean darkTheme) {
            this.darkTheme = darkTheme;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
