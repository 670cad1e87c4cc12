/*
 * Binds a BalanceDetailViewModel2 to a layout that has a toolbar, a list and a filter panel, and
 * drives an icon, a text color and two texts from four LiveData values. Setting the view model,
 * invalidating, or a change in any LiveData registered during a pass only sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then takes a snapshot of the bits, clears them,
 * recomputes only the values whose group of bits is dirty, and writes those values to the views.
 * Bits 0x1 to 0x8 stand for the loading, start-time, min-price and max-price LiveData. Bit 0x10
 * stands for the view model and 0x20 for a full invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

import app.balance.detail.BalanceDetailViewModel2;
import app.core.BooleanLiveData;
import app.core.StringLiveData;
import com.cn.quatarel.R;

public class BillDetailBinding extends CouponDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_toolbar, 5);
        sViewsWithIds.put(R.id.cl_income_and_expenses_detail, 6);
        sViewsWithIds.put(R.id.rl_time, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.rv_income_and_expenses_list, 9);
        sViewsWithIds.put(R.id.fl_filter_container, 10);
        sViewsWithIds.put(R.id.bg_filter, 11);
        sViewsWithIds.put(R.id.cl_filter, 12);
        sViewsWithIds.put(R.id.scroll_view_filter, 13);
        sViewsWithIds.put(R.id.tv_income_and_expenses_type, 14);
        sViewsWithIds.put(R.id.flex_income_and_expenses_type, 15);
        sViewsWithIds.put(R.id.divider_under_source, 16);
        sViewsWithIds.put(R.id.tv_income_and_expenses_transaction, 17);
        sViewsWithIds.put(R.id.flex_income_and_expenses_transaction, 18);
        sViewsWithIds.put(R.id.divider_under_type, 19);
        sViewsWithIds.put(R.id.tv_price, 20);
        sViewsWithIds.put(R.id.et_min_price, 21);
        sViewsWithIds.put(R.id.et_max_price, 22);
        sViewsWithIds.put(R.id.divider_under_price, 23);
        sViewsWithIds.put(R.id.tv_order_sn, 24);
        sViewsWithIds.put(R.id.et_order_sn, 25);
        sViewsWithIds.put(R.id.divider_under_order_sn, 26);
        sViewsWithIds.put(R.id.tv_order_class, 27);
        sViewsWithIds.put(R.id.flex_order_class, 28);
        sViewsWithIds.put(R.id.tv_reset, 29);
        sViewsWithIds.put(R.id.tv_do_filter, 30);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView summaryText;

    public BillDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 31-slot array, putting id-mapped
        // views at the slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public BillDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many observed fields this binding tracks, matching local
        // field ids 0 to 3 in onFieldChange. Each cast must match the view type at that slot in
        // the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 4
            , (NToolbar) bindings[5]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[26]
            , (View) bindings[23]
            , (View) bindings[16]
            , (View) bindings[19]
            , (EditText) bindings[22]
            , (EditText) bindings[21]
            , (EditText) bindings[25]
            , (FrameLayout) bindings[10]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[28]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (ScrollView) bindings[13]
            , (TextView) bindings[30]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[27]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[29]
            , (TextView) bindings[1]
            );
        // The tags on the bound views were used only to find them during mapping, so they are
        // cleared once the views are captured.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText = (TextView) bindings[4];
        this.summaryText.setTag(null);
        this.countText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so that the first executeBindings fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside all three group masks used by executeBindings (0x31, 0x32 and
                // 0x3c), so the next pass recomputes every group.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, including bits added by setDetailState or by
            // a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // loading, 1 start time, 2 min price and 3 max price. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onModeChanged((BooleanLiveData) object, fieldId);
            case 1 :
                return onIncomeChanged((StringLiveData) object, fieldId);
            case 2 :
                return onTotalChanged((StringLiveData) object, fieldId);
            case 3 :
                return onExpenseChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onModeChanged(BooleanLiveData DetailState, int fieldId) {
        // Only fieldId 0, a change to the LiveData's value, sets bit 0x1, which selects the icon
        // and count-color group. Other field ids return false and leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIncomeChanged(StringLiveData DetailState, int fieldId) {
        // Slot 1 holds the start-time LiveData, so its bit 0x2 rebinds only footerText through
        // mask 0x32.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTotalChanged(StringLiveData DetailState, int fieldId) {
        // Bits 0x4 and 0x8 both fall under mask 0x3c, so a change to either price LiveData
        // rebuilds the whole summary string.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onExpenseChanged(StringLiveData DetailState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDetailState((BalanceDetailViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailState(@Nullable BalanceDetailViewModel2 DetailState) {
        // Bit 0x10 is in every group mask, so a new view model, or null, rebinds all views and
        // re-registers all four LiveData.
        this.detailState = DetailState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceDetailViewModel2 DetailState = detailState;
        java.lang.String DetailStateStartTimeStateGetValue = null;
        java.lang.String androidStringRow = null;
        int androidColorMainColorLoadingCountTextJavaLangObjectNullGetColorNotLoadingCountText = 0;
        boolean androidxDatabindingVieDataBindingSafeUnboxDetailStateGetLoadingGetValue = false;
        Drawable androidxAppcompatContentResResourcesGetDrawableIconImageGetContextAndroidRDrawableMainIcZpShouQiAndroidRDrawableMainIcZpZhanKai = null;
        BooleanLiveData DetailStateLoading = null;
        StringLiveData DetailStateStartTimeState = null;
        StringLiveData DetailStateMinPriceState = null;
        StringLiveData DetailStateMaxPriceState = null;
        java.lang.String DetailStateMaxPriceStateGetValue = null;
        java.lang.String DetailStateMinPriceStateGetValue = null;
        java.lang.String androidStringRowAndroidStringRow = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    // With no view model the LiveData is null, and registering null at slot 0
                    // drops the observer on the previous loading LiveData.
                    DetailStateLoading = (DetailState != null) ? DetailState.getLoading() : null;
                    updateLiveDataRegistration(0, DetailStateLoading);
                    // safeUnbox turns a null Boolean into false, so a missing view model or a
                    // value not yet set shows the not-loading state.
                    androidxDatabindingVieDataBindingSafeUnboxDetailStateGetLoadingGetValue = ViewDataBinding.safeUnbox(DetailStateLoading != null ? DetailStateLoading.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingVieDataBindingSafeUnboxDetailStateGetLoadingGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // True picks main_color and false picks color_333333; both are resolved
                    // against countText's resources.
                    androidColorMainColorLoadingCountTextJavaLangObjectNullGetColorNotLoadingCountText = androidxDatabindingVieDataBindingSafeUnboxDetailStateGetLoadingGetValue ? ViewDataBinding.getColorFromResource(countText, R.color.main_color) : ViewDataBinding.getColorFromResource(countText, R.color.color_333333);


                    // The same flag picks the drawable: main_ic_zp_shou_qi while true,
                    // main_ic_zp_zhan_kai while false.
                    androidxAppcompatContentResResourcesGetDrawableIconImageGetContextAndroidRDrawableMainIcZpShouQiAndroidRDrawableMainIcZpZhanKai = AppCompatResources.getDrawable(iconImage.getContext(), androidxDatabindingVieDataBindingSafeUnboxDetailStateGetLoadingGetValue ? R.drawable.main_ic_zp_shou_qi : R.drawable.main_ic_zp_zhan_kai);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    DetailStateStartTimeState = (DetailState != null) ? DetailState.getStartTimeState() : null;
                    updateLiveDataRegistration(1, DetailStateStartTimeState);
                    // A null start-time value is passed on to footerText as null text.
                    DetailStateStartTimeStateGetValue = DetailStateStartTimeState != null ? DetailStateStartTimeState.getValue() : null;
            }
            if ((dirtyFlags & 0x3cL) != 0) {


                    DetailStateMinPriceState = (DetailState != null) ? DetailState.getMinPriceState() : null;
                    DetailStateMaxPriceState = (DetailState != null) ? DetailState.getMaxPriceState() : null;
                    // Both price LiveData are registered together because a change in either must
                    // rebuild the combined string.
                    updateLiveDataRegistration(2, DetailStateMinPriceState);
                    updateLiveDataRegistration(3, DetailStateMaxPriceState);


                    DetailStateMinPriceStateGetValue = DetailStateMinPriceState != null ? DetailStateMinPriceState.getValue() : null;
                    DetailStateMaxPriceStateGetValue = DetailStateMaxPriceState != null ? DetailStateMaxPriceState.getValue() : null;


                    // Java string concatenation writes a null value as the text null. Example: min
                    // "10" and max "25" give 收入：10   支出：25, with three spaces before the second
                    // label.
                    androidStringRow = ("收入：") + (DetailStateMinPriceStateGetValue);


                    androidStringRowAndroidStringRow = (androidStringRow) + ("   支出：");


                    androidStringRowAndroidStringRow = (androidStringRowAndroidStringRow) + (DetailStateMaxPriceStateGetValue);
            }
        }
        // Views are written only after all values are computed, and only for the groups whose bits
        // were set in the snapshot.
        if ((dirtyFlags & 0x31L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconImage, androidxAppcompatContentResResourcesGetDrawableIconImageGetContextAndroidRDrawableMainIcZpShouQiAndroidRDrawableMainIcZpZhanKai);
            this.countText.setTextColor(androidColorMainColorLoadingCountTextJavaLangObjectNullGetColorNotLoadingCountText);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            TextViewBindingAdapter.setText(this.summaryText, androidStringRowAndroidStringRow);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, DetailStateStartTimeStateGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
