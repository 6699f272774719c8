/*
 * Shows the chosen photo paths as square grid cells followed by one "add" cell. Tapping the add
 * cell sends the chooser intent from the hosting Activity with request code 1, and the new list is
 * later handed in through setPhotoPaths.
 */
package com.valvaria.carbaby.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The appeal's photo grid: the chosen photos, then an "add" cell that opens the multi-photo
 * chooser for request 1; the chooser answers with the paths under PHOTO_PATHS.
 */
public class PhotoGridAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The intent action that opens the multi-photo chooser.
     */
    static final String ACTION_CHOOSE_PHOTOS = "com.ns.mutiphotochoser.action.CHOOSE_PHOTOS";

    private Context context;
    /**
     * Local file paths, one per photo cell; the list starts empty, so only the add cell is shown.
     */
    private ArrayList photoPaths = new ArrayList();

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws the grid.
     */
    public void setPhotoPaths(ArrayList photoPaths) {
        this.photoPaths = photoPaths;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is one extra position for the add cell; for example, 3 photos give 4 cells, where
        // positions 0 to 2 are photos and position 3 is the add cell.
        return photoPaths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so it returns null.
        return position < photoPaths.size() ? photoPaths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make the grid recycle TextViews only as add cells and ImageViews only as
        // photo cells, which keeps the casts below valid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < photoPaths.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cell side is 110 dp converted to pixels; at density 2.0 that is 220 px.
        int size = (int) (110 * context.getResources().getDisplayMetrics().density);
        if (getItemViewType(position) == 1) {
            TextView addCell = convertView != null ? (TextView) convertView : new TextView(context);
            addCell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            addCell.setGravity(Gravity.CENTER);
            addCell.setBackgroundColor(Color.LTGRAY);
            addCell.setText("添加图片");
            addCell.setOnClickListener(this);
            return addCell;
        }
        ImageView photo = convertView != null ? (ImageView) convertView : new ImageView(context);
        photo.setLayoutParams(new AbsListView.LayoutParams(size, size));
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage("file://" + photoPaths.get(position), photo);
        return photo;
    }

    /**
     * The context must be an Activity, because the result comes back to its onActivityResult.
     */
    @Override
    public void onClick(View v) {
        ((Activity) context).startActivityForResult(new Intent(ACTION_CHOOSE_PHOTOS), 1);
    }
}
