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
 * Binding of app_fragment_customer_detail, used by CustomerDetailFragment: the rights-card, points and coupon counts, total amount and average order amount show viewModel.cardsCount, points, couponCount, totalAmount and atvAmount (the dialogs' inputs are read by the screen itself).
 */
public class AppFragmentCustomerDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block_customer_info, 1);
        sViewsWithIds.put(R.id.iv_edit_remark, 2);
        sViewsWithIds.put(R.id.iv_edit_label, 3);
        sViewsWithIds.put(R.id.tv_rights_card_num, 4);
        sViewsWithIds.put(R.id.tv_integral_num, 5);
        sViewsWithIds.put(R.id.tv_coupon_num, 6);
        sViewsWithIds.put(R.id.tv_setting_integral, 7);
        sViewsWithIds.put(R.id.tv_to_chat, 8);
        sViewsWithIds.put(R.id.cb_forbid, 9);
        sViewsWithIds.put(R.id.tv_total_amount, 10);
        sViewsWithIds.put(R.id.tvAtvAmount, 11);
        sViewsWithIds.put(R.id.rvTags, 12);
        sViewsWithIds.put(R.id.tab, 13);
        sViewsWithIds.put(R.id.vp, 14);
        sViewsWithIds.put(R.id.firstLabel, 15);
        sViewsWithIds.put(R.id.secondLabel, 16);
        sViewsWithIds.put(R.id.firstInput, 17);
        sViewsWithIds.put(R.id.secondInput, 18);
        sViewsWithIds.put(R.id.et, 19);
        sViewsWithIds.put(R.id.cancel_button, 20);
        sViewsWithIds.put(R.id.confirm_button, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout blockCustomerInfo;
    @NonNull
    public final android.widget.ImageView ivEditRemark;
    @NonNull
    public final android.widget.ImageView ivEditLabel;
    @NonNull
    public final android.widget.TextView tvRightsCardNum;
    @NonNull
    public final android.widget.TextView tvIntegralNum;
    @NonNull
    public final android.widget.TextView tvCouponNum;
    @NonNull
    public final android.widget.TextView tvSettingIntegral;
    @NonNull
    public final android.widget.TextView tvToChat;
    @NonNull
    public final android.widget.CheckBox cbForbid;
    @NonNull
    public final android.widget.TextView tvTotalAmount;
    @NonNull
    public final android.widget.TextView tvAtvAmount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTags;
    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tab;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.EditText firstInput;
    @NonNull
    public final android.widget.EditText secondInput;
    @NonNull
    public final android.widget.EditText et;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    // variables
    @Bindable
    @Nullable
    protected app.customer.ui.CustomerInfoViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentCustomerDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AppFragmentCustomerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6);
        this.blockCustomerInfo = (android.widget.LinearLayout) bindings[1];
        this.ivEditRemark = (android.widget.ImageView) bindings[2];
        this.ivEditLabel = (android.widget.ImageView) bindings[3];
        this.tvRightsCardNum = (android.widget.TextView) bindings[4];
        this.tvIntegralNum = (android.widget.TextView) bindings[5];
        this.tvCouponNum = (android.widget.TextView) bindings[6];
        this.tvSettingIntegral = (android.widget.TextView) bindings[7];
        this.tvToChat = (android.widget.TextView) bindings[8];
        this.cbForbid = (android.widget.CheckBox) bindings[9];
        this.tvTotalAmount = (android.widget.TextView) bindings[10];
        this.tvAtvAmount = (android.widget.TextView) bindings[11];
        this.rvTags = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.tab = (github.xuqk.kdtablayout.KDTabLayout) bindings[13];
        this.vp = (androidx.viewpager.widget.ViewPager) bindings[14];
        this.firstLabel = (android.widget.TextView) bindings[15];
        this.secondLabel = (android.widget.TextView) bindings[16];
        this.firstInput = (android.widget.EditText) bindings[17];
        this.secondInput = (android.widget.EditText) bindings[18];
        this.et = (android.widget.EditText) bindings[19];
        this.cancelButton = (android.widget.TextView) bindings[20];
        this.confirmButton = (android.widget.TextView) bindings[21];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((app.customer.ui.CustomerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.customer.ui.CustomerInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.customer.ui.CustomerInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..5: cardsCount, points, couponCount, totalAmount, atvAmount, forbidState (flag 0x80).
        if (fieldId != 0 || localFieldId > 5) return false;
        synchronized(this) {
            mDirtyFlags |= localFieldId == 5 ? 0x80L : 1L << localFieldId;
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
        app.customer.ui.CustomerInfoViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getCardsCount() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightsCardNum, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getPoints() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralNum, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getCouponCount() : null;
            updateLiveDataRegistration(2, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponNum, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getTotalAmount() : null;
            updateLiveDataRegistration(3, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getAtvAmount() : null;
            updateLiveDataRegistration(4, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAtvAmount, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getForbidState() : null;
            updateLiveDataRegistration(5, v);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbForbid, v != null && Boolean.TRUE.equals(v.getValue()));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // the switch two-way to viewModel.forbidState
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbForbid, null, () -> {
                if (mViewModel != null) mViewModel.getForbidState().setValue(cbForbid.isChecked());
            });
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
