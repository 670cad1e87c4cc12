/*
 * Abstract view holder for a tabbed pager: a KDTabLayout, a label and a ViewPager, with no bound
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.quatarel.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class TabPagerBinding5 extends ViewDataBinding {

    @NonNull
    public final KDTabLayout tabLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ViewPager vp;
    public TabPagerBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , FrameLayout frameLayout
        , KDTabLayout tabLayout
        , TextView labelText
        , ViewPager viewPager
        ) {
        // toolbar and frameLayout are accepted but not kept, and the ViewPager argument is stored
        // as vp.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.labelText = labelText;
        this.vp = viewPager;
    }

}
