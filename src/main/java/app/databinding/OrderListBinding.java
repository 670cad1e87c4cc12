/*
 * Binds a DistributionGoodsFilterViewModel to a list screen that has sort buttons, a swipe-refresh
 * list and a filter panel. Selection state, text colors and one drawable come from three LiveData
 * values. In mDirtyFlags, bits 0x1, 0x2 and 0x4 stand for the order-by, loading and order-type
 * LiveData, 0x8 for the view model and 0x10 for a full invalidation. setCouponData, invalidateAll
 * and onFieldChange only set bits and request a rebind. executeBindings takes a snapshot of the
 * bits and clears them, re-reads and registers the LiveData of each dirty group, and writes only
 * the affected views. The two arrow icons depend on both the order-by and the order-type values.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cn.quatarel.widget.NToolbar;

import app.cashout.model.ViewBindingAdapter;
import app.distribution.DistributionGoodsFilterViewModel;
import app.core.BooleanLiveData;
import app.core.StringLiveData;
import com.cn.quatarel.R;

public class OrderListBinding extends CouponPageBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_toolbar, 9);
        sViewsWithIds.put(R.id.fl_search, 10);
        sViewsWithIds.put(R.id.tv_search, 11);
        sViewsWithIds.put(R.id.ll_sort, 12);
        sViewsWithIds.put(R.id.btn_sort_price, 13);
        sViewsWithIds.put(R.id.btn_filter, 14);
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.rv, 16);
        sViewsWithIds.put(R.id.fl_filter_container, 17);
        sViewsWithIds.put(R.id.bg_filter, 18);
        sViewsWithIds.put(R.id.cl_filter, 19);
        sViewsWithIds.put(R.id.scroll_view_filter, 20);
        sViewsWithIds.put(R.id.flex_source, 21);
        sViewsWithIds.put(R.id.divider_under_source, 22);
        sViewsWithIds.put(R.id.tv_price, 23);
        sViewsWithIds.put(R.id.et_min_price, 24);
        sViewsWithIds.put(R.id.et_max_price, 25);
        sViewsWithIds.put(R.id.divider_under_price, 26);
        sViewsWithIds.put(R.id.tv_tax, 27);
        sViewsWithIds.put(R.id.flex_tax, 28);
        sViewsWithIds.put(R.id.divider_under_tax, 29);
        sViewsWithIds.put(R.id.tv_class, 30);
        sViewsWithIds.put(R.id.flex_main_class, 31);
        sViewsWithIds.put(R.id.flex_sub_class, 32);
        sViewsWithIds.put(R.id.tv_reset, 33);
        sViewsWithIds.put(R.id.tv_do_filter, 34);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView actionIcon;

    public OrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 35-slot view array from the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, matching local field ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (NToolbar) bindings[9]
            , (View) bindings[18]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[19]
            , (View) bindings[26]
            , (View) bindings[22]
            , (View) bindings[29]
            , (EditText) bindings[25]
            , (EditText) bindings[24]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[10]
            , (RecyclerView) bindings[31]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[32]
            , (RecyclerView) bindings[28]
            , (LinearLayout) bindings[12]
            , (SwipeRefreshLayout) bindings[15]
            , (RecyclerView) bindings[16]
            , (ScrollView) bindings[20]
            , (TextView) bindings[30]
            , (TextView) bindings[34]
            , (TextView) bindings[23]
            , (TextView) bindings[33]
            , (TextView) bindings[11]
            , (TextView) bindings[27]
            );
        // The lookup tags of bound views are cleared once the views are captured. The views at
        // slots 0, 3, 4, 5, 7 and 8 are kept in this class's own fields; the base class holds the
        // rest.
        this.typeFourText.setTag(null);
        this.typeOneText.setTag(null);
        this.typeThreeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterText = (TextView) bindings[3];
        this.filterText.setTag(null);
        this.leftIcon = (ImageView) bindings[4];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[5];
        this.rightIcon.setTag(null);
        this.amountText = (TextView) bindings[7];
        this.amountText.setTag(null);
        this.actionIcon = (ImageView) bindings[8];
        this.actionIcon.setTag(null);
        setRootTag(root);
        // A full invalidation makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside masks 0x19, 0x1a and 0x1d, so the next pass recomputes all
                // groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the order-by LiveData, slot 1 loading and slot 2 order type, as registered in
        // executeBindings. The cast for slot 2 is unchecked.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((StringLiveData) object, fieldId);
            case 1 :
                return onStatusChanged((BooleanLiveData) object, fieldId);
            case 2 :
                return onKeywordChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(StringLiveData DetailState, int fieldId) {
        // Order-by bit 0x1 reaches both mask 0x19 (the sort texts and filterText) and mask 0x1d
        // (the arrow icons).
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
    public final boolean onStatusChanged(BooleanLiveData DetailState, int fieldId) {
        // Bit 0x2 lies only in mask 0x1a, so a loading change touches amountText and actionIcon
        // alone.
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
    public final boolean onKeywordChanged(MutableLiveData<String> DetailState, int fieldId) {
        // Bit 0x4 lies in mask 0x1d but not in 0x19. A change re-reads order-by to decide whether
        // order type matters, and does not recolor the sort texts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6 sets the view model; any other id returns false.
        boolean variableSet = true;
        if (6 == variableId) {
            setCouponData((DistributionGoodsFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponData(@Nullable DistributionGoodsFilterViewModel couponData) {
        // Bit 0x8 is in every group mask, so replacing the view model rebinds everything.
        this.couponData = couponData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that changes arriving during the pass set fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DistributionGoodsFilterViewModel couponData = this.couponData;
        StringLiveData couponDataOrderBy = null;
        java.lang.String couponDataOrderByGetValue = null;
        boolean couponDataOrderByGetValueContentEquals4 = false;
        boolean couponDataOrderByGetValueContentEquals1 = false;
        boolean couponDataOrderByGetValueContentEquals3 = false;
        boolean couponDataOrderByGetValueContentEquals2 = false;
        int typeFourTextColor = 0;
        int typeOneTextColor = 0;
        int typeThreeTextColor = 0;
        int filterTextColor = 0;
        BooleanLiveData couponDataLoading = null;
        boolean androidxDatabindingVieDataBindingSafeUnboxCouponDataLoadingGetValue = false;
        int amountTextColor = 0;
        Drawable actionIconDrawable = null;
        LiveData<String> couponDataOrderType = null;
        java.lang.String couponDataOrderTypeGetValue = null;
        boolean couponDataOrderTypeGetValueContentEquals1 = false;
        boolean couponDataOrderTypeGetValueEquals2 = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1dL) != 0) {

                    // With no view model the LiveData is null. That drops the observer at slot 0
                    // and leaves every order-by comparison false.
                    couponDataOrderBy = (couponData != null) ? couponData.getOrderBy() : null;
                    updateLiveDataRegistration(0, couponDataOrderBy);

                    couponDataOrderByGetValue = couponDataOrderBy != null ? couponDataOrderBy.getValue() : null;
                // The "4", "1" and "3" comparisons and their colors are needed only for the sort
                // texts. They therefore run under mask 0x19 and stay false on a change to order
                // type alone.
                if((dirtyFlags & 0x19L) != 0) {
                    if(couponDataOrderByGetValue != null) {
                        couponDataOrderByGetValueContentEquals4 = couponDataOrderByGetValue.contentEquals("4");
                        couponDataOrderByGetValueContentEquals1 = couponDataOrderByGetValue.contentEquals("1");
                        couponDataOrderByGetValueContentEquals3 = couponDataOrderByGetValue.contentEquals("3");
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(couponDataOrderByGetValueContentEquals4) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(couponDataOrderByGetValueContentEquals1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(couponDataOrderByGetValueContentEquals3) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // A matching sort text gets main_color and the others get color_333333.
                    // Example: order-by "3" colors typeThreeText main_color, and typeOneText and
                    // typeFourText color_333333.
                    typeFourTextColor = couponDataOrderByGetValueContentEquals4 ? ViewDataBinding.getColorFromResource(typeFourText, R.color.main_color) : ViewDataBinding.getColorFromResource(typeFourText, R.color.color_333333);
                    typeOneTextColor = couponDataOrderByGetValueContentEquals1 ? ViewDataBinding.getColorFromResource(typeOneText, R.color.main_color) : ViewDataBinding.getColorFromResource(typeOneText, R.color.color_333333);
                    typeThreeTextColor = couponDataOrderByGetValueContentEquals3 ? ViewDataBinding.getColorFromResource(typeThreeText, R.color.main_color) : ViewDataBinding.getColorFromResource(typeThreeText, R.color.color_333333);
                }
                if(couponDataOrderByGetValue != null) {
                    // The "2" comparison runs on every mask 0x1d pass because it both colors
                    // filterText and decides whether order type is read below.
                    couponDataOrderByGetValueContentEquals2 = couponDataOrderByGetValue.contentEquals("2");
                }
                if((dirtyFlags & 0x1dL) != 0) {
                    if(couponDataOrderByGetValueContentEquals2) {
                            // Bits 0x4000 and 0x10000 are set only here, on order-by "2", and they
                            // alone open the order-type block further down.
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(couponDataOrderByGetValueContentEquals2) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // filterText follows the same color rule, keyed on order-by "2".
                    filterTextColor = couponDataOrderByGetValueContentEquals2 ? ViewDataBinding.getColorFromResource(filterText, R.color.main_color) : ViewDataBinding.getColorFromResource(filterText, R.color.color_333333);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // The loading LiveData is registered at slot 1, and a null value unboxes to
                    // false.
                    couponDataLoading = (couponData != null) ? couponData.getLoading() : null;
                    updateLiveDataRegistration(1, couponDataLoading);

                    androidxDatabindingVieDataBindingSafeUnboxCouponDataLoadingGetValue = ViewDataBinding.safeUnbox(couponDataLoading != null ? couponDataLoading.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingVieDataBindingSafeUnboxCouponDataLoadingGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // True gives main_color and main_ic_zp_shou_qi; false gives color_333333 and
                    // main_ic_zp_zhan_kai.
                    amountTextColor = androidxDatabindingVieDataBindingSafeUnboxCouponDataLoadingGetValue ? ViewDataBinding.getColorFromResource(amountText, R.color.main_color) : ViewDataBinding.getColorFromResource(amountText, R.color.color_333333);
                    actionIconDrawable = AppCompatResources.getDrawable(actionIcon.getContext(), androidxDatabindingVieDataBindingSafeUnboxCouponDataLoadingGetValue ? R.drawable.main_ic_zp_shou_qi : R.drawable.main_ic_zp_zhan_kai);
            }
        }
        // orderType is only read while orderBy is "2"
        if ((dirtyFlags & 0x14000L) != 0) {
                couponDataOrderType = (couponData != null) ? couponData.getOrderType() : null;
                updateLiveDataRegistration(2, couponDataOrderType);

                couponDataOrderTypeGetValue = couponDataOrderType != null ? couponDataOrderType.getValue() : null;
                // Order type "1" selects the left icon and "2" the right one. A null value or any
                // other string selects neither.
                if ((dirtyFlags & 0x10000L) != 0 && couponDataOrderTypeGetValue != null) {
                        couponDataOrderTypeGetValueContentEquals1 = couponDataOrderTypeGetValue.contentEquals("1");
                }
                if ((dirtyFlags & 0x4000L) != 0 && couponDataOrderTypeGetValue != null) {
                        couponDataOrderTypeGetValueEquals2 = couponDataOrderTypeGetValue.equals("2");
                }
        }
        // When order-by is not "2", or the pass lies outside mask 0x1d, both icon flags are forced
        // false. Example: order-by "2" with order type "2" selects rightIcon only. Switching
        // order-by to "1" then deselects both arrows while order type keeps its value.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (!couponDataOrderByGetValueContentEquals2) {
                couponDataOrderTypeGetValueEquals2 = false;
                couponDataOrderTypeGetValueContentEquals1 = false;
            }
        }
        else {
            couponDataOrderTypeGetValueEquals2 = false;
            couponDataOrderTypeGetValueContentEquals1 = false;
        }
        // Each sort text receives its comparison result through setTextSelected, plus the color
        // derived from that result; all four share mask 0x19.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapter.setTextSelected(this.typeFourText, couponDataOrderByGetValueContentEquals4);
            this.typeFourText.setTextColor(typeFourTextColor);
            ViewBindingAdapter.setTextSelected(this.typeOneText, couponDataOrderByGetValueContentEquals1);
            this.typeOneText.setTextColor(typeOneTextColor);
            ViewBindingAdapter.setTextSelected(this.typeThreeText, couponDataOrderByGetValueContentEquals3);
            this.typeThreeText.setTextColor(typeThreeTextColor);
            ViewBindingAdapter.setTextSelected(this.filterText, couponDataOrderByGetValueContentEquals2);
            this.filterText.setTextColor(filterTextColor);
        }
        // The arrow icons are rewritten on every mask 0x1d pass, including a change to order type
        // alone.
        if ((dirtyFlags & 0x1dL) != 0) {

            ViewBindingAdapter.setTextSelected(this.leftIcon, couponDataOrderTypeGetValueContentEquals1);
            ViewBindingAdapter.setTextSelected(this.rightIcon, couponDataOrderTypeGetValueEquals2);
        }
        // amountText and actionIcon follow the loading value under mask 0x1a.
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapter.setTextSelected(this.amountText, androidxDatabindingVieDataBindingSafeUnboxCouponDataLoadingGetValue);
            this.amountText.setTextColor(amountTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.actionIcon, actionIconDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
