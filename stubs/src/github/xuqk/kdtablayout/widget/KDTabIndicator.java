// Stand-in for KDTabLayout's KDTabIndicator (github.xuqk.kdtablayout.widget, not served): what
// the strip draws to mark the selected tab.
package github.xuqk.kdtablayout.widget;

import android.graphics.Canvas;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class KDTabIndicator {
    protected final KDTabLayout tabLayout;

    public KDTabIndicator(KDTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public abstract void draw(Canvas canvas);
}
