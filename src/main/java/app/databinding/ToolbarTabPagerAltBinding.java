/*
 * Abstract view holder for a tabbed pager screen, keeping a KDTabLayout as tab and a ViewPager as
 * vp.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.quatarel.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class ToolbarTabPagerAltBinding extends ViewDataBinding {

    @NonNull
    public final KDTabLayout tab;
    @NonNull
    public final ViewPager vp;
    public ToolbarTabPagerAltBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , KDTabLayout tab
        , ViewPager vp
        ) {
        // The toolbar argument is not stored; only tab and vp become fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
        this.vp = vp;
    }

}
