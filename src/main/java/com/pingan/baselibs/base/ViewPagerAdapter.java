/*
 * Pager adapter over a list of views where each page object is the view itself, added to the
 * container when shown and removed when dropped.
 */
package com.pingan.baselibs.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages that are plain views, one per page.
 */
public class ViewPagerAdapter extends PagerAdapter {
    /**
     * getCount reads this list directly, so fill it before attaching or call notifyDataSetChanged
     * after changing it.
     */
    public final List<View> views = new ArrayList<>();

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the same view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
