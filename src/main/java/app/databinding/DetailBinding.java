/*
 * Holds a date block and a recycler list, plus the record view model bound to them. A subclass
 * supplies both views and implements setModel, and getModel reads back what it stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of DetailBinding2: holds the views it passes in, in the same order.
 */
public abstract class DetailBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setModel assigns it through this.model, which it must use because
     * the parameter shares the name.
     */
    @Bindable
    protected app.verify2.VerifyRecordViewModel model;
    @NonNull
    public final android.widget.FrameLayout blockDate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout blockDate
        , androidx.recyclerview.widget.RecyclerView rv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockDate = blockDate;
        // The constructor parameter is named rv but is stored as rvData, so code outside refers to
        // the list as rvData.
        this.rvData = rv;
    }

    public abstract void setModel(@Nullable app.verify2.VerifyRecordViewModel model);

    @Nullable
    public app.verify2.VerifyRecordViewModel getModel() {
        return model;
    }
}
