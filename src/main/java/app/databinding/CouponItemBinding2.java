/*
 * Binds one coupon entity to a list row: its name, amount, threshold, use type, time, remaining
 * count and chosen count texts, plus the click state and tint of a plus button and a minus button.
 * setCoupon and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock. If either bit was set, it reads every
 * value from the entity again and writes all views in one pass. The minus button is disabled at a
 * count of 1, and the plus button when the count equals the remaining count or nothing remains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cn.quatarel.R;

import com.cn.quatarel.repository.entity.CouponListEntity;

public class CouponItemBinding2 extends CouponBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 to 14 of the bindings array. Slots 0 to 9 hold the root and
        // the views found by tag, which is why mapBindings is called with a size of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block_coupon_status, 10);
        sViewsWithIds.put(R.id.iv_coupon_status, 11);
        sViewsWithIds.put(R.id.block_coupon_info, 12);
        sViewsWithIds.put(R.id.tv_currency, 13);
        sViewsWithIds.put(R.id.iv_delete_coupon, 14);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CouponItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Only the tagged views in slots 0 to 9 get their tag cleared here, once mapBindings has
        // read it. The id-mapped views in slots 10 to 14 keep theirs.
        this.plusImage.setTag(null);
        this.minusImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        this.remainingText.setTag(null);
        this.timeText.setTag(null);
        this.thresholdText.setTag(null);
        this.useTypeText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first rebind it requests finds all views
        // ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a new coupon. executeBindings
                // treats both the same way through its 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the coupon variable. Any other id leaves state untouched and returns false, so
        // the caller can tell the variable is unknown here.
        if (2 == variableId) {
            setCoupon((CouponListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable CouponListEntity Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a coupon set during a rebind is picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so a setCoupon from another thread in the middle of this run
        // cannot mix values from two coupons.
        CouponListEntity coupon = mCoupon;
        String amountTxt = null;
        int plusTint = 0;
        long couponDirty = dirtyFlags & 0x3L;
        int remainingCount;
        String timeTxt;
        boolean minusClickable;
        boolean countDiffers;
        boolean countMatches;
        String remainingTxt;
        int minusTint;
        String countTxt;
        String useTypeTxt;
        String name;
        String thresholdTxt;

        if (couponDirty != 0) {
            int count;
            if (coupon != null) {
                remainingCount = coupon.getRemainingCount();
                amountTxt = coupon.getAmountTxt();
                timeTxt = coupon.getTimeTxt();
                useTypeTxt = coupon.getUseTypeTxt();
                name = coupon.getName();
                thresholdTxt = coupon.getThresholdTxt();
                count = coupon.getCount();
            } else {
                timeTxt = null;
                useTypeTxt = null;
                name = null;
                thresholdTxt = null;
                count = 0;
                remainingCount = 0;
            }
            String remainingPrefix = "\u5269\u4f59\uff1a" + remainingCount;
            // Example: a count of 1 with 3 remaining makes the minus button unclickable and grey,
            // while countDiffers is true.
            minusClickable = count != 1;
            countDiffers = count != remainingCount;
            countTxt = "" + count;
            countMatches = count == remainingCount;
            boolean singleCount = count == 1;
            if (couponDirty != 0) {
                // Bits 0x4 to 0x200 exist only in this local copy and record which branch each
                // test took. Of these, 0x10 and 0x200 gate the plus-button checks below.
                dirtyFlags |= countDiffers ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= countMatches ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= singleCount ? 0x8L : 0x4L;
            }
            // The remaining label is a fixed prefix, the remaining number and a fixed suffix. For
            // example, a remaining count of 3 puts 3 between the two.
            remainingTxt = remainingPrefix + "\u5f20";
            minusTint = ViewDataBinding.getColorFromResource(this.minusImage,
                    singleCount ? R.color.color_cccccc : R.color.main_color);
        } else {
            amountTxt = null;
            timeTxt = null;
            remainingTxt = null;
            useTypeTxt = null;
            name = null;
            thresholdTxt = null;
            countTxt = null;
            minusTint = 0;
            countMatches = false;
            remainingCount = 0;
            minusClickable = false;
            countDiffers = false;
        }
        // the plus button is greyed out once every remaining coupon is taken or none remain
        boolean plusDisabled = (dirtyFlags & 0x10L) != 0 && remainingCount == 0;
        // Bit 0x200 was set only when the count differs from the remaining count, so plusAvailable
        // needs both a differing count and at least one coupon left.
        boolean plusAvailable = (dirtyFlags & 0x200L) != 0 && remainingCount != 0;
        long plusDirty = dirtyFlags & 0x3L;
        boolean plusClickable;
        if (plusDirty != 0) {
            // Example: a count of 3 with 3 remaining sets plusDisabled here, so plus turns grey
            // and plusClickable stays false. A count of 1 with 3 remaining leaves it false, giving
            // the main color and a clickable plus.
            if (countMatches) {
                plusDisabled = true;
            }
            plusClickable = countDiffers && plusAvailable;
            if (plusDirty != 0) {
                dirtyFlags |= plusDisabled ? 0x80L : 0x40L;
            }
            plusTint = ViewDataBinding.getColorFromResource(this.plusImage,
                    plusDisabled ? R.color.color_cccccc : R.color.main_color);
        } else {
            plusClickable = false;
        }
        // Every view is written together whenever the coupon changed or everything was
        // invalidated. No view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            this.plusImage.setClickable(plusClickable);
            this.minusImage.setClickable(minusClickable);
            TextViewBindingAdapter.setText(this.amountText, amountTxt);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.remainingText, remainingTxt);
            TextViewBindingAdapter.setText(this.timeText, timeTxt);
            TextViewBindingAdapter.setText(this.thresholdText, thresholdTxt);
            TextViewBindingAdapter.setText(this.useTypeText, useTypeTxt);
            TextViewBindingAdapter.setText(this.countText, countTxt);
            // Image tint lists are set only on API 21 and later. Older builds skip the tint and
            // only get the click state.
            if (getBuildSdkInt() >= 21) {
                this.plusImage.setImageTintList(Converters.convertColorToColorStateList(plusTint));
                this.minusImage.setImageTintList(Converters.convertColorToColorStateList(minusTint));
            }
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 0x2 before any
     * rebind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
