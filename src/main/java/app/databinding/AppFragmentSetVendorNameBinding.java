/*
 * Binds the shop name edit screen to SetShopNameViewModel, held in the parent's item field. The
 * edit text shows and writes shopNameLive, tv_save is enabled while saveState is TRUE and calls
 * saveShopName(), and the image view clears the name by setting shopNameLive to an empty string. A
 * new item, or a change in either LiveData, sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings refreshes values on either bit and installs the text watcher only on 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.R;

/**
 * Binds layout app_fragment_set_vendor_name; its views are looked up by id.
 */
public class AppFragmentSetVendorNameBinding extends ToolbarEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the four ids fill slots 1 to 4 of the five-entry array from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.no_emoji_edit_text, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentSetVendorNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppFragmentSetVendorNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two observer slots, plus the four mapped views in slot order, to the parent
        // binding.
        super(bindingComponent, root, 2
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (com.cn.quatarel.widget.NoEmojiEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // save runs the view model's check and request; the clear icon empties the name
        this.tvSave.setOnClickListener(v -> { if (item != null) item.saveShopName(); });
        // Clearing goes through shopNameLive, so the empty value reaches the edit text on the next
        // binding pass like any other change.
        this.imageView.setOnClickListener(v -> { if (item != null) item.getShopNameLive().setValue(""); });
        setRootTag(root);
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
            setItem((app.settings.SetShopNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.settings.SetShopNameViewModel item) {
        // A null item is accepted; the next pass then detaches the observers, empties the text and
        // disables save.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /** Typed text goes back into item.shopNameLive (@={...}). */
    private final androidx.databinding.InverseBindingListener nameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the watcher on each edit. The write comes back through onFieldChange, and
            // setText ignores an unchanged value, which stops the echo.
            if (item != null) item.getShopNameLive().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noEmojiEditText));
        }
    };

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is item.shopNameLive, 1 is item.saveState (the save button's enabled state).
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock so that changes arriving mid-pass trigger another pass
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.settings.SetShopNameViewModel item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            // Re-registering on each pass moves the observers to the current item's LiveData, or
            // drops them when item is null.
            updateLiveDataRegistration(0, item != null ? item.getShopNameLive() : null);
            updateLiveDataRegistration(1, item != null ? item.getSaveState() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noEmojiEditText, item != null ? item.getShopNameLive().getValue() : null);
            tvSave.setEnabled(item != null && Boolean.TRUE.equals(item.getSaveState().getValue()));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(noEmojiEditText, null, null, null, nameAttrChanged);
        }
        // The layout holds no binding expressions.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
