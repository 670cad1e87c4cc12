/*
 * Keeps one LeaveMsgFieldItem and its row of views in step both ways. Listeners that copy typed
 * text and ticks into the item are attached when bit 0x2 is dirty, which the constructor's
 * invalidateAll sets. Each bind then re-registers six observables of the current item in slots 0
 * to 5, and any change among them marks 0x1 and rebinds. flag maps an index to one of the three
 * boolean fields and is shared by the listeners and the registration loop, so both use the same
 * order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cn.quatarel.R;

import leavemsg.template.LeaveMsgFieldItem;

/**
 * Binds layout app_recycle_item_leave_msg_item, one field of a leave-message template: the title input two-way
 * to item.content, the format row shows item.typeLabel, and the 必填 / 多行文本 (text format) / 含日期 (time format)
 * boxes two-way to item.showFlag, enabledFlag and extraFlag. Views are looked up by id.
 */
public class AppRecycleItemLeaveMsgItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds.put(R.id.btn_select, 3);
        sViewsWithIds.put(R.id.cb_require, 4);
        sViewsWithIds.put(R.id.cb_multiline, 5);
        sViewsWithIds.put(R.id.cb_with_date, 6);
    }

    @NonNull
    public final android.widget.ImageView ivClose;
    private final EditText etTitle;
    private final TextView btnSelect;
    private final CheckBox cbRequire, cbMultiline, cbWithDate;
    @Bindable
    @Nullable
    protected leavemsg.template.LeaveMsgFieldItem mItem;

    public AppRecycleItemLeaveMsgItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, then the close icon, title, format button and three check
        // boxes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppRecycleItemLeaveMsgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots: content, typeLabel, formatType and the three flags.
        super(bindingComponent, root, 6);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.etTitle = (EditText) bindings[2];
        this.btnSelect = (TextView) bindings[3];
        this.cbRequire = (CheckBox) bindings[4];
        this.cbMultiline = (CheckBox) bindings[5];
        this.cbWithDate = (CheckBox) bindings[6];
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setItem((leavemsg.template.LeaveMsgFieldItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable leavemsg.template.LeaveMsgFieldItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public leavemsg.template.LeaveMsgFieldItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot id leads to a rebind; no range check is needed because all six slots are item
        // fields.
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
        // Bit 0x2 comes only from invalidateAll, so listeners are set on the first bind and on any
        // later invalidateAll, not on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            // what the user types and ticks goes back into the row's item
            TextViewBindingAdapter.setTextWatcher(etTitle, null, null, null, () -> {
                if (mItem != null) mItem.getContent().set(TextViewBindingAdapter.getTextString(etTitle));
            });
            CheckBox[] boxes = {cbRequire, cbMultiline, cbWithDate};
            for (CheckBox box : boxes) {
                CompoundButtonBindingAdapter.setListeners(box, (b, checked) -> {
                    // The box decides the flag: cbRequire gives 0 (showFlag), cbMultiline gives 1
                    // (enabledFlag), and any other box gives 2 (extraFlag).
                    if (mItem != null) flag(mItem, b == cbRequire ? 0 : b == cbMultiline ? 1 : 2).set(checked);
                }, null);
            }
        }
        LeaveMsgFieldItem item = mItem;
        updateRegistration(0, item == null ? null : item.getContent());
        updateRegistration(1, item == null ? null : item.getTypeLabel());
        updateRegistration(2, item == null ? null : item.getFormatType());
        // Slots 3 to 5 take showFlag, enabledFlag and extraFlag; e.g. i = 0 registers flag(item,
        // 0) in slot 3.
        for (int i = 0; i < 3; i++) updateRegistration(3 + i, item == null ? null : flag(item, i));
        // A null item still passes through the registration above, releasing the old item's
        // fields, but leaves the views as they were.
        if (item == null) return;
        // TextViewBindingAdapter.setText skips text equal to what is shown, so content written
        // back from the watcher does not reset the title while the user types.
        TextViewBindingAdapter.setText(etTitle, item.getContent().get());
        TextViewBindingAdapter.setText(btnSelect, item.getTypeLabel().get());
        cbRequire.setChecked(item.getShowFlag().get());
        cbMultiline.setChecked(item.getEnabledFlag().get());
        cbWithDate.setChecked(item.getExtraFlag().get());
        // the multi-line choice belongs to the text format, the date choice to the time format
        cbMultiline.setVisibility(item.getFormatType().get() == 1 ? View.VISIBLE : View.GONE);
        cbWithDate.setVisibility(item.getFormatType().get() == 6 ? View.VISIBLE : View.GONE);
    }

    private static ObservableBoolean flag(LeaveMsgFieldItem item, int i) {
        // Index 0 is showFlag, 1 is enabledFlag, and any other value is extraFlag.
        return i == 0 ? item.getShowFlag() : i == 1 ? item.getEnabledFlag() : item.getExtraFlag();
    }

    /**
     * Bit 0x1 asks for values only; 0x2 also asks for the listeners to be attached.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
