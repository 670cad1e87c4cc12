// Stand-in for com.tanis.baselib.widget.FakeStatusBar, the maker's in-house base library (not to
// be had): an empty view as tall as the system status bar, placed at the top of screens that draw
// under it.
package com.tanis.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FakeStatusBar extends View {
    public FakeStatusBar(Context context) {
        this(context, null);
    }

    public FakeStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
