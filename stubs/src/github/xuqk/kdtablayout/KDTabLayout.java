// Stand-in for KDTabLayout (github.xuqk.kdtablayout, not served): a strip of tabs made by a
// KDTabAdapter, with an indicator under the selected one. Bound to a ViewPager, it follows the
// pager's page (and its scrolling); a tab's click listener, set by the adapter, moves the pager.
package github.xuqk.kdtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public class KDTabLayout extends ViewGroup {
    /** Tabs at their own width from the start; the strip scrolls to keep the selected one in view. */
    public static final int TAB_MODE_SCROLLABLE = 0;
    /** Tabs at their own width, centred. */
    public static final int TAB_MODE_PACK = 1;
    /** Tabs share the whole width equally. */
    public static final int TAB_MODE_SPREAD = 2;

    private KDTabAdapter contentAdapter;
    private KDTabIndicator indicator;
    private ViewPager viewPager;
    private int tabMode = TAB_MODE_SPREAD;
    private int currentItem;
    private float scrollOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollOffset = position + positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public KDTabLayout(Context context) {
        this(context, null);
    }

    public KDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public KDTabAdapter getContentAdapter() {
        return contentAdapter;
    }

    /** Builds the tabs and the indicator. */
    public void setContentAdapter(KDTabAdapter adapter) {
        contentAdapter = adapter;
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addView(adapter.createTab(i));
        }
        indicator = adapter == null ? null : adapter.createIndicator();
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        select(currentItem);
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setTabMode(int tabMode) {
        this.tabMode = tabMode;
        requestLayout();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            select(pager.getCurrentItem());
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects a tab (the pager, if any, is left where it is). */
    public void setCurrentItem(int position, boolean smooth) {
        select(position);
    }

    /** Where the indicator stands: the selected tab, or between two while the pager scrolls. */
    public float getIndicatorPosition() {
        return scrollOffset;
    }

    private void select(int position) {
        currentItem = position;
        scrollOffset = position;
        for (int i = 0; i < getChildCount(); i++) {
            KDTab tab = (KDTab) getChildAt(i);
            if (i == position) tab.selectTab(); else tab.reset();
        }
        View selected = getChildAt(position);
        if (selected != null && tabMode == TAB_MODE_SCROLLABLE && getWidth() > 0) {
            int max = Math.max(0, getChildAt(getChildCount() - 1).getRight() - getWidth());
            int x = selected.getLeft() - (getWidth() - selected.getWidth()) / 2;
            scrollTo(Math.max(0, Math.min(max, x)), 0);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT);
        int count = getChildCount();
        int height = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childWidthSpec = tabMode == TAB_MODE_SPREAD
                    ? MeasureSpec.makeMeasureSpec(width / count, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) total += getChildAt(i).getMeasuredWidth();
        int x = tabMode == TAB_MODE_PACK ? Math.max(0, (r - l - total) / 2) : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = (b - t - child.getMeasuredHeight()) / 2;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicator != null && getChildCount() > 0) indicator.draw(canvas);
    }
}
