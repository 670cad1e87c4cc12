/*
 * Holds the views of one rights row, a CheckedTextView, two ImageViews and three TextViews,
 * together with the RightsItem bound to it. The subclass passes the views in parameter order to
 * the constructor, which only stores them, and implements setItemState; getItemState reads the
 * field back, null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of CheckItemBinding: holds the views it passes in, in the same order.
 */
public abstract class ItemBindingBase2 extends ViewDataBinding {
    /**
     * The property is named itemState, so its accessors are setItemState and getItemState; it
     * holds one RightsItem, a type nested in RightsCancelViewModel.
     */
    @Bindable
    protected app.verify2.RightsCancelViewModel.RightsItem itemState;
    @NonNull
    public final android.widget.CheckedTextView checkView;
    @NonNull
    public final android.widget.ImageView addIcon;
    @NonNull
    public final android.widget.ImageView reduceIcon;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView remainText;
    @NonNull
    public final android.widget.TextView timeRangeText;

    /**
     * addIcon and reduceIcon share a type, as do the three TextViews, so a swapped argument in the
     * subclass call compiles and binds the wrong view.
     */
    public ItemBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckedTextView checkView
        , android.widget.ImageView addIcon
        , android.widget.ImageView reduceIcon
        , android.widget.TextView countText
        , android.widget.TextView remainText
        , android.widget.TextView timeRangeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkView = checkView;
        this.addIcon = addIcon;
        this.reduceIcon = reduceIcon;
        this.countText = countText;
        this.remainText = remainText;
        this.timeRangeText = timeRangeText;
    }

    public abstract void setItemState(@Nullable app.verify2.RightsCancelViewModel.RightsItem itemState);

    @Nullable
    public app.verify2.RightsCancelViewModel.RightsItem getItemState() {
        return itemState;
    }
}
