/*
 * Static helpers that build and show the app's dialogs. These are date pickers capped at the
 * current time, styled CustomDialog confirmations, CustomListDialog lists, and a plain AlertDialog
 * wrapped around a caller's view. The confirmation helpers all pass through showCustomDialog,
 * which applies fixed colours and a left-aligned title; they differ only in title, cancel text,
 * outside-touch dismissal and back-key handling. showDatePickerWithListener uses findDatePicker to
 * reach the picker inside the shown window and hide columns.
 */
package com.valvaria.carbaby.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.valvaria.carbaby.widget.dialog.BaseDialog.Alignment;
import com.valvaria.carbaby.widget.dialog.CustomDialog;
import com.valvaria.carbaby.widget.dialog.CustomListDialog;

import java.util.Calendar;

public class DialogUtils {

    /**
     * Depth-first search of the view tree. It returns the first DatePicker found, searching each
     * child group fully before moving to the next sibling. It returns null when no DatePicker is
     * found or when viewGroup is null.
     */
    private static DatePicker findDatePicker(ViewGroup viewGroup) {
        if (viewGroup != null) {
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker tmp = findDatePicker((ViewGroup) child);
                    if (tmp != null) {
                        return tmp;
                    }
                }
            }
        }
        return null;
    }

    /**
     * DateTextListener writes the chosen date into view. year, month and day set the starting
     * date, with month zero-based as DatePickerDialog expects.
     */
    public static void showDatePicker(Activity activity, TextView view,
                                      int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, AlertDialog
                .THEME_HOLO_LIGHT, new DateTextListener(view), year,
                month, day);
        // setMaxDate exists only from Honeycomb on; there it blocks dates after the current time,
        // and on older versions later dates stay selectable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }
        dialog.show();

    }

    /**
     * Like showDatePicker, but the caller's listener gets the date. A negative year, month or day
     * also hides that column, and the picker takes this year, January or the 1st in its place.
     */
    public static void showDatePickerWithListener(
            Context context,
            DatePickerDialog.OnDateSetListener listener,
            int year,
            int month,
            int day) {
        Calendar calendar = Calendar.getInstance();
        // Negative inputs are replaced before the picker sees them: year -1, month 5 and day -1
        // open on the current year, month index 5 and day 1.
        DatePickerDialog dialog = new DatePickerDialog(context, AlertDialog
                .THEME_HOLO_LIGHT, listener, year < 0 ? calendar.get(Calendar.YEAR) : year,
                month < 0 ? 0 : month, day < 0 ? 1 : day);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }
        dialog.show();

        // The picker is looked up after show(), once the dialog's content views are in its window.
        ViewGroup decor = (ViewGroup) dialog.getWindow().getDecorView();
        DatePicker datePicker = findDatePicker(decor);
        // If no DatePicker is found, nothing is hidden and all three columns stay visible.
        if (datePicker != null) {
            // a negative value hides the matching day, month or year column
            if (day < 0) {
                // Assumes that the picker's first child holds, inside its own first child, the
                // year, month and day columns at indexes 0, 1 and 2.
                ViewGroup lv1 = (ViewGroup) datePicker.getChildAt(0);
                ViewGroup lv2 = (ViewGroup) lv1.getChildAt(0);
                lv2.getChildAt(2).setVisibility(View.GONE);
            }
            if (month < 0) {
                ViewGroup lv1 = (ViewGroup) datePicker.getChildAt(0);
                ViewGroup lv2 = (ViewGroup) lv1.getChildAt(0);
                lv2.getChildAt(1).setVisibility(View.GONE);
            }
            if (year < 0) {
                ViewGroup lv1 = (ViewGroup) datePicker.getChildAt(0);
                ViewGroup lv2 = (ViewGroup) lv1.getChildAt(0);
                lv2.getChildAt(0).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Untitled, cancelable dialog with a 取消 button; the back key also closes it.
     */
    public static void showDialog(Context context, String message, String
            okText,
                                  CustomDialog.ClickListener listener) {
        showCustomDialog(context, "", message,
                okText, "取消", true, true, listener);
    }

    /**
     * Same as showDialog, but with a title.
     */
    public static void showTitledDialog(Context context, String title, String
            message, String okText,
                                        CustomDialog.ClickListener listener) {
        showCustomDialog(context, title, message,
                okText, "取消", true, true, listener);
    }

    /**
     * An empty or null cancelText leaves out the negative button. cancelable controls only
     * dismissal by touching outside the dialog. allowBackKey false installs BackKeyListener, so
     * the back key is swallowed.
     */
    public static void showCustomDialog(Context context, String title, String
            message, String okText, String
                                                cancelText, boolean cancelable, boolean allowBackKey,
                                        CustomDialog.ClickListener listener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context, title,
                okText);
        builder.content(message);
        if (!TextUtils.isEmpty(cancelText)) {
            builder.negativeText(cancelText);
        }
        builder.titleAlignment(Alignment.LEFT);
        builder.titleColor("#3baeee");
        builder.contentColor("#c0000000");
        builder.positiveColor("#3baeee");
        builder.negativeColor("#3baeee");
        builder.darkTheme(false);
        CustomDialog dialog = builder.build();
        dialog.setClickListener(listener);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (!allowBackKey) {
            dialog.setOnKeyListener(new BackKeyListener());
        }
        dialog.show();

    }

    /**
     * Untitled dialog whose outside-touch dismissal is chosen by the caller; the back key stays
     * enabled.
     */
    public static void showConfirmDialog(Context context, String message,
                                         String okText, boolean cancelable,
                                         CustomDialog.ClickListener listener) {
        showCustomDialog(context, "", message,
                okText, "取消", cancelable, true, listener);
    }

    /**
     * Returns the dialog after it is shown, so callers such as the offset overload can adjust its
     * window afterwards.
     */
    public static CustomListDialog showListDialog(Context context, String title, String[]
            array,
                                      CustomListDialog.ListClickListener
                                              listClickListener) {
        CustomListDialog.Builder builder = new CustomListDialog.Builder(context,
                title, array);
        builder.titleAlignment(Alignment.LEFT);
        builder.itemAlignment(Alignment.LEFT);
        builder.titleColor("#3baeee");
        builder.itemColor("#c0000000");
        builder.darkTheme(false);
        CustomListDialog dialog = builder.build();
        dialog.setListClickListener(listClickListener);
        dialog.show();
        return dialog;
    }

    /**
     * The list dialog moved yOffset pixels down from where it would show.
     */
    public static void showListDialog(Context context, String title, String[] array, int yOffset,
                                      CustomListDialog.ListClickListener listClickListener) {
        CustomListDialog dialog = showListDialog(context, title, array, listClickListener);
        // The window is already showing; setAttributes applies the new y to it.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.y = yOffset;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * A dialog around the caller's view, such as a picker; the listener hears the ok button, and
     * "取消" only closes it.
     */
    public static void showViewDialog(Context context, String title, String okText, View view,
                                      DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setView(view)
                .setPositiveButton(okText, listener).setNegativeButton("取消", null).show();
    }

}
