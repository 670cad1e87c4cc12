/*
 * Abstract binding base for a tabbed search screen. It keeps the toolbar, search EditText, clear
 * and more icons, a KDTabLayout, a title and a ViewPager, plus a bindable GoodsSearchViewModel.
 * All seven view arguments are stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchTabBinding extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.ImageView clearIcon;
    @NonNull
    public final android.widget.ImageView moreIcon;
    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    @Bindable
    public app.goods.GoodsSearchViewModel model;

    public SearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar toolbar
        , android.widget.EditText searchEdit
        , android.widget.ImageView clearIcon
        , android.widget.ImageView moreIcon
        , github.xuqk.kdtablayout.KDTabLayout tabLayout
        , android.widget.TextView titleView
        , androidx.viewpager.widget.ViewPager vp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.searchEdit = searchEdit;
        this.clearIcon = clearIcon;
        this.moreIcon = moreIcon;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.vp = vp;
    }
    /**
     * Abstract, so each concrete binding decides how a new model is stored and pushed to the
     * views.
     */
    public abstract void setModel(@Nullable app.goods.GoodsSearchViewModel model);
}
