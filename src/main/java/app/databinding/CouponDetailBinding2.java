/*
 * Keeps the views of a coupon detail layout in step with a CouponViewModel. Changes reach it in
 * three ways: setViewModel sets one flag bit, invalidateAll sets another, and each of five
 * LiveData sources registered during binding calls onFieldChange, whose handler sets a bit of its
 * own. Each of these paths only marks bits in dirtyFlags under the object's lock and asks for a
 * rebind. executeBindings later takes and clears those bits, reads only the view model values
 * whose masks match, re-registers those LiveData sources and writes the text views. The view model
 * reference and the flag word are the state these paths share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.R;
import com.cn.quatarel.repository.entity.CouponListEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.coupon.CouponViewModel;
import app.core.StringLiveData;

public class CouponDetailBinding2 extends CouponDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots, 12 to 25, in the
     * array built by mapBindings; slots 0 to 11 hold the root and the text views that do carry
     * expressions.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(R.id.toolbarLayout, 13);
        sViewsWithIds.put(R.id.backgroundView, 14);
        sViewsWithIds.put(R.id.darkRelativeLayout, 15);
        sViewsWithIds.put(R.id.hour, 16);
        sViewsWithIds.put(R.id.layoutBg, 17);
        sViewsWithIds.put(R.id.layoutPip, 18);
        sViewsWithIds.put(R.id.toolbarView, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.detailToolbar, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.iconView, 23);
        sViewsWithIds.put(R.id.labelView, 24);
        sViewsWithIds.put(R.id.listView, 25);
    }

    /**
     * One bit per change source: 0x1 to 0x10 for LiveData slots 0 to 4, 0x20 for a new view model
     * and 0x40 for a full invalidate. It starts at -1, with every bit set, until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    public long dirtyFlags = -1L;
    public CouponDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 26 views in the inflated tree, by tag or by the id table above, and
        // the resulting array goes to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public CouponDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local field slots and matches the cases in
        // onFieldChange. The casts fix which array slot feeds which superclass view field by
        // position, so reordering either side mismatches views and types.
        super(bindingComponent, root, 5
                , (AppBarLayout) bindings[12]
                , (FrameLayout) bindings[22]
                , (View) bindings[14]
                , (RelativeLayout) bindings[15]
                , (CollapsingToolbarLayout) bindings[13]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[25]
                , (Toolbar) bindings[21]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[20]
                , (TextView) bindings[24]
                , (TextView) bindings[7]
                , (View) bindings[19]
                );
        // Clears the tags that mapBindings used to locate the expression-bound views.
        this.coordinatorLayout.setTag(null);
        this.nameView.setTag(null);
        this.time.setTag(null);
        this.amount.setTag(null);
        this.category.setTag(null);
        this.thresholdView.setTag(null);
        this.usedView.setTag(null);
        this.statusView.setTag(null);
        this.useTypeView.setTag(null);
        this.expireTime.setTag(null);
        this.useTip.setTag(null);
        this.receivedView.setTag(null);
        setRootTag(root);
        // Queues the first pass; without it the views would stay empty until a variable or source
        // changed.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x40 instead of ORing it in. Every mask tested in executeBindings
     * includes 0x40, so the next pass reads and writes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until executeBindings clears the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6, the view model, is accepted; any other id returns false and changes
     * nothing. A value of another type for id 6 fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reference is stored before 0x20 is set, so the pass started by requestRebind reads the
     * new model. Because 0x20 is in every mask, all sources are re-read and re-registered against
     * that model, and a null model makes every text null.
     */
    @Override
    public void setViewModel(@Nullable CouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Dispatches on the slot number given to updateLiveDataRegistration in executeBindings, not on
     * the handler names. Slot 0 holds the received coupon text, 1 the received buyer text, 2 the
     * status label, 3 the used coupon text and 4 the source read through getUsedBuyerText; other
     * slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataName((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeDataAmount((MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeDataSubtitle((StringLiveData) object, fieldId);
            case 3 :
                return onChangeDataTime((MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeDataThreshold((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 for slot 0, the received coupon text source, and only for fieldId 0. A true result
     * leads to a rebind in which mask 0x61 matches, so only receivedView is rewritten.
     */
    public final boolean onChangeDataName(MutableLiveData<CharSequence> ViewModelDataName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 for slot 1, the received buyer text, which mask 0x62 sends to useTip.
     */
    public final boolean onChangeDataAmount(MutableLiveData<CharSequence> ViewModelDataAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for slot 2, the status label, so the 0x64 branch rewrites statusView.
     */
    public final boolean onChangeDataSubtitle(StringLiveData ViewModelDataSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 for slot 3, the used coupon text, which mask 0x68 sends to usedView.
     */
    public final boolean onChangeDataTime(MutableLiveData<CharSequence> ViewModelDataTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for slot 4, the source from getUsedBuyerText, which mask 0x70 sends to expireTime.
     */
    public final boolean onChangeDataThreshold(MutableLiveData<CharSequence> ViewModelDataThreshold, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask is one source bit plus 0x60, so a model change or full invalidate refreshes every
     * view while a single LiveData change touches one view. Each source read is passed to
     * updateLiveDataRegistration with its slot, which moves observation to the current model's
     * LiveData.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that arrives mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the field once so the whole pass uses a single model even if setViewModel runs
        // meanwhile.
        CouponViewModel viewModel = mViewModel;
        CharSequence expiredCouponText = null;
        String couponListAmountTxt;
        String couponListUseTypeTxt;
        String couponListThresholdTxt;
        String couponListTimeTxt;
        String couponListRemainingCount;
        CharSequence receivedBuyerText;
        String statusLabel;
        CharSequence usedCouponText;
        CharSequence receivedCouponText;
        String couponListName;
        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // The coupon entity is not observed, so its fields are re-read only on a model change
            // or an invalidate, bits 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0L) {
                CouponListEntity viewModelCouponList;
                if (viewModel != null) {
                    viewModelCouponList = viewModel.getCouponList();
                } else {
                    viewModelCouponList = null;
                }
                int remainingCount;
                if (viewModelCouponList != null) {
                    couponListAmountTxt = viewModelCouponList.getAmountTxt();
                    couponListUseTypeTxt = viewModelCouponList.getUseTypeTxt();
                    remainingCount = viewModelCouponList.getRemainingCount();
                    couponListTimeTxt = viewModelCouponList.getTimeTxt();
                    couponListName = viewModelCouponList.getName();
                    couponListThresholdTxt = viewModelCouponList.getThresholdTxt();
                } else {
                    couponListThresholdTxt = null;
                    couponListAmountTxt = null;
                    couponListUseTypeTxt = null;
                    couponListTimeTxt = null;
                    couponListName = null;
                    remainingCount = 0;
                }
                // With no entity the count falls back to 0, so the label still shows a number; a
                // count of 3 gives the fixed prefix, 3, then the fixed suffix.
                String remainingPrefix = "剩余：" + remainingCount;
                couponListRemainingCount = remainingPrefix + "张";
            } else {
                couponListThresholdTxt = null;
                couponListAmountTxt = null;
                couponListUseTypeTxt = null;
                couponListRemainingCount = null;
                couponListTimeTxt = null;
                couponListName = null;
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<CharSequence> receivedCouponData;
                if (viewModel != null) {
                    receivedCouponData = viewModel.getReceivedCouponText();
                } else {
                    receivedCouponData = null;
                }
                // A null source, as with a null model, unregisters slot 0.
                updateLiveDataRegistration(0, receivedCouponData);
                if (receivedCouponData != null) {
                    receivedCouponText = receivedCouponData.getValue();
                } else {
                    receivedCouponText = null;
                }
            } else {
                receivedCouponText = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<CharSequence> receivedBuyerData;
                if (viewModel != null) {
                    receivedBuyerData = viewModel.getReceivedBuyerText();
                } else {
                    receivedBuyerData = null;
                }
                updateLiveDataRegistration(1, receivedBuyerData);
                if (receivedBuyerData != null) {
                    receivedBuyerText = receivedBuyerData.getValue();
                } else {
                    receivedBuyerText = null;
                }
            } else {
                receivedBuyerText = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                StringLiveData viewModelDataStatus;
                if (viewModel != null) {
                    viewModelDataStatus = viewModel.getStatusLabel();
                } else {
                    viewModelDataStatus = null;
                }
                updateLiveDataRegistration(2, viewModelDataStatus);
                if (viewModelDataStatus != null) {
                    statusLabel = viewModelDataStatus.getValue();
                } else {
                    statusLabel = null;
                }
            } else {
                statusLabel = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<CharSequence> usedCouponData;
                if (viewModel != null) {
                    usedCouponData = viewModel.getUsedCouponText();
                } else {
                    usedCouponData = null;
                }
                updateLiveDataRegistration(3, usedCouponData);
                if (usedCouponData != null) {
                    usedCouponText = usedCouponData.getValue();
                } else {
                    usedCouponText = null;
                }
            } else {
                usedCouponText = null;
            }
            // expiredCouponText starts as null at its declaration, so this branch needs no else.
            // Its value comes from getUsedBuyerText and is shown in expireTime.
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<CharSequence> expiredCouponData;
                if (viewModel != null) {
                    expiredCouponData = viewModel.getUsedBuyerText();
                } else {
                    expiredCouponData = null;
                }
                updateLiveDataRegistration(4, expiredCouponData);
                if (expiredCouponData != null) {
                    expiredCouponText = expiredCouponData.getValue();
                }
            }
        } else {
            // Reached only when no bit was set; every value is cleared and none of the view writes
            // below runs.
            couponListName = null;
            couponListThresholdTxt = null;
            couponListAmountTxt = null;
            expiredCouponText = null;
            couponListUseTypeTxt = null;
            couponListRemainingCount = null;
            receivedBuyerText = null;
            statusLabel = null;
            couponListTimeTxt = null;
            usedCouponText = null;
            receivedCouponText = null;
        }
        // Coupon entity fields, including the remaining count shown in category, are written only
        // on 0x20 or 0x40, the same bits that caused them to be read.
        if ((dirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, couponListName);
            TextViewBindingAdapter.setText(this.time, couponListTimeTxt);
            TextViewBindingAdapter.setText(this.amount, couponListAmountTxt);
            TextViewBindingAdapter.setText(this.category, couponListRemainingCount);
            TextViewBindingAdapter.setText(this.thresholdView, couponListThresholdTxt);
            TextViewBindingAdapter.setText(this.useTypeView, couponListUseTypeTxt);
        }
        // Each remaining write uses the same mask as its read, so a view is only set from a value
        // computed in this pass.
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.usedView, usedCouponText);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, statusLabel);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.expireTime, expiredCouponText);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.useTip, receivedBuyerText);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.receivedView, receivedCouponText);
        }
    }
}
