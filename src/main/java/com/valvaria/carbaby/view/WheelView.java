/*
 * Draws a list of values as centred rows around a selected index and turns vertical drags into
 * index changes. The fields data, selected and offset are shared: setData resets both selection
 * and offset, onTouchEvent adds the finger's movement to offset and turns each half row of travel
 * into one step, and onDraw places every row relative to selected plus offset. Listeners get
 * selecting for each step during a drag and endSelect on release or from setDefault.
 */
package com.valvaria.carbaby.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A vertical wheel of texts with the selected one in the middle row. Dragging moves the selection
 * a row at a time (selecting); letting go ends it (endSelect). setDefault selects a row from code
 * and reports it through endSelect too.
 */
public class WheelView extends View {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    /**
     * Height requested in onMeasure is this many rows of rowHeight, unless the parent imposes
     * another size.
     */
    private static final int SHOWN_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40dp in pixels; on a 3x-density screen this is 120px, so a drag must pass 60px to move one
     * row.
     */
    private final float rowHeight;
    private ArrayList data = new ArrayList();
    private int selected;
    /**
     * Pixels the rows are shifted by the current drag. onTouchEvent keeps it within half a row of
     * zero except at the list's ends, and a release resets it to 0.
     */
    private float offset;
    private float lastY;
    private OnSelectListener onSelectListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    /** Shows a new list with its first row selected. */
    public void setData(ArrayList data) {
        this.data = data;
        selected = 0;
        offset = 0;
        invalidate();
    }

    /** Selects row index; an index outside the list is ignored. */
    public void setDefault(int index) {
        // An empty list rejects every index, so setDefault does nothing until setData has supplied
        // rows.
        if (index < 0 || index >= data.size()) {
            return;
        }
        selected = index;
        offset = 0;
        invalidate();
        if (onSelectListener != null) {
            onSelectListener.endSelect(selected, getSelectedText());
        }
    }

    public String getSelectedText() {
        // Gives an empty string for an empty list, where selected stays 0. Elements of any type
        // are shown through String.valueOf.
        return selected < data.size() ? String.valueOf(data.get(selected)) : "";
    }

    public int getListSize() {
        return data.size();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * SHOWN_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Baseline that centres the text vertically: ascent is negative, so subtracting half of
        // ascent plus descent moves the baseline just below the midline.
        float center = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = center + (i - selected) * rowHeight + offset;
            // Only rows within one row height of the visible area are drawn.
            if (y > -rowHeight && y < getHeight() + rowHeight) {
                paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
                canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is taken since the previous event, not since ACTION_DOWN.
                offset += event.getY() - lastY;
                lastY = event.getY();
                int before = selected;
                // Half a row down steps to the previous row, and subtracting rowHeight keeps the
                // drawn position continuous. With rowHeight 120, offset 70 becomes selected minus
                // 1 and offset -50. At row 0 the loop stops, so offset keeps growing with the
                // drag.
                while (offset >= rowHeight / 2 && selected > 0) {
                    selected--;
                    offset -= rowHeight;
                }
                while (offset <= -rowHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += rowHeight;
                }
                if (selected != before && onSelectListener != null) {
                    onSelectListener.selecting(selected, getSelectedText());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The selected row snaps back to the centre. endSelect is sent on every release,
                // even when the selection did not change.
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selected, getSelectedText());
                }
                break;
        }
        // Returning true claims the whole gesture, so the MOVE and UP events keep arriving.
        return true;
    }
}
