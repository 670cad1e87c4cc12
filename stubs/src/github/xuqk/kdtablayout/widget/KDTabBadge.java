// Stand-in for KDTabLayout's KDTabBadge (github.xuqk.kdtablayout.widget, not served): a mark (a
// dot, a count) drawn over a tab.
package github.xuqk.kdtablayout.widget;

import android.graphics.Canvas;

public abstract class KDTabBadge {
    public abstract void draw(Canvas canvas, KDTab tab);
}
