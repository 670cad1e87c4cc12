package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.quatarel.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

/**
 * Base for a tab layout over a ViewPager. toolbar is taken positionally but not stored.
 */
public abstract class ToolbarTabPagerBinding extends ViewDataBinding {

    @NonNull
    public final KDTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    public ToolbarTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , KDTabLayout tabLayout
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
