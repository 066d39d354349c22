/*
 * Fills itself with one equal-width tab per adapter page when setViewPager is called; tapping a
 * tab jumps to its page. The tabs are recoloured whenever the pager's page changes.
 */
package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager with the page's title; tapping a tab shows its page
 * and the current page's tab is highlighted.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#E53935");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        // Old tabs are cleared first, so a second call doesn't add to them.
        removeAllViews();
        // The pager must already have an adapter.
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width 0 with weight 1 shares the strip's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The page change listener fires only on later changes, so the current page is marked
        // here.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // The tab at position turns red and the rest grey; every child must be a TextView.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
