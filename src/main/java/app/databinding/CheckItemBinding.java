/*
 * Binds one RightsCancelViewModel.RightsItem to a list row. Name, card name, remaining text and
 * time range go to text views, the checked state and whether maxTimes is positive go to a
 * CheckedTextView, the verify count goes to a counter, and two observable flags tint the add and
 * reduce icons. Setters and observable callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later snapshots the bits, reads the item, re-registers observers for the
 * affected groups, and writes only the views those bits cover. Bit 0x10 marks a new item and 0x20
 * a full refresh, and both refresh every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.verify2.RightsCancelViewModel;
import com.cn.quatarel.R;

public class CheckItemBinding extends ItemBindingBase2  {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve for this row.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings locates views only by their binding tags and consults no id-to-index
     * table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    // dirty flag: 0x1-0x8 observable fields, 0x10 itemState variable, 0x20 full rebind
    public  long dirtyFlags = -0x1L;

    /**
     * Inflation entry point: mapBindings scans root for 9 tagged views and returns them in an
     * array indexed by tag, which the next constructor unpacks.
     */
    public CheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 sizes the observer table for the four observable slots handled in
        // onFieldChange. The six views passed up are read back below as checkView, the two icons
        // and the text views.
        super(bindingComponent, root, 4
            , (CheckedTextView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clearing each view's tag removes the binding markers mapBindings relied on once the
        // views have been found.
        this.checkView.setTag(null);
        this.addIcon.setTag(null);
        this.reduceIcon.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.remainText.setTag(null);
        this.timeRangeText.setTag(null);
        // setRootTag attaches this binding to root so it can be looked up from the view later.
        // invalidateAll then schedules the first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x20, the full-refresh bit that every update
                // mask in executeBindings includes, so the next pass rewrites each view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists whenever any dirty bit is set. The check uses the same lock as
            // the writers.
            if (dirtyFlags != 0) {
                return true;
            }
        }
         return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the item, is accepted. Any other id leaves state untouched and
        // returns false, so the caller knows it was not handled.
        if (2 == variableId) {
            setItemState((RightsCancelViewModel.RightsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable RightsCancelViewModel.RightsItem ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Bit 0x10 is covered by every update mask, so a new item, or null, refreshes all
            // views and swaps all four observer registrations on the next pass.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot given to updateRegistration to its dirty bit. Slot 0 (getCanAddCount) sets
        // 0x1, slot 1 (getChecked) sets 0x2, slot 2 (getVerifyTimes) sets 0x4 and slot 3
        // (getCanReduceCount) sets 0x8. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 3 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onCheckedChanged(ObservableBoolean ItemStateChecked, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, marks the slot dirty;
        // returning true lets the base class schedule a rebind. Bit 0x1 reaches only the 0x31
        // block, so this retints addIcon.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onEnabledChanged(ObservableBoolean ItemStateSelected, int fieldId) {
        // Bit 0x2 reaches only the 0x32 block, so a change here rewrites the checked state of
        // checkView and nothing else.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        return true;
    }
    public final boolean onCountChanged(ObservableInt ItemStateCount, int fieldId) {
        // Bit 0x4 reaches only the 0x34 block, which turns the new count into text for countText.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        return true;
    }
    public final boolean onSelectedChanged(ObservableBoolean ItemStateEnabled, int fieldId) {
        // Bit 0x8 reaches only the 0x38 block, which retints reduceIcon.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change arriving while views are being
        // written therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one item. Each local below keeps its
        // default (null, 0 or false) when the item or an observable is null.
        RightsCancelViewModel.RightsItem itemState = this.itemState;
        int ItemStateVerifyTimesJavaLangStringValueOf0 = 0;
        CharSequence ItemStateTimeRangeText = null;
        ObservableInt ItemStateVerifyTimes = null;
        ObservableBoolean ItemStateCanReduceCount = null;
        boolean ItemStateChecked = false;
        int ItemStateMaxTimes = 0;
        boolean ItemStateMaxTimesInt0 = false;
        boolean ItemStateCanAddCount = false;
        String ItemStateItemName = null;
        String ItemStateCardName = null;
        int ItemStateCanAddCountTint = 0;
        ObservableBoolean ItemState = null;
        ObservableBoolean ItemStateCanAddCount2 = null;
        String IntegerToStringItemStateVerifyTimesGet = null;
        boolean ItemStateCanReduceCountGet = false;
        CharSequence ItemStateRemainText = null;
        int ItemStateCanReduceCountTint = 0;

        // 0x3f covers all six change bits; with none set, the pass writes nothing.
        if (((dirtyFlags & 0x3fL) != 0)) {



                // Plain getters are not observed, so they are re-read only for a new item or a
                // full refresh. Example: getMaxTimes() of 3 gives true and enables checkView,
                // while 0, or a null item, disables it.
                if (((dirtyFlags & 0x30L) != 0)) {
                        if (itemState != null) {
                            // read ItemState.getTimeRangeText()
                            ItemStateTimeRangeText = itemState.getTimeRangeStr();
                            // read ItemState.getMaxTimes()
                            ItemStateMaxTimes = itemState.getMaxTimes();
                            // read ItemState.getItemName()
                            ItemStateItemName = itemState.getName();
                            // read ItemState.getRemainText()
                            ItemStateRemainText = itemState.getRemainTimesStr();
                            // read ItemState.getCardName()
                            ItemStateCardName = itemState.getCardName();
                        }


                        // read ItemState.getMaxTimes() > 0
                        ItemStateMaxTimesInt0 = (ItemStateMaxTimes) > (0);
                }
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (itemState != null) {
                            // read ItemState.getCanAddCount()
                            ItemStateCanAddCount2 = itemState.getCanAddCount();
                        }
                        // Moves the slot 0 listener to the current observable, or drops it when
                        // null, so changes on a previous item's field no longer dirty this row.
                        updateRegistration(0, ItemStateCanAddCount2);


                        if (ItemStateCanAddCount2 != null) {
                            // read ItemState.getCanAddCount().get()
                            ItemStateCanAddCount = ItemStateCanAddCount2.get();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(ItemStateCanAddCount) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // Example: canAddCount true picks R.color.main_color, while false or a
                        // missing observable picks R.color.color_999999. The color is resolved
                        // through addIcon.
                        ItemStateCanAddCountTint = ((ItemStateCanAddCount) ? (getColorFromResource(addIcon, R.color.main_color)) : (getColorFromResource(addIcon, R.color.color_999999)));
                }
                if (((dirtyFlags & 0x32L) != 0)) {
                        if (itemState != null) {
                            // read ItemState.getChecked()
                            ItemState = itemState.getChecked();
                        }
                        // Slot 1 follows getChecked(); a null observable leaves checked false.
                        updateRegistration(1, ItemState);


                        if (ItemState != null) {
                            // read ItemState.getChecked().get()
                            ItemStateChecked = ItemState.get();
                        }
                }
                if (((dirtyFlags & 0x34L) != 0)) {
                        if (itemState != null) {
                            // read ItemState.getVerifyTimes()
                            ItemStateVerifyTimes = itemState.getVerifyTimes();
                        }
                        updateRegistration(2, ItemStateVerifyTimes);


                        // A null getVerifyTimes() leaves the count at 0, so countText shows "0"; a
                        // value of 12 shows "12".
                        if (ItemStateVerifyTimes != null) {
                            // read ItemState.getVerifyTimes().get()
                            ItemStateVerifyTimesJavaLangStringValueOf0 = ItemStateVerifyTimes.get();
                        }


                        // read String.valueOf(ItemState.getVerifyTimes().get())
                        IntegerToStringItemStateVerifyTimesGet = String.valueOf(ItemStateVerifyTimesJavaLangStringValueOf0);
                }
                if (((dirtyFlags & 0x38L) != 0)) {
                        if (itemState != null) {
                            // read ItemState.getCanReduceCount()
                            ItemStateCanReduceCount = itemState.getCanReduceCount();
                        }
                        updateRegistration(3, ItemStateCanReduceCount);


                        if (ItemStateCanReduceCount != null) {
                            // read ItemState.getCanReduceCount().get()
                            ItemStateCanReduceCountGet = ItemStateCanReduceCount.get();
                        }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(ItemStateCanReduceCountGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // Same color choice as addIcon, driven by getCanReduceCount().
                        ItemStateCanReduceCountTint = ((ItemStateCanReduceCountGet) ? (getColorFromResource(reduceIcon, R.color.main_color)) : (getColorFromResource(reduceIcon, R.color.color_999999)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.checkView.setEnabled(ItemStateMaxTimesInt0);
            // These writes share the 0x30 guard with the getter reads, so the title, subtitle,
            // remaining and range texts change only for a new item or a full refresh.
            TextViewBindingAdapter.setText(this.titleText, ItemStateItemName);
            TextViewBindingAdapter.setText(this.subtitleText, ItemStateCardName);
            TextViewBindingAdapter.setText(this.remainText, ItemStateRemainText);
            TextViewBindingAdapter.setText(this.timeRangeText, ItemStateTimeRangeText);
        }
        // The checked state follows bit 0x2 as well as the 0x30 bits.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.checkView.setChecked(ItemStateChecked);
        }
        // setImageTintList exists only from API level 21, so on older devices the icons keep their
        // default tint.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {

                this.reduceIcon.setImageTintList(Converters.convertColorToColorStateList(ItemStateCanReduceCountTint));
            }
        }
        // addIcon's tint is applied on bit 0x1 or a new item, under the same API 21 limit.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {

                this.addIcon.setImageTintList(Converters.convertColorToColorStateList(ItemStateCanAddCountTint));
            }
        }
        // The count text updates on bit 0x4 or a new item.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.countText, IntegerToStringItemStateVerifyTimesGet);
        }
    }
}
