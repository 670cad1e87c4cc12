/*
 * Fills seven text views of a detail screen from a ReductionDetailViewModel, one string live data
 * per view. Each live data is observed in its own slot from 0 to 6 and owns one dirty bit: slot k
 * sets 1 shifted left by k. 0x80 marks a new view model and 0x100 a full invalidate.
 * executeBindings re-reads and re-registers only the slots whose own bit, or 0x80 or 0x100, is
 * set, then writes just those texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

import app.core.StringLiveData;
import com.cn.quatarel.R;
import promotion.ReductionDetailViewModel;

public class ProfileDetailBinding extends FragmentReductionDataBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // Bit set of bindings waiting to be re-evaluated
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Shows getFullReductionType, slot 0, mask 0x181.
     */
    @NonNull
    public final TextView firstText;
    /**
     * Shows getProductFlag, slot 1, mask 0x182.
     */
    @NonNull
    public final TextView secondText;
    /**
     * Shows getPerCustomerTrans, slot 4, mask 0x190.
     */
    @NonNull
    public final TextView fifthText;
    /**
     * Shows getPaidOrderQuantity, slot 3, mask 0x188.
     */
    @NonNull
    public final TextView fourthText;
    /**
     * Shows getPaidAmount, slot 2, mask 0x184.
     */
    @NonNull
    public final TextView thirdText;

    static {
        viewsWithIds = new SparseIntArray();

        ProfileDetailBinding.viewsWithIds.put(R.id.iv_bg_top, 8);
        ProfileDetailBinding.viewsWithIds.put(R.id.app_toolbar, 9);
        ProfileDetailBinding.viewsWithIds.put(R.id.block_reduction_info, 10);
        ProfileDetailBinding.viewsWithIds.put(R.id.rv_goods_img, 11);
        ProfileDetailBinding.viewsWithIds.put(R.id.block_per_customer_trans, 12);
        ProfileDetailBinding.viewsWithIds.put(R.id.block_paid_order_quantity, 13);
        ProfileDetailBinding.viewsWithIds.put(R.id.block_paid_amount, 14);
    }

    public ProfileDetailBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    public ProfileDetailBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 7 is the number of live data slots used by updateLiveDataRegistration and onFieldChange.
        super(dataBindingComponent, view, 7, (NToolbar) array[9], (FrameLayout) array[14], (FrameLayout) array[13],
                (FrameLayout) array[12], (LinearLayout) array[10], (ImageView) array[8], (RecyclerView) array[11],
                (TextView) array[1], (TextView) array[2]);
        // invalidateAll at the end of this constructor overwrites it, leaving only 0x100.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        // Indices 3 to 7 are the text views owned by this class. fifthText takes index 5 and
        // thirdText index 7, so field names do not follow index order.
        this.firstText = (TextView)array[3];
        this.firstText.setTag(null);
        this.secondText = (TextView)array[4];
        this.secondText.setTag(null);
        this.fifthText = (TextView)array[5];
        this.fifthText.setTag(null);
        this.fourthText = (TextView)array[6];
        this.fourthText.setTag(null);
        this.thirdText = (TextView)array[7];
        this.thirdText.setTag(null);
        this.activityNameText.setTag(null);
        this.activityTimeText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final ReductionDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every mask, so a new view model re-reads all seven slots and re-registers
            // each against its live data.
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public final boolean onChangeSixthLiveData(final StringLiveData stringLiveData, final int n) {
        // Slot 5, getActivityName, sets 0x20 for activityNameText; only field id 0 marks the bit.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    public final boolean onChangeSeventhLiveData(final StringLiveData stringLiveData, final int n) {
        // Slot 6, getActivityTime, sets 0x40 for activityTimeText.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
            return true;
        }
    }

    public final boolean onChangeSecondLiveData(final StringLiveData stringLiveData, final int n) {
        // Slot 1, getProductFlag, sets 0x2 for secondText.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags under the lock, so changes arriving mid-pass are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ReductionDetailViewModel viewModel = this.viewModel;
        StringLiveData stringLiveData = null;
        StringLiveData stringLiveData2 = null;
        StringLiveData stringLiveData3 = null;
        StringLiveData stringLiveData4 = null;
        StringLiveData stringLiveData5 = null;
        StringLiveData stringLiveData6 = null;
        StringLiveData stringLiveData7 = null;
        String value = null;
        String value2 = null;
        String value3 = null;
        String value4 = null;
        String value5 = null;
        String value6 = null;
        String value7 = null;
        // 0x1FF is the union of all seven masks, so any pending bit enters this block.
        if ((dirtyFlags & 0x1FFL) != 0x0L) {
            // Each mask is 0x180 plus one slot bit. With dirtyFlags 0x8, only the 0x188 test
            // passes, so only getPaidOrderQuantity is read and only fourthText is written.
            if ((dirtyFlags & 0x181L) != 0x0L) {
                if (viewModel != null) {
                    stringLiveData = viewModel.getFullReductionType();
                }
                // Registering on every read keeps slot 0 on the live data the current view model
                // returns; with a null view model, null is registered and value stays null.
                this.updateLiveDataRegistration(0, stringLiveData);
                if (stringLiveData != null) {
                    value = stringLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                if (viewModel != null) {
                    stringLiveData2 = viewModel.getProductFlag();
                }
                this.updateLiveDataRegistration(1, stringLiveData2);
                if (stringLiveData2 != null) {
                    value2 = stringLiveData2.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                if (viewModel != null) {
                    stringLiveData3 = viewModel.getPaidAmount();
                }
                this.updateLiveDataRegistration(2, stringLiveData3);
                if (stringLiveData3 != null) {
                    value3 = stringLiveData3.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                if (viewModel != null) {
                    stringLiveData4 = viewModel.getPaidOrderQuantity();
                }
                this.updateLiveDataRegistration(3, stringLiveData4);
                if (stringLiveData4 != null) {
                    value4 = stringLiveData4.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                if (viewModel != null) {
                    stringLiveData5 = viewModel.getPerCustomerTrans();
                }
                this.updateLiveDataRegistration(4, stringLiveData5);
                if (stringLiveData5 != null) {
                    value5 = stringLiveData5.getValue();
                }
            }
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                if (viewModel != null) {
                    stringLiveData6 = viewModel.getActivityName();
                }
                this.updateLiveDataRegistration(5, stringLiveData6);
                if (stringLiveData6 != null) {
                    value6 = stringLiveData6.getValue();
                }
            }
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                if (viewModel != null) {
                    stringLiveData7 = viewModel.getActivityTime();
                }
                this.updateLiveDataRegistration(6, stringLiveData7);
                if (stringLiveData7 != null) {
                    value7 = stringLiveData7.getValue();
                }
            }
        }
        // Writes use the same masks as the reads, so a text is set only when its value was just
        // read; an unread local null is never written.
        if ((dirtyFlags & 0x181L) != 0x0L) {
            TextViewBindingAdapter.setText(this.firstText, value);
        }
        if ((dirtyFlags & 0x182L) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondText, value2);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            // fifthText shows slot 4, fourthText slot 3 and thirdText slot 2, so writes are not in
            // slot order.
            TextViewBindingAdapter.setText(this.fifthText, value5);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            TextViewBindingAdapter.setText(this.fourthText, value4);
        }
        if ((dirtyFlags & 0x184L) != 0x0L) {
            TextViewBindingAdapter.setText(this.thirdText, value3);
        }
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            // activityNameText and activityTimeText are the inherited views whose tags the
            // constructor clears.
            TextViewBindingAdapter.setText(this.activityNameText, value6);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.activityTimeText, value7);
        }
    }

    public final boolean onChangeThirdLiveData(final StringLiveData stringLiveData, final int n) {
        // Slot 2, getPaidAmount, sets 0x4 for thirdText.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    public final boolean onChangeFourthLiveData(final StringLiveData stringLiveData, final int n) {
        // Slot 3, getPaidOrderQuantity, sets 0x8 for fourthText.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    public final boolean onChangeFifthLiveData(final StringLiveData stringLiveData, final int n) {
        // Slot 4, getPerCustomerTrans, sets 0x10 for fifthText.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x100 left by invalidateAll.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public final boolean onChangeFirstLiveData(final StringLiveData stringLiveData, final int n) {
        // Slot 0, getFullReductionType, sets 0x1 for firstText; other field ids return false.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x100, which is in every mask, so the next pass rewrites all
            // seven texts.
            this.dirtyFlags = 0x100L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Routes a change by slot number to its onChange method; each slot k lands on bit 1
        // shifted by k, and unknown slots return false.
        switch (n) {
            default: {
                return false;
            }
            case 6: {
                return this.onChangeSeventhLiveData((StringLiveData)o, n2);
            }
            case 5: {
                return this.onChangeSixthLiveData((StringLiveData)o, n2);
            }
            case 4: {
                return this.onChangeFifthLiveData((StringLiveData)o, n2);
            }
            case 3: {
                return this.onChangeFourthLiveData((StringLiveData)o, n2);
            }
            case 2: {
                return this.onChangeThirdLiveData((StringLiveData)o, n2);
            }
            case 1: {
                return this.onChangeSecondLiveData((StringLiveData)o, n2);
            }
            case 0: {
                return this.onChangeFirstLiveData((StringLiveData)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 6, the view model, is accepted; any other id returns false without
        // storing anything.
        if (6 == n) {
            this.setViewModel((ReductionDetailViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

}
