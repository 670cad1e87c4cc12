/*
 * Exposes the poster screen's twelve views to its fragment and keeps four poster texts in step
 * with the view model: goods name, price, shop name and QR memo, each a LiveData<String>. Setting
 * the model or any change in those LiveData sets the single dirty bit. executeBindings then
 * re-registers all four through bindText and writes their current values, so every pass rewrites
 * every text. The other views are only looked up here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.imageselect.GoodsSharePosterViewModel;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_goods_share_poster, used by GoodsSharePosterFragment: the poster
 * (block_poster) shows the view model's goods name, price, shop name and QR memo; the fragment
 * fills the layout choices (rg_modes) and the poster's pictures (rv_images), opens the picture
 * picker (tv_select_image), loads the QR code and saves or shares the poster.
 */
public class AppFragmentGoodsSharePosterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block_poster, 1);
        sViewsWithIds.put(R.id.rv_images, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_store_name, 5);
        sViewsWithIds.put(R.id.tv_qr_memo, 6);
        sViewsWithIds.put(R.id.iv_qr_code, 7);
        sViewsWithIds.put(R.id.tv_save, 8);
        sViewsWithIds.put(R.id.tv_share, 9);
        sViewsWithIds.put(R.id.ll_modes, 10);
        sViewsWithIds.put(R.id.rg_modes, 11);
        // Slots 1 to 12 follow this order, and the constructor's casts repeat it; mapping an id to
        // another slot would cast the wrong view.
        sViewsWithIds.put(R.id.tv_select_image, 12);
    }
    // views
    @NonNull
    public final LinearLayout blockPoster;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvQrMemo;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final LinearLayout llModes;
    @NonNull
    public final RadioGroup rgModes;
    @NonNull
    public final TextView tvSelectImage;
    // variables
    @Bindable
    @Nullable
    protected GoodsSharePosterViewModel mViewModel;

    public AppFragmentGoodsSharePosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root at 0 plus twelve views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppFragmentGoodsSharePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per poster text LiveData, at the indexes passed to bindText.
        super(bindingComponent, root, 4);
        this.blockPoster = (LinearLayout) bindings[1];
        this.rvImages = (RecyclerView) bindings[2];
        this.tvGoodsName = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[4];
        this.tvStoreName = (TextView) bindings[5];
        this.tvQrMemo = (TextView) bindings[6];
        this.ivQrCode = (ImageView) bindings[7];
        this.tvSave = (TextView) bindings[8];
        this.tvShare = (TextView) bindings[9];
        this.llModes = (LinearLayout) bindings[10];
        this.rgModes = (RadioGroup) bindings[11];
        this.tvSelectImage = (TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; invalidation, a new model and LiveData changes all
                // set it.
                mDirtyFlags = 0x1L;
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
        // Id 6 is the view model; other ids return false.
        if (6 == variableId) {
            setViewModel((GoodsSharePosterViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GoodsSharePosterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public GoodsSharePosterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..3: goodsNameLive, priceLive, storeNameLive, qrMemoLive.
        if (fieldId != 0 || localFieldId > 3) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because every pass rebinds all four texts
            // no matter which change caused it.
            mDirtyFlags = 0;
        }
        GoodsSharePosterViewModel vm = mViewModel;
        // With no model each call passes null, which unregisters that slot and clears the text.
        bindText(0, tvGoodsName, vm == null ? null : vm.getGoodsNameLive());
        bindText(1, tvPrice, vm == null ? null : vm.getPriceLive());
        bindText(2, tvStoreName, vm == null ? null : vm.getStoreNameLive());
        bindText(3, tvQrMemo, vm == null ? null : vm.getQrMemoLive());
    }

    private void bindText(int localFieldId, TextView view, @Nullable LiveData<String> value) {
        // Registering first ties the slot to this LiveData, replacing any earlier one at the same
        // index, so its later changes reach onFieldChange; then the current value, possibly null,
        // is written.
        updateLiveDataRegistration(localFieldId, value);
        TextViewBindingAdapter.setText(view, value == null ? null : value.getValue());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
