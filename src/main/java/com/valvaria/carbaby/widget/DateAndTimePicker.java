/*
 * Stacks a DatePicker above a 24-hour TimePicker, both built in code. init seeds both from a
 * Calendar, and getDateTime reads them back into one formatted string.
 */
package com.valvaria.carbaby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A date picker above a 24-hour time picker. init sets both from a Calendar; getDateTime gives
 * the picked moment as "yyyy-MM-dd HH:mm", the pattern the screens parse back.
 */
public class DateAndTimePicker extends LinearLayout {
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public DateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        addView(datePicker);
        addView(timePicker);
    }

    public void init(Calendar calendar) {
        // Calendar.MONTH is zero-based, as is the DatePicker's month, so it passes through
        // unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    public String getDateTime() {
        // Seconds and milliseconds come from the current time, but the minute-level pattern drops
        // them.
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        // The month is one-based in the output, so picker month 0 is written as 01. Hours run from
        // 00 to 23, and the default locale and time zone apply.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
    }
}
