/*
 * Pages through a list of ready-made welcome views. setItems must run before the pager asks for a
 * count, because items starts null. Each page adds its view and returns that same view as its key,
 * so isViewFromObject is an identity check and destroyItem removes the view.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.view.PagerAdapter;

import java.util.List;

class WelcomePagerAdapter extends PagerAdapter  {
    final WelcomeActivity activity;

    WelcomePagerAdapter(WelcomeActivity activity) {
        super();
        this.activity = activity;
    }

    private List items;

    public void setItems(List items) {
        this.items = items;
    }

    public void destroyItem(android.view.ViewGroup container, int position, Object object) {
        container.removeView((android.view.View) items.get(position));
    }

    public int getCount() {
        return items.size();
    }

    public Object instantiateItem(android.view.ViewGroup container, int position) {
        container.addView((android.view.View) items.get(position));
        return items.get(position);
    }

    public boolean isViewFromObject(android.view.View view, Object obj) {
        return view == obj;
    }


}
