/*
 * Binds a screen's tip area to a TipViewModel. The view model's tip text live data, observed in
 * slot 0, fills tipTextView and decides the argument passed to setGoneIf for tipContainer. A new
 * view model or a change in that text sets a bit in dirtyFlags, and executeBindings applies it on
 * the next rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cn.quatarel.widget.NToolbar;
import com.tanis.baselib.widget.vp.StaticViewPager;

import app.core.StringLiveData;
import app.cashout.model.ViewBindingAdapter;
import app.order.dialog.TipViewModel;
import com.cn.quatarel.R;

public class PageListBinding extends OrderManagerBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // Bit set of bindings waiting to be re-evaluated
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();

        PageListBinding.viewsWithIds.put(R.id.app_toolbar, 3);
        PageListBinding.viewsWithIds.put(R.id.ll_order_manager_title, 4);
        PageListBinding.viewsWithIds.put(R.id.tv_order, 5);
        PageListBinding.viewsWithIds.put(R.id.tv_after_sale, 6);
        PageListBinding.viewsWithIds.put(R.id.iv_order_export, 7);
        PageListBinding.viewsWithIds.put(R.id.iv_order_search, 8);
        PageListBinding.viewsWithIds.put(R.id.tv_goto_buy, 9);
        PageListBinding.viewsWithIds.put(R.id.vp, 10);
        PageListBinding.viewsWithIds.put(R.id.cl_empty, 11);
        PageListBinding.viewsWithIds.put(R.id.iv, 12);
        PageListBinding.viewsWithIds.put(R.id.tv, 13);
    }

    public PageListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 14 is the size of the view array, indices 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    public PageListBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 1, (NToolbar) array[3], (ConstraintLayout) array[11], (ImageView) array[12],
                (ImageView) array[7], (ImageView) array[8], (LinearLayout) array[4], (LinearLayout) array[1],
                (TextView) array[13], (TextView) array[6], (TextView) array[9], (TextView) array[5],
                (TextView) array[2], (StaticViewPager) array[10]);
        // invalidateAll at the end of this constructor overwrites it, leaving only 0x4.
        this.dirtyFlags = -1L;
        this.tipContainer.setTag(null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.tipTextView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final TipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 falls inside the 0x7 mask, so the tip text is re-read and slot 0 re-registered
            // against the new view model.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public final boolean onChangeLiveData(final StringLiveData stringLiveData, final int n) {
        // Only field id 0 marks 0x1; other ids return false and change nothing.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TipViewModel viewModel = this.viewModel;
        String value = null;
        boolean b = false;
        StringLiveData stringLiveData = null;
        // 0x7 is every bit, so any pending change re-reads the tip text. A null view model or live
        // data leaves value null.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if (viewModel != null) {
                stringLiveData = viewModel.getTipText();
            }
            this.updateLiveDataRegistration(0, stringLiveData);
            if (stringLiveData != null) {
                value = stringLiveData.getValue();
            }
            // b is true only for an empty string; a null value keeps it false.
            if (value != null) {
                b = value.isEmpty();
            }
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            ViewBindingAdapter.setGoneIf(this.tipContainer, b);
            TextViewBindingAdapter.setText(this.tipTextView, value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x4, which is in the 0x7 mask, so the next pass rebinds the
            // tip.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0 exists, since the superclass was given one slot.
        if (n != 0) {
            return false;
        }
        return this.onChangeLiveData((StringLiveData)o, n2);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 6, the view model, is accepted; other ids return false.
        if (6 == n) {
            this.setViewModel((TipViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

}
