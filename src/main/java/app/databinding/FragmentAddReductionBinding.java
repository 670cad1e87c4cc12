/*
 * Holds references to the views of a reduction form, with a ReductionViewModel as the bound model.
 * The views include a toolbar, an activity-name input, start and end time texts, product and
 * reduction-type CheckedTextViews, a RecyclerView inside a NestedScrollView, and a status view.
 * Seventeen views come in through the protected constructor. Three more are looked up under the
 * root after the others are stored, so they depend on the root holding those ids. Screen code
 * reads every view from public final fields, and getViewModel returns the @Bindable field as
 * stored.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Reduction form (app_fragment_add_reduction): the views and view model of OrderFormBinding; the add-level
 * button and the bottom save bar, which the impl does not map, are found by id.
 */
public abstract class FragmentAddReductionBinding extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.EditText activityNameInput;
    @NonNull
    public final android.widget.FrameLayout allowProductsView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView productCountView;
    @NonNull
    public final android.widget.TextView endTimeView;
    @NonNull
    public final android.widget.TextView overlayTextView;
    /**
     * productFlagView, noProductFlagView, reductionTypeOneView and reductionTypeZeroView are
     * CheckedTextView, so they carry a checked state that the plain TextView fields lack.
     */
    @NonNull
    public final android.widget.CheckedTextView productFlagView;
    @NonNull
    public final android.widget.TextView startTimeView;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.CheckedTextView reductionTypeOneView;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.CheckedTextView noProductFlagView;
    @NonNull
    public final android.widget.TextView tvOtherPromotion;
    @NonNull
    public final android.widget.CheckedTextView reductionTypeZeroView;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View statusLayout;
    @NonNull
    public final android.widget.TextView tvAddPreferentialWay;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final android.widget.TextView tvSave;

    /**
     * getViewModel returns this field unchanged, so it is null until assigned.
     */
    @Bindable
    protected promotion.ReductionViewModel mViewModel;

    /**
     * Seven TextView and four CheckedTextView parameters are interleaved. Because CheckedTextView
     * extends TextView, a CheckedTextView passed into a TextView slot still compiles, so argument
     * order is the only safeguard for the wiring.
     */
    protected FragmentAddReductionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.cn.quatarel.widget.NToolbar toolbar
            , android.widget.EditText activityNameInput
            , android.widget.FrameLayout allowProductsView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.core.widget.NestedScrollView scrollView
            , android.widget.TextView productCountView
            , android.widget.TextView endTimeView
            , android.widget.TextView overlayTextView
            , android.widget.CheckedTextView productFlagView
            , android.widget.TextView startTimeView
            , android.widget.TextView tvStartTime
            , android.widget.CheckedTextView reductionTypeOneView
            , android.widget.TextView tvEndTime
            , android.widget.CheckedTextView noProductFlagView
            , android.widget.TextView tvOtherPromotion
            , android.widget.CheckedTextView reductionTypeZeroView
            , android.view.View statusLayout
    ) {
        // The base class must be initialised before the root is searched or any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.activityNameInput = activityNameInput;
        this.allowProductsView = allowProductsView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.productCountView = productCountView;
        this.endTimeView = endTimeView;
        this.overlayTextView = overlayTextView;
        this.productFlagView = productFlagView;
        this.startTimeView = startTimeView;
        this.tvStartTime = tvStartTime;
        this.reductionTypeOneView = reductionTypeOneView;
        this.tvEndTime = tvEndTime;
        this.noProductFlagView = noProductFlagView;
        this.tvOtherPromotion = tvOtherPromotion;
        this.reductionTypeZeroView = reductionTypeZeroView;
        this.statusLayout = statusLayout;
        // These three lookups search _root's subtree for ids from com.cn.quatarel.R. Each result
        // is cast to the field's declared type, so an id that sits on a view of another class
        // fails with a ClassCastException when assigned.
        this.tvAddPreferentialWay = _root.findViewById(com.cn.quatarel.R.id.tvAddPreferentialWay);
        this.flBottom = _root.findViewById(com.cn.quatarel.R.id.flBottom);
        this.tvSave = _root.findViewById(com.cn.quatarel.R.id.tvSave);
    }

    /**
     * Implemented by the subclass to store and bind the ReductionViewModel; null is accepted.
     */
    public abstract void setViewModel(@Nullable promotion.ReductionViewModel viewModel);

    @Nullable
    public promotion.ReductionViewModel getViewModel() {
        return mViewModel;
    }
}
