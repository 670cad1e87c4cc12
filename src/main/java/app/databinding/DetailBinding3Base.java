/*
 * Gathers typed references to one screen and the goods view model bound to it. The screen has a
 * title bar, a tab layout above a ViewPager, a filter panel with price EditTexts and six recycler
 * lists, and a bottom bar of action texts. Views arrive once through the protected constructor and
 * are kept in final fields. The subclass implements setViewModel, and getViewModel returns what it
 * stored.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Goods management screen (app_fragment_goods_manage): the views and view model of DetailBinding3.
 */
public abstract class DetailBinding3Base extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar titleBar;
    /**
     * This field and the four View-typed fields below accept any view. Only View methods are
     * available on them without a cast.
     */
    @NonNull
    public final android.view.View bgFilter;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    @NonNull
    public final android.view.View clearSearchIcon;
    @NonNull
    public final android.view.View toggleSizeInput;
    @NonNull
    public final android.view.View putOnSale;
    @NonNull
    public final android.view.View layoutFilter;
    /**
     * The two price bounds are separate EditTexts, and nothing in this class reads or compares
     * their text.
     */
    @NonNull
    public final android.widget.EditText etMaxPrice;
    @NonNull
    public final android.widget.EditText etMinPrice;
    @NonNull
    public final android.widget.EditText addSizeInput;
    @NonNull
    public final android.widget.FrameLayout viewGroupDivider;
    /**
     * This is the first of six RecyclerView fields. Each is kept separately, so each needs its own
     * adapter and layout manager set outside this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSubGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStatus;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSource;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSubCategory;
    @NonNull
    public final android.widget.ImageView toggleBrandInput;
    @NonNull
    public final android.widget.ImageView ivClearSearchBox;
    @NonNull
    public final android.widget.ImageView ivMenu;
    @NonNull
    public final android.widget.LinearLayout layoutFilterPanel;
    @NonNull
    public final android.widget.ScrollView scrollViewFilter;
    /**
     * The tab layout and the pager below are independent fields, and nothing in this class links
     * the tabs to the pages.
     */
    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvAddGoods;
    @NonNull
    public final android.widget.TextView buyPrice;
    @NonNull
    public final android.widget.TextView tvChooseGoods;
    @NonNull
    public final android.widget.TextView tvGroupTitle;
    @NonNull
    public final android.widget.TextView tvDoFilter;
    @NonNull
    public final android.widget.TextView tvGotoBuy;
    @NonNull
    public final android.widget.TextView tvReset;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    @Bindable
    protected app.goods2.GoodsViewModel mViewModel;

    /**
     * Protected constructor with arguments bound by position. Twelve TextViews, six RecyclerViews
     * and three EditTexts share types, and five parameters are plain View, which accepts any
     * widget. A swapped pair therefore still compiles, so match arguments to the declaration
     * order.
     */
    protected DetailBinding3Base(Object _bindingComponent, View _root, int _localFieldCount
            , com.cn.quatarel.widget.NToolbar titleBar
            , android.view.View bgFilter
            , androidx.constraintlayout.widget.ConstraintLayout layoutBottom
            , android.view.View clearSearchIcon
            , android.view.View toggleSizeInput
            , android.view.View putOnSale
            , android.view.View layoutFilter
            , android.widget.EditText etMaxPrice
            , android.widget.EditText etMinPrice
            , android.widget.EditText addSizeInput
            , android.widget.FrameLayout viewGroupDivider
            , androidx.recyclerview.widget.RecyclerView rvGroup
            , androidx.recyclerview.widget.RecyclerView rvSubGroup
            , androidx.recyclerview.widget.RecyclerView rvStatus
            , androidx.recyclerview.widget.RecyclerView rvSource
            , androidx.recyclerview.widget.RecyclerView rvCategory
            , androidx.recyclerview.widget.RecyclerView rvSubCategory
            , android.widget.ImageView toggleBrandInput
            , android.widget.ImageView ivClearSearchBox
            , android.widget.ImageView ivMenu
            , android.widget.LinearLayout layoutFilterPanel
            , android.widget.LinearLayout view21
            , android.widget.ScrollView scrollViewFilter
            , github.xuqk.kdtablayout.KDTabLayout tabLayout
            , android.widget.TextView tvAddGoods
            , android.widget.TextView buyPrice
            , android.widget.TextView tvChooseGoods
            , android.widget.TextView tvGroupTitle
            , android.widget.TextView tvDoFilter
            , android.widget.TextView view29
            , android.widget.TextView tvGotoBuy
            , android.widget.TextView view31
            , android.widget.TextView tvReset
            , android.widget.TextView view33
            , android.widget.TextView view34
            , android.widget.TextView view35
            , androidx.viewpager.widget.ViewPager vp
    ) {
        // Java requires the superclass call first. The field count tells the base how many
        // observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.bgFilter = bgFilter;
        this.layoutBottom = layoutBottom;
        this.clearSearchIcon = clearSearchIcon;
        this.toggleSizeInput = toggleSizeInput;
        this.putOnSale = putOnSale;
        this.layoutFilter = layoutFilter;
        this.etMaxPrice = etMaxPrice;
        this.etMinPrice = etMinPrice;
        this.addSizeInput = addSizeInput;
        this.viewGroupDivider = viewGroupDivider;
        this.rvGroup = rvGroup;
        this.rvSubGroup = rvSubGroup;
        this.rvStatus = rvStatus;
        this.rvSource = rvSource;
        this.rvCategory = rvCategory;
        this.rvSubCategory = rvSubCategory;
        this.toggleBrandInput = toggleBrandInput;
        this.ivClearSearchBox = ivClearSearchBox;
        this.ivMenu = ivMenu;
        this.layoutFilterPanel = layoutFilterPanel;
        this.scrollViewFilter = scrollViewFilter;
        this.tabLayout = tabLayout;
        this.tvAddGoods = tvAddGoods;
        this.buyPrice = buyPrice;
        this.tvChooseGoods = tvChooseGoods;
        this.tvGroupTitle = tvGroupTitle;
        this.tvDoFilter = tvDoFilter;
        this.tvGotoBuy = tvGotoBuy;
        this.tvReset = tvReset;
        // Last assignment; the fields are final, so the binding is tied to these views for its
        // whole life.
        this.vp = vp;
    }

    /**
     * Abstract: the concrete binding stores the model and applies it to the views. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable app.goods2.GoodsViewModel viewModel);

    /**
     * Returns the model the subclass stored, or null before any was set.
     */
    @Nullable
    public app.goods2.GoodsViewModel getViewModel() {
        return mViewModel;
    }
}
