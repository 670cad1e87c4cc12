package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import github.xuqk.kdtablayout.KDTabLayout;

/**
 * Holds the KDTabLayout and ViewPager of a tabbed screen. The constructor initialises
 * ViewDataBinding, then stores tab and vp. The toolbar argument is accepted but not stored, so
 * this binding exposes no toolbar field.
 */
public abstract class TabPagerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final KDTabLayout tab;
    @NonNull
    public final ViewPager vp;

    public TabPagerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull github.xuqk.kdtablayout.KDTabLayout tab
            , @NonNull androidx.viewpager.widget.ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
        this.vp = vp;
    }
}
