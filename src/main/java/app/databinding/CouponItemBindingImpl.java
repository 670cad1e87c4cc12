/*
 * Fills a coupon list row from a CouponListEntity. setCoupon, or setVariable with id 2, stores the
 * entity, sets dirty flag 0x1 and requests a rebind. executeBindings later reads the entity's
 * getters and writes the results into the row's views. The constructors resolve the row's views
 * from the inflated root into a twelve-slot array, hand them to the parent and clear their tags.
 * mDirtyFlags is the state shared between the setters and executeBindings, and it is read and
 * written under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cashout.model.ViewBindingAdapter;

import com.cn.quatarel.R;
import com.cn.quatarel.repository.entity.CouponListEntity;

public class CouponItemBindingImpl extends CouponItemBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps three view ids to slots 9, 10 and 11 of the bindings array. The other slots the
        // constructor reads are resolved by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectLayout, 9);
        sViewsWithIds.put(R.id.rightLayout, 10);
        sViewsWithIds.put(R.id.statusLayout, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Resolves root into an array of 12 slots, enough for indices 0 to 11 read by the array
     * constructor, and delegates to that constructor.
     */
    public CouponItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the resolved views to the parent by position with a local field count of 0, since
        // no observable fields are tracked. Index 0, the root RelativeLayout, is kept in this
        // class instead.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view that executeBindings writes to has its tag reset to null once it has been cast
        // and stored.
        this.checkedText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        this.remainingText.setTag(null);
        this.timeText.setTag(null);
        this.thresholdText.setTag(null);
        this.useTypeText.setTag(null);
        this.stateView.setTag(null);
        // setRootTag links root back to this binding. invalidateAll then sets flag 0x2 and
        // requests the first rebind, so the row is filled once even before any coupon is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which folds in any pending 0x1. That is harmless
                // because executeBindings treats both bits alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it comes from setCoupon or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the coupon variable. Any other id leaves the binding untouched and returns
        // false. A value of the wrong type makes the cast throw ClassCastException.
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
        // The field is written before the flag is raised, and executeBindings reads coupon after
        // taking the flags, so a pass started by this call sees the new entity.
        this.coupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, the same id setVariable accepts, then schedules the
        // rebind that runs executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setCoupon arriving after this point
        // therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coupondetailRemainingCount = null;
        java.lang.String coupondetailThresholdTxt = null;
        int coupondetailRemainingCount2 = 0;
        java.lang.String coupondetailAmountTxt = null;
        boolean coupondetailChecked = false;
        boolean coupondetailPublicClaimStatusOne = false;
        java.lang.String coupondetailTimeTxt = null;
        // Reads coupon once into a local, so every view in this pass is filled from the same
        // entity even if setCoupon runs meanwhile.
        CouponListEntity coupondetail = coupon;
        java.lang.String coupondetailName = null;
        java.lang.String coupondetailUseTypeTxt = null;
        java.lang.String coupondetailPublicClaimStatus = null;

        // Either flag, 0x1 from setCoupon or 0x2 from invalidateAll, recomputes every value. The
        // remaining text is built even for a null coupon: a count of 5 gives "剩余：5张", and no
        // coupon gives "剩余：0张". The claim status counts as selected only when it equals "1"; null
        // or any other string gives false.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null coupon the getters are skipped and the defaults stay: null texts,
                // unchecked, and a count of 0.
                if (coupondetail != null) {
                    // read coupon.remainingCount
                    coupondetailRemainingCount2 = coupondetail.getRemainingCount();
                    // read coupon.amountTxt
                    coupondetailAmountTxt = coupondetail.getAmountTxt();
                    // read coupon.timeTxt
                    coupondetailTimeTxt = coupondetail.getTimeTxt();
                    // read coupon.useTypeTxt
                    coupondetailUseTypeTxt = coupondetail.getUseTypeTxt();
                    // read coupon.checked
                    coupondetailChecked = coupondetail.getChecked();
                    // read coupon.name
                    coupondetailName = coupondetail.getName();
                    // read coupon.publicClaimStatus
                    coupondetailPublicClaimStatus = coupondetail.getPublicClaimStatus();
                    // read coupon.thresholdTxt
                    coupondetailThresholdTxt = coupondetail.getThresholdTxt();
                }


                // read ("剩余："+coupon.remainingCount) + "张"
                coupondetailRemainingCount = (("剩余："+coupondetailRemainingCount2)) + "张";


                // read coupon.publicClaimStatus.contentEquals("1")
                coupondetailPublicClaimStatusOne = (coupondetailPublicClaimStatus != null) ? coupondetailPublicClaimStatus.contentEquals("1") : false;
        }
        // Writes the computed values into the views, so a null coupon results in null texts being
        // passed to TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkedText.setChecked(coupondetailChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, coupondetailAmountTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, coupondetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingText, coupondetailRemainingCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, coupondetailTimeTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thresholdText, coupondetailThresholdTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useTypeText, coupondetailUseTypeTxt);
            // The claim-status flag goes to stateView through ViewBindingAdapter.setTextSelected.
            ViewBindingAdapter.setTextSelected(this.stateView, coupondetailPublicClaimStatusOne);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that value with 0x2,
     * and setCoupon adds 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
    flag mapping end*/
}
