/*
 * Binds the customer-info name field to an AddBuyerViewModel in both directions. setItem stores
 * the model and schedules a rebind. executeBindings writes the LiveData text, the hint and the
 * length limit into the field and observes the text as local field 0. The text watcher attached on
 * the invalidateAll pass feeds typed text back through nameInputChanged. Three flag bits select
 * the work: 0x1 for a text change, 0x2 for a new item, and 0x4 for attaching the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.customer.ui.AddBuyerViewModel;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;

/**
 * Binding of app_fragment_edit_customer_info (EditCustomerInfoFragment): toolbar, name input bound both ways to
 * item.inputText, its hint and length item.emptyTip and maxLength, save button; found by id in the layout's tree.
 */
public class AppFragmentEditCustomerInfoBinding extends ToolbarEditBinding3 {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array mapBindings fills; slot 0 is the root, hence the size 4
        // passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.noEmojiEditText, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }

    /** Typed text goes back into the view model. */
    private final InverseBindingListener nameInputChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no item, the typed text is dropped. With one, setting the LiveData fires
            // onFieldChange and a rebind that writes the same text back into the field.
            if (mItem != null) mItem.getInputText().setValue(TextViewBindingAdapter.getTextString(nameInput));
        }
    };

    public AppFragmentEditCustomerInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AppFragmentEditCustomerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the input text LiveData.
        super(bindingComponent, root, 1, (NToolbar) bindings[1], (EditText) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, which attaches the watcher and applies the hint and limit when
            // an item is present; the text itself is written on passes carrying bit 0x1 or 0x2.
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
        // Id 6 is the only accepted variable; every other id returns false.
        if (6 == variableId) {
            setItem((AddBuyerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable AddBuyerViewModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change to local field 0 reported with field id 0 counts; anything else returns
        // false, and no rebind is requested.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddBuyerViewModel item = mItem;
        // Mask 0x3 covers a replaced item or a changed text. For example, typing sets only 0x1, so
        // this block runs but the watcher and hint steps do not.
        if ((dirtyFlags & 0x3L) != 0) {
            MutableLiveData<String> text = item != null ? item.getInputText() : null;
            // Registering again moves observation to a new item's LiveData as local field 0; null
            // removes the observer.
            updateLiveDataRegistration(0, text);
            TextViewBindingAdapter.setText(this.nameInput, text != null ? text.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on passes carrying bit 0x4, that is, after
            // invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputChanged);
        }
        // Mask 0x6 runs after setItem or invalidateAll, and is skipped while item is null, so the
        // field keeps its previous hint and limit.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            // the field's hint and length are the screen's (set with the item, before the first rebind)
            nameInput.setHint(item.getEmptyTip());
            TextViewBindingAdapter.setMaxLength(nameInput, item.getMaxLength());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
