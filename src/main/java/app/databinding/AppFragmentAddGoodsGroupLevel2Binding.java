/*
 * Binds the second-level goods-group form to an AddGoodsGroupViewModel, reusing the view fields
 * ProfileToolbarBinding declares and filling them from the slots mapBindings finds via the static
 * id table. setProfile stores the view model both here and in the inherited profile field and
 * requests a rebind; any change of the four observed LiveData does the same through onFieldChange.
 * executeBindings then redraws the name, image, goods count and parent title from the current
 * values, and on the run after invalidateAll attaches the watcher that copies typed names back
 * into getNameInput.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.StringLiveData;
import app.goods.group.AddGoodsGroupViewModel;
import app.image.ImageLoader2;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;
import com.tanis.baselib.widget.RoundImageView;

/**
 * Binding of app_fragment_add_goods_group_level_2: the views of ProfileToolbarBinding, found by id in the layout's tree.
 * nameText edits the group name (two-way), avatar shows the picked image, titleText the parent group's name,
 * quantityText opens the group's goods and shows their count; totalText saves. The view model's names are
 * shuffled: goodsCountInput holds the parent name and uploadedImageUrl the goods count.
 */
public class AppFragmentAddGoodsGroupLevel2Binding extends ProfileToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.nameText, 3);
        sViewsWithIds.put(R.id.quantityText, 4);
        sViewsWithIds.put(R.id.remarkText, 5);
        sViewsWithIds.put(R.id.skuText, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.totalText, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The same slot 7 view that goes to the base constructor; executeBindings writes
     * getGoodsCountInput's value into it.
     */
    @NonNull
    private final TextView titleText;
    @Nullable
    private AddGoodsGroupViewModel mProfile;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddGoodsGroupLevel2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddGoodsGroupLevel2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, the LiveData registered in slots 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4
            , (NToolbar) bindings[1]
            , (RoundImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.titleText = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    private final androidx.databinding.InverseBindingListener nameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing while no profile is set; reads mProfile when it fires, so it follows
            // later setProfile calls.
            if (mProfile != null) mProfile.getNameInput().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameText));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks the next executeBindings to attach the name watcher; setProfile and
                // onFieldChange only set 0x1.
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
            setProfile((AddGoodsGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable AddGoodsGroupViewModel profile) {
        this.mProfile = profile;
        // The inherited profile field is kept equal to mProfile so both classes work with the same
        // view model.
        this.profile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) return false;
        synchronized(this) {
            // All four LiveData share one bit, which is enough because executeBindings redraws
            // every view whichever bit is set.
            mDirtyFlags |= 0x1L;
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
        AddGoodsGroupViewModel profile = mProfile;
        // Each read is null without a profile, and each use below checks the LiveData for null
        // before reading its value.
        StringLiveData name = profile != null ? profile.getNameInput() : null;
        StringLiveData image = profile != null ? profile.getImageInput() : null;
        StringLiveData count = profile != null ? profile.getUploadedImageUrl() : null;
        StringLiveData parentName = profile != null ? profile.getGoodsCountInput() : null;
        // Registering under slots 0–3 makes a later change to any of them call onFieldChange; with
        // no profile the nulls drop earlier registrations.
        updateLiveDataRegistration(0, name);
        updateLiveDataRegistration(1, image);
        updateLiveDataRegistration(2, count);
        updateLiveDataRegistration(3, parentName);
        TextViewBindingAdapter.setText(nameText, name != null ? name.getValue() : null);
        ImageLoader2.load(avatar, image != null ? image.getValue() : null, 80.0F, 80.0F, R.drawable.ic_placeholder_add);
        // Worked example: a count of "12" gives 管理此分组商品(12); no profile or an empty count gives
        // 管理此分组商品(0).
        TextViewBindingAdapter.setText(quantityText, "管理此分组商品(" + (count == null || count.getValue().isEmpty() ? "0" : count.getValue()) + ")");
        TextViewBindingAdapter.setText(titleText, parentName != null ? parentName.getValue() : null);
        if ((dirtyFlags & 0x2L) != 0) {
            // Only on the run after invalidateAll, so the watcher is not reattached on every
            // rebind.
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, nameTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
