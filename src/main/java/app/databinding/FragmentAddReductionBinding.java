package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of OrderFormBinding: holds the views it passes in, in the same order.
 */
public abstract class FragmentAddReductionBinding extends ViewDataBinding {
    @Bindable
    protected promotion.ReductionViewModel mViewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.EditText activityNameInput;
    @NonNull
    public final android.widget.FrameLayout statusLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productListView;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedView;
    @NonNull
    public final android.widget.TextView filterView;
    @NonNull
    public final android.widget.TextView productCountView;
    @NonNull
    public final android.widget.TextView allowProductsView;
    @NonNull
    public final android.widget.CheckedTextView productFlagView;
    @NonNull
    public final android.widget.TextView endTimeView;
    @NonNull
    public final android.widget.TextView overlayTextView;
    @NonNull
    public final android.widget.CheckedTextView reductionTypeOneView;
    @NonNull
    public final android.widget.TextView flagView;
    @NonNull
    public final android.widget.CheckedTextView noProductFlagView;
    @NonNull
    public final android.widget.TextView startTimeView;
    @NonNull
    public final android.widget.CheckedTextView reductionTypeZeroView;
    @NonNull
    public final android.view.View toolbarView;

    public FragmentAddReductionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar toolbar
        , android.widget.EditText activityNameInput
        , android.widget.FrameLayout statusLayout
        , androidx.recyclerview.widget.RecyclerView productListView
        , androidx.core.widget.NestedScrollView nestedView
        , android.widget.TextView filterView
        , android.widget.TextView productCountView
        , android.widget.TextView allowProductsView
        , android.widget.CheckedTextView productFlagView
        , android.widget.TextView endTimeView
        , android.widget.TextView overlayTextView
        , android.widget.CheckedTextView reductionTypeOneView
        , android.widget.TextView flagView
        , android.widget.CheckedTextView noProductFlagView
        , android.widget.TextView startTimeView
        , android.widget.CheckedTextView reductionTypeZeroView
        , android.view.View toolbarView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.activityNameInput = activityNameInput;
        this.statusLayout = statusLayout;
        this.productListView = productListView;
        this.nestedView = nestedView;
        this.filterView = filterView;
        this.productCountView = productCountView;
        this.allowProductsView = allowProductsView;
        this.productFlagView = productFlagView;
        this.endTimeView = endTimeView;
        this.overlayTextView = overlayTextView;
        this.reductionTypeOneView = reductionTypeOneView;
        this.flagView = flagView;
        this.noProductFlagView = noProductFlagView;
        this.startTimeView = startTimeView;
        this.reductionTypeZeroView = reductionTypeZeroView;
        this.toolbarView = toolbarView;
    }

    public abstract void setViewModel(@Nullable promotion.ReductionViewModel viewModel);

    @Nullable
    public promotion.ReductionViewModel getViewModel() {
        return mViewModel;
    }
}
