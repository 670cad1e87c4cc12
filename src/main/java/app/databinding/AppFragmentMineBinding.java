/*
 * Connects layout app_fragment_mine's twenty-one id-bearing views to public fields, and seven more
 * views to a logo ImageView and six account TextViews that it fills from parentViewModel.
 * executeBindings calls seven StringLiveData getters on parentViewModel and observes each value in
 * its own local field slot. It writes the first six values as text and hands the seventh to
 * ImageLoader2 for the logo. A change in any observed value sets the same dirty bit, so every pass
 * redraws all seven views. viewModel and parentViewModel are set through setVariable or their own
 * setters, each with its own dirty bit.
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
import androidx.appcompat.content.res.AppCompatResources;
import app.core.StringLiveData;
import app.image.ImageLoader2;

import com.cn.quatarel.R;

/**
 * Binds layout app_fragment_mine. Its views are looked up by id; the account block's views (tags
 * binding_22..28) show what MainFragment posts into parentViewModel: the shop's logo and name, the
 * user's nickname, role and account, the shop's code and its team invitation code.
 */
public class AppFragmentMineBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indices 1 to 21 for the id-bearing views, with the root at slot 0. Slots 22 to 28 have
     * no id entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 1);
        sViewsWithIds.put(R.id.iv_bg_top, 2);
        sViewsWithIds.put(R.id.block_user_info, 3);
        sViewsWithIds.put(R.id.tv_status_name, 4);
        sViewsWithIds.put(R.id.tv_status_tag, 5);
        sViewsWithIds.put(R.id.tv_version_name, 6);
        sViewsWithIds.put(R.id.tv_status_desc, 7);
        sViewsWithIds.put(R.id.tv_label_verify, 8);
        sViewsWithIds.put(R.id.iv_verify_arrow, 9);
        sViewsWithIds.put(R.id.block_upgrade, 10);
        sViewsWithIds.put(R.id.tv_update_text, 11);
        sViewsWithIds.put(R.id.block_buy, 12);
        sViewsWithIds.put(R.id.block_payed, 13);
        sViewsWithIds.put(R.id.block_renew, 14);
        sViewsWithIds.put(R.id.block_scan_rights, 15);
        sViewsWithIds.put(R.id.fl_team_invitation_code, 16);
        sViewsWithIds.put(R.id.tv_invitation_code, 17);
        sViewsWithIds.put(R.id.tv_change_vendor, 18);
        sViewsWithIds.put(R.id.tv_setting, 19);
        sViewsWithIds.put(R.id.tv_feedback, 20);
        sViewsWithIds.put(R.id.tv_ty_web, 21);
    }

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContent;
    @NonNull
    public final android.widget.ImageView ivBgTop;
    @NonNull
    public final android.widget.LinearLayout blockUserInfo;
    @NonNull
    public final android.widget.TextView tvStatusName;
    @NonNull
    public final android.widget.TextView tvStatusTag;
    @NonNull
    public final android.widget.TextView tvVersionName;
    @NonNull
    public final android.widget.TextView tvStatusDesc;
    @NonNull
    public final android.widget.TextView tvLabelVerify;
    @NonNull
    public final android.widget.ImageView ivVerifyArrow;
    @NonNull
    public final android.widget.LinearLayout blockUpgrade;
    @NonNull
    public final android.widget.TextView tvUpdateText;
    @NonNull
    public final android.widget.LinearLayout blockBuy;
    @NonNull
    public final android.widget.LinearLayout blockPayed;
    @NonNull
    public final android.widget.LinearLayout blockRenew;
    @NonNull
    public final android.widget.LinearLayout blockScanRights;
    @NonNull
    public final android.widget.FrameLayout flTeamInvitationCode;
    @NonNull
    public final android.widget.TextView tvInvitationCode;
    @NonNull
    public final android.widget.TextView tvChangeVendor;
    @NonNull
    public final android.widget.TextView tvSetting;
    @NonNull
    public final android.widget.TextView tvFeedback;
    @NonNull
    public final android.widget.TextView tvTyWeb;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final TextView[] accountTexts;
    @Bindable
    @Nullable
    protected app.shortcut.VendorStatusViewModel mViewModel;
    @Bindable
    @Nullable
    protected app.shortcut.RealNameViewModel mParentViewModel;

    public AppFragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: root 0, id views 1 to 21 and views 22 to 28. bindings[28] is the highest index
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private AppFragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local field slots, one for each StringLiveData that executeBindings registers at
        // indices 0 to 6.
        super(bindingComponent, root, 7);
        this.scrollContent = (androidx.core.widget.NestedScrollView) bindings[1];
        this.ivBgTop = (android.widget.ImageView) bindings[2];
        this.blockUserInfo = (android.widget.LinearLayout) bindings[3];
        this.tvStatusName = (android.widget.TextView) bindings[4];
        this.tvStatusTag = (android.widget.TextView) bindings[5];
        this.tvVersionName = (android.widget.TextView) bindings[6];
        this.tvStatusDesc = (android.widget.TextView) bindings[7];
        this.tvLabelVerify = (android.widget.TextView) bindings[8];
        this.ivVerifyArrow = (android.widget.ImageView) bindings[9];
        this.blockUpgrade = (android.widget.LinearLayout) bindings[10];
        this.tvUpdateText = (android.widget.TextView) bindings[11];
        this.blockBuy = (android.widget.LinearLayout) bindings[12];
        this.blockPayed = (android.widget.LinearLayout) bindings[13];
        this.blockRenew = (android.widget.LinearLayout) bindings[14];
        this.blockScanRights = (android.widget.LinearLayout) bindings[15];
        this.flTeamInvitationCode = (android.widget.FrameLayout) bindings[16];
        this.tvInvitationCode = (android.widget.TextView) bindings[17];
        this.tvChangeVendor = (android.widget.TextView) bindings[18];
        this.tvSetting = (android.widget.TextView) bindings[19];
        this.tvFeedback = (android.widget.TextView) bindings[20];
        this.tvTyWeb = (android.widget.TextView) bindings[21];
        // Slot 22 is the logo.
        this.logoImage = (ImageView) bindings[22];
        // Slots 23 to 28 become accountTexts in order, so accountTexts[0] is bindings[23] and
        // accountTexts[5] is bindings[28]. This order decides which value each view shows, because
        // executeBindings writes values[i] into accountTexts[i].
        this.accountTexts = new TextView[] {(TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25],
                (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28]};
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full invalidate. executeBindings tests no individual bit, so any
            // non-zero flag state leads to a complete pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 6 selects viewModel and id 4 selects parentViewModel. A value of the wrong class
        // throws ClassCastException, and an unknown id returns false.
        if (6 == variableId) {
            setViewModel((app.shortcut.VendorStatusViewModel) variable);
            return true;
        }
        if (4 == variableId) {
            setParentViewModel((app.shortcut.RealNameViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.shortcut.VendorStatusViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 marks viewModel. The pass that follows still redoes everything, since
            // executeBindings does not look at which bit is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.shortcut.VendorStatusViewModel getViewModel() {
        return mViewModel;
    }

    public void setParentViewModel(@Nullable app.shortcut.RealNameViewModel parentViewModel) {
        this.mParentViewModel = parentViewModel;
        synchronized(this) {
            // 0x2 marks parentViewModel. onFieldChange raises the same bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public app.shortcut.RealNameViewModel getParentViewModel() {
        return mParentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 is handled, which is the id that LiveData registrations report. All seven
        // slots map to bit 0x2, so a change in one value, for example slot 3, rebinds all seven
        // views.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Returning true tells the base class that something changed, so it requests a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the null check, so a pass with no parentViewModel still
            // leaves nothing pending.
            mDirtyFlags = 0;
        }
        app.shortcut.RealNameViewModel vm = mParentViewModel;
        // With no parentViewModel the method returns before any registration. The views keep
        // whatever they last showed, and earlier LiveData registrations stay in place.
        if (vm == null) return;
        // shop name, nickname, role, account, shop code, team invitation code; then the logo
        StringLiveData[] values = {vm.getUserName(), vm.getBalanceMoney(), vm.getVipLevel(), vm.getAvatarState(),
                vm.getCopyableText(), vm.getShareText(), vm.getPhoneNumber()};
        // Each value is registered at local field i, from 0 to 6. updateLiveDataRegistration
        // replaces the observed object when a getter returns a different one. Only i below
        // accountTexts.length, that is the first six, is written as text.
        for (int i = 0; i < values.length; i++) {
            updateLiveDataRegistration(i, values[i]);
            if (i < accountTexts.length) TextViewBindingAdapter.setText(accountTexts[i], values[i].getValue());
        }
        // values[6], the one from getPhoneNumber, is passed to ImageLoader2 as the logo's value.
        // The default_profile drawable is resolved through AppCompatResources with logoImage's
        // context.
        ImageLoader2.load(logoImage, values[6].getValue(), 56f, 56f, true,
                AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.default_profile), null);
    }

    /**
     * Starts as all ones and is overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
