/*
 * Binds a verification-detail view model to a rights verification screen: operator, confirmation
 * time, buyer name and mobile, rights name, card name, time range, a count, and the visibility of
 * one image. The view model exposes a LiveData of a verification entity, which holds a rights
 * entity. executeBindings observes that LiveData in local slot 0, reads both entities with a null
 * check at each level, and writes every bound view in one pass. A new LiveData value (bit 0x1),
 * setViewModel (0x2) or invalidateAll (0x4) schedules the next bind, and mDirtyFlags is read and
 * cleared under the object lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cn.quatarel.R;

public class VerifyRightsBinding extends FragmentVerifyRightsDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Views listed here are found by id alone and take slots 10 to 21 of the 22-slot array
        // built by the constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.scroll_view, 10);
        viewsWithIds.put(R.id.tv_title, 11);
        viewsWithIds.put(R.id.block_operator, 12);
        viewsWithIds.put(R.id.iv_success_icon, 13);
        viewsWithIds.put(R.id.tv_buyerName_title, 14);
        viewsWithIds.put(R.id.tv_mobile_title, 15);
        viewsWithIds.put(R.id.tv_name_title, 16);
        viewsWithIds.put(R.id.tv_verify_times_title, 17);
        viewsWithIds.put(R.id.tv_card_name_title, 18);
        viewsWithIds.put(R.id.tv_time_range_title, 19);
        viewsWithIds.put(R.id.iv_back_2, 20);
        viewsWithIds.put(R.id.app_toolbar, 21);
    }
    // 脏标记
    public long mDirtyFlags = -1L;
    /**
     * The superclass holds the other bound views; these three are declared here and assigned only
     * in the three-argument constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView operatorNameView;
    @NonNull
    public final android.widget.TextView confirmTimeView;

    // 构造函数, 必须有一个View root参数
    public VerifyRightsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the whole hierarchy once into 22 slots; the other constructor relies on each slot
        // index matching the cast it applies.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    public VerifyRightsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 1 reserves the single observed-field slot used for the verification LiveData.
        super(bindingComponent, root, 1, (com.cn.quatarel.widget.NToolbar) bindings[21],
                (android.widget.LinearLayout) bindings[12], (android.widget.ImageView) bindings[20],
                (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[13],
                (androidx.core.widget.NestedScrollView) bindings[10], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[17]);
        // ImageView
        this.mobileEmptyView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // TextView
        this.operatorNameView = (android.widget.TextView) bindings[1];
        // operatorNameView and confirmTimeView come from slots 1 and 3, which the superclass
        // constructor call does not take.
        this.operatorNameView.setTag(null);

        // TextView
        this.confirmTimeView = (android.widget.TextView) bindings[3];
        this.confirmTimeView.setTag(null);

        this.buyerNameView.setTag(null);
        this.secondaryCardNameView.setTag(null);
        this.buyerMobileView.setTag(null);
        this.nameView.setTag(null);
        this.timeRangeView.setTag(null);
        this.numView.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first bind fills every view even before a view model arrives.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 为 viewModel 变量的 id
        if (6 == variableId) {
            setViewModel((app.verify2.VerifyDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    public void setViewModel(@Nullable app.verify2.VerifyDetailViewModel viewModel) {
        // Only stores the reference; the view model's LiveData is read and observed at the next
        // executeBindings.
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
            // Replaces any pending bits with 0x4; executeBindings only tests mask 0x7, so this
            // single bit is enough for a full refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // 返回 TRUE 代表实际可以绑定数据
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (flags start at -1) until a bind clears them, and again after
            // any setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the verification LiveData, is observed; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<com.cn.quatarel.repository.entity.VerifyEntity>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeData(androidx.lifecycle.MutableLiveData<com.cn.quatarel.repository.entity.VerifyEntity> data, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, so the base class schedules a rebind; any other
        // fieldId is ignored.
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
        // A LiveData update that arrives during this bind sets 0x1 again after the clear, so it is
        // picked up by the next bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardName = null;
        java.lang.String confirmTime = null;
        boolean mobileIsEmpty = false;
        java.lang.String dataOperatorName = null;
        java.lang.String dataNum = null;
        java.lang.String dataMobile = null;
        java.lang.String dataRightsBuyerMobile = null;
        java.lang.String dataRightsBuyerName = null;
        java.lang.String dataRightsName = null;
        java.lang.String dataRightsTimeRangeStr = null;
        com.cn.quatarel.repository.entity.VerifyEntity data = null;  // 从LiveData里面获取
        app.verify2.VerifyDetailViewModel viewModel = this.viewModel;
        com.cn.quatarel.repository.entity.VerifyRightsEntity dataRights = null;
        androidx.lifecycle.LiveData<com.cn.quatarel.repository.entity.VerifyEntity> verifyLiveData = null;

        // All three dirty bits lead to the same full re-read; no view is updated on its own.
        if ((dirtyFlags & 0x7L) != 0) {

            // ViewModel不为空的情况下
            if (viewModel != null) {
                // LiveData<VerifyEntity>
                verifyLiveData = viewModel.getVerifyLiveData();
            }

            // Registering on every bind keeps the observer on the current view model's LiveData,
            // or on none when that is null.
            updateLiveDataRegistration(0, verifyLiveData);


            // Each level (view model, LiveData value, rights) is checked separately, so a missing
            // level leaves its strings null and those views get null text instead of failing.
            if (verifyLiveData != null) {
                // LiveData<VerifyEntity> --> VerifyEntity
                data = verifyLiveData.getValue();
            }
            // VerifyEntity本身不为空的情况下
            if (data != null) {
                // The buyer's name and mobile shown on screen come from the rights entity;
                // data.getMobile() is used only for the empty check below.
                dataRights = data.getRights();
                dataNum = data.getNum();
                confirmTime = data.getConfirmTime();
                dataOperatorName = data.getOperatorName();
                dataMobile = data.getMobile();
            }
            // VerifyRightsEntity本身不为空的情况下
            if (dataRights != null) {
                cardName = dataRights.getCardName();
                dataRightsBuyerMobile = dataRights.getBuyerMobile();
                dataRightsBuyerName = dataRights.getBuyerName();
                dataRightsName = dataRights.getName();
                dataRightsTimeRangeStr = dataRights.getTimeRangeStr();
            }
            // mobileIsEmpty is true only for a non-null empty string. Example: "" gives true,
            // while null leaves it false.
            if (dataMobile != null) {
                mobileIsEmpty = dataMobile.isEmpty();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the empty-mobile flag to setGoneIf for mobileEmptyView; the buyer's mobile
            // from the rights entity is bound separately to buyerMobileView.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.mobileEmptyView, mobileIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorNameView, dataOperatorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmTimeView, confirmTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerNameView, dataRightsBuyerName);
            // The card name from the rights entity fills secondaryCardNameView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryCardNameView, cardName);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerMobileView, dataRightsBuyerMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dataRightsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRangeView, dataRightsTimeRangeStr);
            // The count comes from the verification entity itself, not from the rights entity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numView, dataNum);
        }
    }

}
