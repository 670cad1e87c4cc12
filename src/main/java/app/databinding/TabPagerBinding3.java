/*
 * Gives typed access to a tab layout, a ViewPager and an add text view. The constructor accepts
 * five views, passes the base values to ViewDataBinding and stores three under field names that
 * differ from their parameter names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {
    @NonNull
    public final KDTabLayout tab;
    @NonNull
    public final TextView tvAddSecKill;
    @NonNull
    public final ViewPager vp;

    public TabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull android.widget.FrameLayout container
            , @NonNull github.xuqk.kdtablayout.KDTabLayout tabLayout
            , @NonNull android.widget.TextView titleText
            , @NonNull androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // tabLayout becomes tab, titleText becomes tvAddSecKill, and viewPager becomes vp. The
        // toolbar and container arguments are not kept.
        this.tab = tabLayout;
        this.tvAddSecKill = titleText;
        this.vp = viewPager;
    }
}
