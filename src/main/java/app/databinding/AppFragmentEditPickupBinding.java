/*
 * Keeps a pickup-point edit screen and its view model in step through a set of pending-change
 * bits. When the model is set, or any of its fourteen LiveData values changes, a bit is set in
 * mDirtyFlags and a rebind is requested. executeBindings then takes and clears those bits. It
 * refreshes only the views whose own bit, the model bit or the full-rebind bit is set, and
 * registers each LiveData under its own local field id as it goes. Edits flow the other way
 * through the text watchers and the day click listener, which write into the model's LiveData; the
 * resulting change notifications come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_edit_pickup: the views of FilterBinding, found by id in the layout's tree,
 * and the model's point: name (binding_16), mobile (inputEdit) and address (binding_17) two-way to
 * pickupName, mobile and address; the area (binding_18, in contentFrame) and hours (binding_19, in
 * bottomFrame) show areaNames and businessHours; each weekday shows its day's flag and toggles it
 * through onDayToggle; the tip (binding_20) shows tipMessage; the inputs and 保存 follow pickupEnabled.
 */
public class AppFragmentEditPickupBinding extends FilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id this binding keeps to its slot in the bindings array; slots 16 to 20
        // have no id entry here and are matched by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.contentFrame, 2);
        sViewsWithIds.put(R.id.bottomFrame, 3);
        sViewsWithIds.put(R.id.monday, 4);
        sViewsWithIds.put(R.id.tuesday, 5);
        sViewsWithIds.put(R.id.wednesday, 6);
        sViewsWithIds.put(R.id.thursday, 7);
        sViewsWithIds.put(R.id.friday, 8);
        sViewsWithIds.put(R.id.saturday, 9);
        sViewsWithIds.put(R.id.sunday, 10);
        sViewsWithIds.put(R.id.inputEdit, 11);
        sViewsWithIds.put(R.id.tagFrame, 12);
        sViewsWithIds.put(R.id.tagLayout, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.emptyText, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText nameEdit;
    @NonNull
    private final android.widget.EditText addressEdit;
    @NonNull
    private final android.widget.TextView areaText;
    @NonNull
    private final android.widget.TextView hoursText;
    @NonNull
    private final android.widget.TextView tipText;
    @Nullable
    private app.pickup.PickupPointEditViewModel mModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentEditPickupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each view from the root at 0 up to
        // 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AppFragmentEditPickupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local fields, ids 0 to 13, the same range onFieldChange accepts.
        super(bindingComponent, root, 14
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[9]
            , (android.widget.CheckedTextView) bindings[10]
            , (com.tanis.baselib.widget.edittext.MobileStyleEditText) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[13]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[16];
        this.addressEdit = (android.widget.EditText) bindings[17];
        this.areaText = (android.widget.TextView) bindings[18];
        this.hoursText = (android.widget.TextView) bindings[19];
        this.tipText = (android.widget.TextView) bindings[20];
        // Clears the binding tags that mapBindings matched these five views by.
        for (int i = 16; i <= 20; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // ALL alone is enough for a full rebind, since every group in executeBindings also
                // tests it, and it is the only bit that attaches the listeners.
                mDirtyFlags = ALL;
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
        // Only id 6 is taken, as the model; any other id changes nothing and returns false.
        if (6 == variableId) {
            setModel((app.pickup.PickupPointEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable app.pickup.PickupPointEditViewModel model) {
        // Both copies are kept in step: executeBindings and the listeners read mModel, while model
        // is the inherited field.
        this.mModel = model;
        this.model = model;
        synchronized(this) {
            // Every group in executeBindings tests MODEL, so a new model refreshes all views and
            // registers all fourteen LiveData again.
            mDirtyFlags |= MODEL;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /** Typed text goes back into the model's LiveData; the mobile without the spaces its field groups digits with. */
    private androidx.databinding.InverseBindingListener typed(final int field) {
        // field picks the LiveData that gets the text: 0 for name, 1 for mobile, 2 for address; a
        // fresh listener is built on each full rebind.
        return new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // With no model set, typed text is not stored anywhere.
                if (mModel == null) return;
                if (field == 0) mModel.getPickupName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit));
                // Spaces are stripped, so a field reading "123 4567" stores "1234567".
                if (field == 1) mModel.getMobile().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit).replace(" ", ""));
                if (field == 2) mModel.getAddress().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressEdit));
            }
        };
    }

    private final View.OnClickListener dayToggle = v -> {
        // One listener serves all seven day views, and the model tells them apart by the clicked
        // view.
        if (mModel != null) mModel.onDayToggle(v);
    };

    /**
     * Only changes reported with field id 0, as LiveData registrations report them, are taken, and
     * only for local fields 0 to 13; anything else returns false and sets no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..13: pickupName, mobile, address, areaNames, businessHours, monday..sunday,
        // tipMessage, pickupEnabled.
        if (fieldId != 0 || localFieldId > 13) return false;
        synchronized(this) {
            // Local field n sets bit n; a change to businessHours (field 4) sets 0x10, so the next
            // pass refreshes only hoursText.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that lands during the
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one model.
        app.pickup.PickupPointEditViewModel m = mModel;
        // Index i here matches local field i, so bit 1L << i selects the view; i = 3 runs when 0x8
        // (areaNames), MODEL or ALL is set.
        android.widget.TextView[] texts = {nameEdit, inputEdit, addressEdit, areaText, hoursText};
        for (int i = 0; i < 5; i++) {
            if ((dirtyFlags & ((1L << i) | MODEL | ALL)) == 0) continue;
            androidx.lifecycle.MutableLiveData<String> v = m == null ? null : i == 0 ? m.getPickupName()
                    : i == 1 ? m.getMobile() : i == 2 ? m.getAddress() : i == 3 ? m.getAreaNames() : m.getBusinessHours();
            // Ties local field i to this LiveData, so its later changes come back through
            // onFieldChange as bit i.
            updateLiveDataRegistration(i, v);
            String value = v != null ? v.getValue() : null;
            // the mobile field shows the digits grouped: set only when the digits differ
            if (i == 1 && value != null && androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit).replace(" ", "").equals(value)) continue;
            // Runs for the mobile only when the digits differ: "123 4567" against "1234567" is
            // skipped, so the grouped text stays as typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(texts[i], value);
        }
        // Days use local fields 5 to 11, Monday first, so day i tests bit 1L << (5 + i):
        // Wednesday, i = 2, is bit 7, 0x80.
        android.widget.CheckedTextView[] days = {checkOne, checkTwo, checkThree, checkFour, checkFive, checkSix, checkSeven};
        for (int i = 0; i < 7; i++) {
            if ((dirtyFlags & ((1L << (5 + i)) | MODEL | ALL)) == 0) continue;
            androidx.lifecycle.MutableLiveData<Boolean> v = m == null ? null : i == 0 ? m.getMonday() : i == 1 ? m.getTuesday()
                    : i == 2 ? m.getWednesday() : i == 3 ? m.getThursday() : i == 4 ? m.getFriday() : i == 5 ? m.getSaturday() : m.getSunday();
            updateLiveDataRegistration(5 + i, v);
            // A missing model, LiveData or value leaves the day unchecked.
            days[i].setChecked(v != null && Boolean.TRUE.equals(v.getValue()));
        }
        // Bit 12 is tipMessage.
        if ((dirtyFlags & ((1L << 12) | MODEL | ALL)) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = m != null ? m.getTipMessage() : null;
            updateLiveDataRegistration(12, v);
            String tip = v != null ? v.getValue() : null;
            tipText.setText(tip);
            // A null or empty tip hides the line so it takes no space.
            tipText.setVisibility(tip == null || tip.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Bit 13 is pickupEnabled.
        if ((dirtyFlags & ((1L << 13) | MODEL | ALL)) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = m != null ? m.getPickupEnabled() : null;
            updateLiveDataRegistration(13, v);
            // Anything but a true value, including no model, disables every input and every day.
            boolean enabled = v != null && Boolean.TRUE.equals(v.getValue());
            for (View view : new View[]{nameEdit, inputEdit, addressEdit, contentFrame, bottomFrame, emptyText}) view.setEnabled(enabled);
            for (View view : days) view.setEnabled(enabled);
        }
        // Listeners are attached only on a full rebind, not by setModel; they look up mModel each
        // time they fire, so a new model needs no new listeners.
        if ((dirtyFlags & ALL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameEdit, null, null, null, typed(0));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputEdit, null, null, null, typed(1));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(addressEdit, null, null, null, typed(2));
            for (View view : days) view.setOnClickListener(dayToggle);
        }
    }
    // dirty flags: bits 0..13 the model's LiveData, then the model, then a full rebind
    private static final long MODEL = 1L << 14;
    private static final long ALL = 1L << 15;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to ALL.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
