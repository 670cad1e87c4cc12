/*
 * Holds the views of a spec editing section, a FrameLayout, a RecyclerView and two TextViews,
 * together with the SpecEditViewModel bound to it. The subclass passes the views to the
 * constructor in parameter order, which only stores them; the model comes in through the abstract
 * setViewModel and getViewModel reads mViewModel back, null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ToggleItemBinding: holds the views it passes in, in the same order.
 */
public abstract class ToggleItemBindingBase extends ViewDataBinding {
    @Bindable
    protected app.goodsedit.SpecEditViewModel mViewModel;
    @NonNull
    public final android.widget.FrameLayout flAddSpec;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSpec;
    @NonNull
    public final android.widget.TextView tvAddSpec;
    @NonNull
    public final android.widget.TextView tvBatchSet;

    /**
     * tvAddSpec and tvBatchSet share a type, so swapping them in the subclass call still compiles.
     */
    public ToggleItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flAddSpec
        , androidx.recyclerview.widget.RecyclerView rvSpec
        , android.widget.TextView tvAddSpec
        , android.widget.TextView tvBatchSet
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAddSpec = flAddSpec;
        this.rvSpec = rvSpec;
        this.tvAddSpec = tvAddSpec;
        this.tvBatchSet = tvBatchSet;
    }

    public abstract void setViewModel(@Nullable app.goodsedit.SpecEditViewModel viewModel);

    @Nullable
    public app.goodsedit.SpecEditViewModel getViewModel() {
        return mViewModel;
    }
}
