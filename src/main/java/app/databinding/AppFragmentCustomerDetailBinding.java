/*
 * Fills a customer profile screen from a CustomerInfoViewModel. Each rebind registers observers on
 * fifteen of the model's LiveData fields and copies them into the views, so a change in any one
 * re-renders the whole profile. Ten values go straight into text views. The refund count, VIP
 * levels, forbid state and avatar are formatted or loaded separately, and the avatar is reloaded
 * only when its string changes. The tabs, pager, tag list and edit icons are only exposed as
 * fields for callers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_customer_detail, used by CustomerDetailFragment: the buyer's avatar, nickname, mobile,
 * VIP levels and remark; the rights-card, points and coupon counts; the total amount, order count, average order
 * amount and refunds (each under its caption in the layout) show viewModel's values; the forbid box is two-way to
 * viewModel.forbidState.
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
        sViewsWithIds.put(R.id.iv_avatar, 15);
        sViewsWithIds.put(R.id.tv_nickName, 16);
        sViewsWithIds.put(R.id.tv_mobile, 17);
        sViewsWithIds.put(R.id.tv_vip_level, 18);
        sViewsWithIds.put(R.id.tv_remark, 19);
        sViewsWithIds.put(R.id.tv_order_count, 20);
        sViewsWithIds.put(R.id.tv_refund_amount, 21);
        // Slots 15 to 22 back the private views, which only this binding writes to; slots 1 to 14
        // are public fields as well.
        sViewsWithIds.put(R.id.tv_refund_num, 22);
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
    /**
     * Kept private: executeBindings is the only code that writes to these views.
     */
    private final ImageView ivAvatar;
    private final TextView tvNickName, tvMobile, tvVipLevel, tvRemark, tvOrderCount, tvRefundAmount, tvRefundNum;
    // variables
    @Bindable
    @Nullable
    protected app.customer.ui.CustomerInfoViewModel mViewModel;
    /**
     * The avatar string last passed to the image loader, compared on each pass so an unchanged
     * avatar is not loaded again. It starts null, so the first non-empty avatar always loads.
     */
    private String shownAvatar;

    public AppFragmentCustomerDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: the root plus the 22 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AppFragmentCustomerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sixteen local field slots are reserved; executeBindings uses 0 to 14.
        super(bindingComponent, root, 16);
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
        this.ivAvatar = (ImageView) bindings[15];
        this.tvNickName = (TextView) bindings[16];
        this.tvMobile = (TextView) bindings[17];
        this.tvVipLevel = (TextView) bindings[18];
        this.tvRemark = (TextView) bindings[19];
        this.tvOrderCount = (TextView) bindings[20];
        this.tvRefundAmount = (TextView) bindings[21];
        this.tvRefundNum = (TextView) bindings[22];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 means re-read the view model and 0x2 means install the check box listener;
                // only this method sets 0x2.
                mDirtyFlags = 0x3L;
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
        // 6 is the viewModel variable id; other ids are refused.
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
            // Swapping the view model re-reads every value, because there is one shared bit rather
            // than one bit per field.
            mDirtyFlags |= 0x1L;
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
        // Any of the view model's shown values changed: all are shown again.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // True makes the base class schedule a rebind, which re-reads all fifteen values, not only
        // the one that changed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.customer.ui.CustomerInfoViewModel vm = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            // the box two-way to viewModel.forbidState
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbForbid, null, () -> {
                if (mViewModel != null) mViewModel.getForbidState().setValue(cbForbid.isChecked());
            });
        }
        // With no view model the pass stops here: the views keep what they showed and any
        // observers already registered stay in place.
        if (vm == null) return;
        // The position in this array is the local field id. The first ten entries must line up
        // pair by pair with the views array below.
        MutableLiveData<?>[] fields = {vm.getNickname(), vm.getMobile(), vm.getRemark(), vm.getCardsCount(), vm.getPoints(),
                vm.getCouponCount(), vm.getTotalAmount(), vm.getTotalOrderCount(), vm.getAtvAmount(), vm.getTotalRefundAmount(),
                vm.getTotalRefundOrderCount(), vm.getVipLevel(), vm.getSubVipLevel(), vm.getAvatar(), vm.getForbidState()};
        TextView[] views = {tvNickName, tvMobile, tvRemark, tvRightsCardNum, tvIntegralNum, tvCouponNum, tvTotalAmount,
                tvOrderCount, tvAtvAmount, tvRefundAmount};
        // Example: i = 3 registers getCardsCount under field 3 and shows it in tvRightsCardNum;
        // from i = 10 on, the LiveData is only registered. A value shown as text must be a
        // CharSequence or null for the cast to succeed.
        for (int i = 0; i < fields.length; i++) {
            updateLiveDataRegistration(i, fields[i]);
            if (i < views.length) TextViewBindingAdapter.setText(views[i], (CharSequence) fields[i].getValue());
        }
        String refunds = vm.getTotalRefundOrderCount().getValue();
        // Example: "3" gives 退款(3单), while null or empty gives 退款(元).
        tvRefundNum.setText(refunds == null || refunds.isEmpty() ? "退款(元)" : "退款(" + refunds + "单)");
        String vip = vm.getVipLevel().getValue(), subVip = vm.getSubVipLevel().getValue();
        // Example: vip "2" and subVip "1" give 会员等级 V2, then two spaces, then 付费会员 V1. If both are
        // empty the text is empty and the view is hidden.
        String level = (vip == null || vip.isEmpty() ? "" : "会员等级 V" + vip)
                + (subVip == null || subVip.isEmpty() ? "" : "  付费会员 V" + subVip);
        tvVipLevel.setText(level);
        tvVipLevel.setVisibility(level.isEmpty() ? View.GONE : View.VISIBLE);
        // A null forbidState reads as unchecked. The adapter skips the call when the box already
        // matches, so this does not fire the write-back listener again.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(cbForbid, Boolean.TRUE.equals(vm.getForbidState().getValue()));
        String avatar = vm.getAvatar().getValue();
        // A null or empty avatar leaves the current image and shownAvatar as they are. Since any
        // field change rebinds everything, this check is what stops the image from reloading on
        // every pass.
        if (avatar != null && !avatar.isEmpty() && !avatar.equals(shownAvatar)) {
            shownAvatar = avatar;
            app.image.ImageViewsKt.load(ivAvatar, avatar, 48f, 48f, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
