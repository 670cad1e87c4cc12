// Stand-in for KDTabLayout's KDTabAdapter (github.xuqk.kdtablayout, not served): makes the tabs
// and the indicator of a KDTabLayout.
package github.xuqk.kdtablayout;

import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public abstract class KDTabAdapter {
    public abstract KDTab createTab(int position);

    /** Null for no indicator. */
    public KDTabIndicator createIndicator() {
        return null;
    }

    public abstract int getCount();
}
