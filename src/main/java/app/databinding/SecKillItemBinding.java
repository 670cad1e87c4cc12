/*
 * Binds a flash-sale statistics view model to one item layout: a product image, a name, an
 * activity price, and four count or amount texts. The view model supplies a LiveData of the
 * statistics entity. executeBindings registers this binding as its observer in local slot 0. Each
 * new value then goes through onFieldChange and onChangeData, sets bit 0x1 and schedules another
 * bind. Bits 0x2 (setViewModel) and 0x4 (invalidateAll) also trigger a bind, and every bind
 * re-reads the whole entity and rewrites all seven views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cn.quatarel.R;

public class SecKillItemBinding extends SecKillDataItemBinding {

    // 没有ViewStub或include标签
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // These four views are found by id only and take slots 8 to 11 of the 12-slot array.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_sales_str, 8);
        viewsWithIds.put(R.id.tv_pay_num_str, 9);
        viewsWithIds.put(R.id.tv_order_num_str, 10);
        viewsWithIds.put(R.id.tv_amount_str, 11);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true and the first bind refreshes
     * everything before any setter runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public SecKillItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public SecKillItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 1 reserves one observed-field slot, the one used by updateLiveDataRegistration(0,
        // ...) in executeBindings.
        super(bindingComponent, root, 1, (com.tanis.baselib.widget.RoundImageView) bindings[1],
               (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11],
               (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[10],
               (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[4],
               (android.widget.TextView) bindings[8]);
        // The root and slots 1 to 7 are views located through their tags; those tags are cleared
        // once the views are mapped.
        this.spuImageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payAmountView.setTag(null);
        this.spuNameView.setTag(null);
        this.activityPriceView.setTag(null);
        this.payOrderNumView.setTag(null);
        this.payNumView.setTag(null);
        this.saleNumView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first bind runs even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 为 viewModel 变量的 id
        if (6 == variableId) {
            setViewModel((app.promotion2.SeckillDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.promotion2.SeckillDataViewModel viewModel) {
        // Only stores the view model; its LiveData is looked up and observed later in
        // executeBindings, so a new view model takes effect at the next bind.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change reported for any other slot is ignored and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<com.cn.quatarel.repository.entity.SecKillDataEntity>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeData(androidx.lifecycle.MutableLiveData<com.cn.quatarel.repository.entity.SecKillDataEntity> data,
                                      int fieldId) {
        // Only fieldId 0 marks the item dirty; a true return tells the base class to schedule a
        // rebind, and false leaves the views as they are.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a LiveData change that arrives during a
        // bind sets 0x1 again and is bound the next time.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPayAmount = null;
        java.lang.String dataActivityPrice = null;
        java.lang.String dataSaleNum = null;
        java.lang.String dataPayNum = null;
        app.promotion2.SeckillDataViewModel viewModel = this.viewModel;

        // 关联参数的LiveData对象
        androidx.lifecycle.LiveData<com.cn.quatarel.repository.entity.SecKillDataEntity> seckillData = null;
        // 最终获取的是通过LiveData获取到的里面的数据
        com.cn.quatarel.repository.entity.SecKillDataEntity data = null;

        // 支付编号, 商品图片URL
        java.lang.String dataPayOrderNum = null;
        java.lang.String dataSpuImgUrl = null;
        java.lang.String dataSpuName = null;

        // Mask 0x7 covers a data change, a new view model and a full refresh; all three lead to
        // the same full re-read.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                seckillData = viewModel.getSeckillData();
            }

            // Runs on every bind, even with a null LiveData, so the observer follows whichever
            // LiveData the current view model returns.
            updateLiveDataRegistration(0, seckillData);

            if (seckillData != null) {
                data = seckillData.getValue();
            }
            // With no view model, no LiveData or no value yet, all seven values stay null, and the
            // views get null text and a null image URL.
            if (data != null) {
                dataPayAmount = data.getPayAmount();
                dataActivityPrice = data.getActivityPrice();
                dataSaleNum = data.getSaleNum();
                dataPayNum = data.getPayNum();
                dataSpuName = data.getSpuName();
                dataPayOrderNum = data.getPayOrderNum();
                dataSpuImgUrl = data.getSpuImgUrl();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The image load runs on every bind that reaches here, including binds caused only by
            // invalidateAll.
            app.image.ImageLoader2.load(this.spuImageView, dataSpuImgUrl,
                    0.0f, 0.0f, false, null, null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payAmountView, dataPayAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spuNameView, dataSpuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityPriceView, dataActivityPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payOrderNumView, dataPayOrderNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payNumView, dataPayNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleNumView, dataSaleNum);
        }
    }

}
