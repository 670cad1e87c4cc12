/*
 * Abstract binding base for a tabbed host that keeps its KDTabLayout, title and ViewPager. The
 * toolbar and content FrameLayout arguments are accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabHostBinding extends ViewDataBinding {

    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots from
     * it.
     */
    public TabHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar toolbar
        , android.widget.FrameLayout content
        , github.xuqk.kdtablayout.KDTabLayout tabLayout
        , android.widget.TextView titleView
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }
}
