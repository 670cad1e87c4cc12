package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_add_sec_kill, used by AddSecKillFragment: the views it reads, found by id in the layout's tree;
 * the activity name input two-way to viewModel.activityName.
 */
public class AppFragmentAddSecKillBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.iv_goods_img, 3);
        sViewsWithIds.put(R.id.fl_bottom, 4);
        sViewsWithIds.put(R.id.rl_select_goods, 5);
        sViewsWithIds.put(R.id.tv_setting_status, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.tv_end_time, 8);
        sViewsWithIds.put(R.id.tv_order_cancel_time, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
        sViewsWithIds.put(R.id.llHint, 11);
        sViewsWithIds.put(R.id.rlActivityPrice, 12);
        sViewsWithIds.put(R.id.rlLimitedQuantity, 13);
        sViewsWithIds.put(R.id.rlHoldMinutes, 14);
        sViewsWithIds.put(R.id.et_activity_name, 15);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.ImageView ivGoodsImg;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final android.widget.RelativeLayout rlSelectGoods;
    @NonNull
    public final android.widget.TextView tvSettingStatus;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvOrderCancelTime;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.LinearLayout llHint;
    @NonNull
    public final android.widget.RelativeLayout rlActivityPrice;
    @NonNull
    public final android.widget.RelativeLayout rlLimitedQuantity;
    @NonNull
    public final android.widget.RelativeLayout rlHoldMinutes;
    @NonNull
    public final android.widget.EditText etActivityName;
    // variables
    @Bindable
    @Nullable
    protected app.promotion2.SeckillEditViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddSecKillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddSecKillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.ivGoodsImg = (android.widget.ImageView) bindings[3];
        this.flBottom = (android.widget.FrameLayout) bindings[4];
        this.rlSelectGoods = (android.widget.RelativeLayout) bindings[5];
        this.tvSettingStatus = (android.widget.TextView) bindings[6];
        this.tvStartTime = (android.widget.TextView) bindings[7];
        this.tvEndTime = (android.widget.TextView) bindings[8];
        this.tvOrderCancelTime = (android.widget.TextView) bindings[9];
        this.tvSave = (android.widget.TextView) bindings[10];
        this.llHint = (android.widget.LinearLayout) bindings[11];
        this.rlActivityPrice = (android.widget.RelativeLayout) bindings[12];
        this.rlLimitedQuantity = (android.widget.RelativeLayout) bindings[13];
        this.rlHoldMinutes = (android.widget.RelativeLayout) bindings[14];
        this.etActivityName = (android.widget.EditText) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData. */
    private final androidx.databinding.InverseBindingListener etActivityNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getActivityName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etActivityName));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (6 == variableId) {
            setViewModel((app.promotion2.SeckillEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.promotion2.SeckillEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.promotion2.SeckillEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0: activityName.
        if (fieldId != 0 || localFieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.promotion2.SeckillEditViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getActivityName() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActivityName, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etActivityName, null, null, null, etActivityNameandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
