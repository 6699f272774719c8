/*
 * Builds a dialog with one tappable text row per item string. The Builder holds the context, title
 * and items, plus optional alignment, colours and theme, and build() passes it to the constructor.
 * The constructor hands the title settings to BaseDialog, then adds the rows to panel. Each row
 * carries its index as a tag, which onClick reads back to report the choice.
 */
package com.valvaria.carbaby.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog listing the items in array order. A tap on an item closes the dialog and hands the
 * item's index, the items and the item's text to the ListClickListener.
 */
public class CustomListDialog extends BaseDialog implements View.OnClickListener {

    public interface ListClickListener {
        void onListItemSelected(int position, String[] items, String selectedItem);
    }

    private final String[] items;
    private ListClickListener listClickListener;

    /**
     * items must not be null, because its length is read; an empty array adds no rows. Builder
     * options that were never set arrive as null, or as false for darkTheme.
     */
    CustomListDialog(Builder builder) {
        super(builder.context, builder.darkTheme, builder.title, builder.titleAlignment, builder.titleColor);
        items = builder.items;
        for (int i = 0; i < items.length; i++) {
            TextView item = addText(panel, items[i], builder.itemColor, builder.itemAlignment, 16);
            // The boxed index is what onClick casts back to Integer, so the tag must stay an
            // Integer. For example, the third row gets tag 2 and reports items[2].
            item.setTag(i);
            item.setOnClickListener(this);
        }
    }

    public void setListClickListener(ListClickListener listClickListener) {
        this.listClickListener = listClickListener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, and is dismissed even when no listener is set.
        dismiss();
        int position = (Integer) v.getTag();
        if (listClickListener != null) {
            listClickListener.onListItemSelected(position, items, items[position]);
        }
    }

    public static class Builder {
        final Context context;
        final String title;
        final String[] items;
        Alignment titleAlignment;
        Alignment itemAlignment;
        String titleColor;
        String itemColor;
        boolean darkTheme;

        /**
         * Only context, title and items are required; each setter returns this, so calls can be
         * chained before build().
         */
        public Builder(Context context, String title, String[] items) {
            this.context = context;
            this.title = title;
            this.items = items;
        }

        public Builder titleAlignment(Alignment titleAlignment) {
            this.titleAlignment = titleAlignment;
            return this;
        }

        public Builder itemAlignment(Alignment itemAlignment) {
            this.itemAlignment = itemAlignment;
            return this;
        }

        public Builder titleColor(String titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder itemColor(String itemColor) {
            this.itemColor = itemColor;
            return this;
        }

        public Builder darkTheme(boolean darkTheme) {
            this.darkTheme = darkTheme;
            return this;
        }

        public CustomListDialog build() {
            return new CustomListDialog(this);
        }
    }
}
