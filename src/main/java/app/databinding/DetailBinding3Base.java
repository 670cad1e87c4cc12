package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of DetailBinding3: holds the views it passes in, in the same order.
 */
public abstract class DetailBinding3Base extends ViewDataBinding {
    @Bindable
    protected app.goods2.GoodsViewModel mViewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.view.View bgFilter;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFilter;
    @NonNull
    public final android.view.View dividerUnderClass;
    @NonNull
    public final android.view.View dividerUnderPrice;
    @NonNull
    public final android.view.View dividerUnderSource;
    @NonNull
    public final android.view.View dividerUnderType;
    @NonNull
    public final android.widget.EditText etMaxPrice;
    @NonNull
    public final android.widget.EditText etMinPrice;
    @NonNull
    public final android.widget.EditText addSizeInput;
    @NonNull
    public final android.widget.FrameLayout flFilterContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView flexMainClass;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView flexMainGoodsGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView flexSource;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView flexSubClass;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView flexSubGoodsGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView flexType;
    @NonNull
    public final android.widget.ImageView clearSearchIcon;
    @NonNull
    public final android.widget.ImageView toggleBrandInput;
    @NonNull
    public final android.widget.ImageView ivMenu;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout putOnSale;
    @NonNull
    public final android.widget.ScrollView scrollViewFilter;
    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvAddGoods;
    @NonNull
    public final android.widget.TextView buyPrice;
    @NonNull
    public final android.widget.TextView tvChooseGoods;
    @NonNull
    public final android.widget.TextView tvClass;
    @NonNull
    public final android.widget.TextView tvDoFilter;
    @NonNull
    public final android.widget.TextView tvGoodsGroup;
    @NonNull
    public final android.widget.TextView tvGotoBuy;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvReset;
    @NonNull
    public final android.widget.TextView tvSource;
    @NonNull
    public final android.widget.TextView toggleSizeInput;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    public DetailBinding3Base(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.view.View bgFilter
        , androidx.constraintlayout.widget.ConstraintLayout clFilter
        , android.view.View dividerUnderClass
        , android.view.View dividerUnderPrice
        , android.view.View dividerUnderSource
        , android.view.View dividerUnderType
        , android.widget.EditText etMaxPrice
        , android.widget.EditText etMinPrice
        , android.widget.EditText addSizeInput
        , android.widget.FrameLayout flFilterContainer
        , androidx.recyclerview.widget.RecyclerView flexMainClass
        , androidx.recyclerview.widget.RecyclerView flexMainGoodsGroup
        , androidx.recyclerview.widget.RecyclerView flexSource
        , androidx.recyclerview.widget.RecyclerView flexSubClass
        , androidx.recyclerview.widget.RecyclerView flexSubGoodsGroup
        , androidx.recyclerview.widget.RecyclerView flexType
        , android.widget.ImageView clearSearchIcon
        , android.widget.ImageView toggleBrandInput
        , android.widget.ImageView ivMenu
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout putOnSale
        , android.widget.ScrollView scrollViewFilter
        , github.xuqk.kdtablayout.KDTabLayout tabLayout
        , android.widget.TextView tvAddGoods
        , android.widget.TextView buyPrice
        , android.widget.TextView tvChooseGoods
        , android.widget.TextView tvClass
        , android.widget.TextView tvDoFilter
        , android.widget.TextView tvGoodsGroup
        , android.widget.TextView tvGotoBuy
        , android.widget.TextView tvPrice
        , android.widget.TextView tvReset
        , android.widget.TextView tvSource
        , android.widget.TextView toggleSizeInput
        , android.widget.TextView tvType
        , androidx.viewpager.widget.ViewPager vp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.bgFilter = bgFilter;
        this.clFilter = clFilter;
        this.dividerUnderClass = dividerUnderClass;
        this.dividerUnderPrice = dividerUnderPrice;
        this.dividerUnderSource = dividerUnderSource;
        this.dividerUnderType = dividerUnderType;
        this.etMaxPrice = etMaxPrice;
        this.etMinPrice = etMinPrice;
        this.addSizeInput = addSizeInput;
        this.flFilterContainer = flFilterContainer;
        this.flexMainClass = flexMainClass;
        this.flexMainGoodsGroup = flexMainGoodsGroup;
        this.flexSource = flexSource;
        this.flexSubClass = flexSubClass;
        this.flexSubGoodsGroup = flexSubGoodsGroup;
        this.flexType = flexType;
        this.clearSearchIcon = clearSearchIcon;
        this.toggleBrandInput = toggleBrandInput;
        this.ivMenu = ivMenu;
        this.llBottom = llBottom;
        this.putOnSale = putOnSale;
        this.scrollViewFilter = scrollViewFilter;
        this.tabLayout = tabLayout;
        this.tvAddGoods = tvAddGoods;
        this.buyPrice = buyPrice;
        this.tvChooseGoods = tvChooseGoods;
        this.tvClass = tvClass;
        this.tvDoFilter = tvDoFilter;
        this.tvGoodsGroup = tvGoodsGroup;
        this.tvGotoBuy = tvGotoBuy;
        this.tvPrice = tvPrice;
        this.tvReset = tvReset;
        this.tvSource = tvSource;
        this.toggleSizeInput = toggleSizeInput;
        this.tvType = tvType;
        this.vp = vp;
    }

    public abstract void setViewModel(@Nullable app.goods2.GoodsViewModel viewModel);

    @Nullable
    public app.goods2.GoodsViewModel getViewModel() {
        return mViewModel;
    }
}
