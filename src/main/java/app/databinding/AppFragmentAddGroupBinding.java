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
 * Binding of app_fragment_add_group, used by AddGroupFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentAddGroupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods_img, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.et_group_price, 4);
        sViewsWithIds.put(R.id.et_activity_name, 5);
        sViewsWithIds.put(R.id.et_people_num, 6);
        sViewsWithIds.put(R.id.et_purchase_limit, 7);
        sViewsWithIds.put(R.id.rl_select_goods, 8);
        sViewsWithIds.put(R.id.tv_set_price, 9);
        sViewsWithIds.put(R.id.tv_other_promotion, 10);
        sViewsWithIds.put(R.id.tv_start_time, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.tv_time_day, 13);
        sViewsWithIds.put(R.id.tv_time_hour, 14);
        sViewsWithIds.put(R.id.tv_save, 15);
        sViewsWithIds.put(R.id.btnDelete, 16);
        sViewsWithIds.put(R.id.btnOther, 17);
        sViewsWithIds.put(R.id.btnPreview, 18);
        sViewsWithIds.put(R.id.fl_bottom, 19);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivGoodsImg;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.EditText etGroupPrice;
    @NonNull
    public final android.widget.EditText etActivityName;
    @NonNull
    public final android.widget.EditText etPeopleNum;
    @NonNull
    public final android.widget.EditText etPurchaseLimit;
    @NonNull
    public final android.widget.RelativeLayout rlSelectGoods;
    @NonNull
    public final android.widget.TextView tvSetPrice;
    @NonNull
    public final android.widget.TextView tvOtherPromotion;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvTimeDay;
    @NonNull
    public final android.widget.TextView tvTimeHour;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView btnDelete;
    @NonNull
    public final android.widget.TextView btnOther;
    @NonNull
    public final android.widget.TextView btnPreview;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    // variables
    @Bindable
    @Nullable
    protected app.groupbuy.GroupBuyEditViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivGoodsImg = (android.widget.ImageView) bindings[1];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[3];
        this.etGroupPrice = (android.widget.EditText) bindings[4];
        this.etActivityName = (android.widget.EditText) bindings[5];
        this.etPeopleNum = (android.widget.EditText) bindings[6];
        this.etPurchaseLimit = (android.widget.EditText) bindings[7];
        this.rlSelectGoods = (android.widget.RelativeLayout) bindings[8];
        this.tvSetPrice = (android.widget.TextView) bindings[9];
        this.tvOtherPromotion = (android.widget.TextView) bindings[10];
        this.tvStartTime = (android.widget.TextView) bindings[11];
        this.tvEndTime = (android.widget.TextView) bindings[12];
        this.tvTimeDay = (android.widget.TextView) bindings[13];
        this.tvTimeHour = (android.widget.TextView) bindings[14];
        this.tvSave = (android.widget.TextView) bindings[15];
        this.btnDelete = (android.widget.TextView) bindings[16];
        this.btnOther = (android.widget.TextView) bindings[17];
        this.btnPreview = (android.widget.TextView) bindings[18];
        this.flBottom = (android.widget.FrameLayout) bindings[19];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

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
            setViewModel((app.groupbuy.GroupBuyEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.groupbuy.GroupBuyEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.groupbuy.GroupBuyEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
