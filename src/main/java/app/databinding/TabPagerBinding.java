/*
 * Abstract binding base that holds a toolbar, a KDTabLayout and a ViewPager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    /**
     * The viewPager argument is stored in the field named vp, so code reaching the pager through
     * this binding must use vp.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar toolbar
        , github.xuqk.kdtablayout.KDTabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.vp = viewPager;
    }
}
