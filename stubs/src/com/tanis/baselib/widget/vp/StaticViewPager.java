// Stand-in for com.tanis.baselib.widget.vp.StaticViewPager, the maker's in-house base library (not
// to be had): a ViewPager that the user can't swipe; pages change only from code (tabs).
package com.tanis.baselib.widget.vp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class StaticViewPager extends ViewPager {
    public StaticViewPager(Context context) {
        this(context, null);
    }

    public StaticViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
