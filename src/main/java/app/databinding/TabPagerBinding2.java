/*
 * Holds typed references to a layout's KDTabLayout and ViewPager for a concrete subclass and its
 * callers. The constructor forwards component, root and observed-field count to ViewDataBinding,
 * then stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final KDTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding2(Object component, View view, int localFieldCount,
                              KDTabLayout tabLayout,
                              ViewPager viewPager
                              ) {
        super(component, view, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
