/*
 * Pages through a list of image paths or addresses, building a new ImageView for each page and
 * removing it from the pager when the page is let go.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * One full-size image per page, loaded from its path or address by the app's image loader.
 */
class PhotoPagerAdapter extends PagerAdapter {
    private final ArrayList<String> items;

    PhotoPagerAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are not reused; each page gets a fresh ImageView that fills the pager.
        ImageView imageView = new ImageView(container.getContext());
        ImageLoader.getInstance().displayImage(items.get(position), imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the view it added.
        return view == object;
    }
}
