/*
 * Binds the label-editing form to a LabelEditViewModel. Each pass registers 14 text LiveData and
 * writes the first 13 into text views, then sets the manual and automatic checks and the
 * visibility of the conditions block and of the last-purchase detail texts. On the first pass that
 * has a model, it also wires the seven editable fields back into their LiveData. The dirty word
 * only records that something changed: executeBindings never tests which bit is set and rebinds
 * every view whenever it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.StringLiveData;
import app.label.LabelEditViewModel;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;

/**
 * Binding of app_fragment_add_label: the views of CouponEditBinding, found by id in the layout's tree.
 * nameEdit edits the label name; agreeCheck/termsCheck pick a manual or an automatic label, whose
 * conditions (binding_23) show only for an automatic one: nameText the condition, hintText the last
 * purchase type, amountText the days, timeText/extraText the dates, the edits code/phone (times),
 * address/remark (amount) and binding_21/22 (per-order amount) the bounds, tipText the goods.
 */
public class AppFragmentAddLabelBinding extends CouponEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 20 are views found by id. Slot 0 is the root, and 21 to 23 are the two
        // per-customer edits and the conditions layout, which the constructor reads by index.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.codeEdit, 2);
        sViewsWithIds.put(R.id.nameEdit, 3);
        sViewsWithIds.put(R.id.phoneEdit, 4);
        sViewsWithIds.put(R.id.addressEdit, 5);
        sViewsWithIds.put(R.id.remarkEdit, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.agreeCheck, 9);
        sViewsWithIds.put(R.id.nameText, 10);
        sViewsWithIds.put(R.id.hintText, 11);
        sViewsWithIds.put(R.id.timeText, 12);
        sViewsWithIds.put(R.id.amountText, 13);
        sViewsWithIds.put(R.id.submitText, 14);
        sViewsWithIds.put(R.id.termsCheck, 15);
        sViewsWithIds.put(R.id.tipText, 16);
        sViewsWithIds.put(R.id.extraText, 17);
        sViewsWithIds.put(R.id.errorText, 18);
        sViewsWithIds.put(R.id.header, 19);
        sViewsWithIds.put(R.id.footer, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText minTransEdit;
    @NonNull
    private final EditText maxTransEdit;
    @NonNull
    private final LinearLayout conditionsLayout;
    /**
     * Set on the first pass that has a view model. It keeps the text watchers from being attached
     * again on later passes.
     */
    private boolean watchersSet;
    @Nullable
    private LabelEditViewModel mViewModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 24 covers the root, the 20 id-mapped views and the three private views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 observable slots are ids 0 to 13 for the text LiveData and 14 for typeSwitch.
        super(bindingComponent, root, 15
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.CheckedTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckedTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.minTransEdit = (EditText) bindings[21];
        this.maxTransEdit = (EditText) bindings[22];
        this.conditionsLayout = (LinearLayout) bindings[23];
        // Clearing the tag removes the binding marker once the view has been found.
        this.conditionsLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value itself does not matter beyond being nonzero, since executeBindings
                // treats every bit the same.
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
        // Only variable id 6 is accepted. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((LabelEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LabelEditViewModel viewModel) {
        this.mViewModel = viewModel;
        // Keeps the superclass's viewModel field in step with this class's copy.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot with field id 0 sets the same single bit. No per-slot bit is kept here because
        // every pass rebinds everything.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared before the null check below, so a pass with no model still empties
        // the word.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelEditViewModel vm = mViewModel;
        // With no view model the pass ends here: the views keep their last values and no LiveData
        // is registered.
        if (vm == null) return;
        // The order pairs texts[i] with views[i]. The name goes to nameEdit, the times bounds to
        // codeEdit/phoneEdit, the amount bounds to addressEdit/remarkEdit, and the per-customer
        // bounds to minTransEdit/maxTransEdit. Condition label, last-time label, days, start, end
        // and product count go to the six display texts. lastTimeType, index 13, has no view.
        StringLiveData[] texts = {vm.getName(), vm.getMinConsumeTimes(), vm.getMaxConsumeTimes(), vm.getMinConsumeAmount(),
                vm.getMaxConsumeAmount(), vm.getMinPerCustomerTrans(), vm.getMaxPerCustomerTrans(), vm.getConditionLabel(),
                vm.getLastTimeLabel(), vm.getDays(), vm.getStartTimeText(), vm.getEndTimeText(), vm.getProductCountText(), vm.getLastTimeType()};
        TextView[] views = {nameEdit, codeEdit, phoneEdit, addressEdit, remarkEdit, minTransEdit, maxTransEdit, nameText,
                hintText, amountText, timeText, extraText, tipText};
        for (int i = 0; i < texts.length; i++) {
            // Registering index 13 as well means a change of last-purchase type starts a rebind
            // that works out the visibilities below again.
            updateLiveDataRegistration(i, texts[i]);
            if (i < views.length) TextViewBindingAdapter.setText(views[i], texts[i].getValue());
        }
        updateLiveDataRegistration(14, vm.getTypeSwitch());
        boolean automatic = vm.getTypeSwitch().getValue();
        // The two checks are set opposite each other. false checks agreeCheck and hides the
        // conditions block; true checks termsCheck and shows it.
        agreeCheck.setChecked(!automatic);
        termsCheck.setChecked(automatic);
        conditionsLayout.setVisibility(automatic ? View.VISIBLE : View.GONE);
        // lastTimeType "1" shows only the days text, and "2" shows the start and end texts
        // instead. Any other value, null included, hides all three. For "2": amountText is GONE,
        // while timeText and extraText are VISIBLE.
        amountText.setVisibility("1".equals(vm.getLastTimeType().getValue()) ? View.VISIBLE : View.GONE);
        timeText.setVisibility("2".equals(vm.getLastTimeType().getValue()) ? View.VISIBLE : View.GONE);
        extraText.setVisibility("2".equals(vm.getLastTimeType().getValue()) ? View.VISIBLE : View.GONE);
        if (!watchersSet) {
            watchersSet = true;
            // Only indices 0 to 6 are inputs. Each lambda captures the LiveData and view of this
            // pass and writes the typed text back, which marks the binding dirty through
            // onFieldChange.
            for (int i = 0; i < 7; i++) {
                final StringLiveData target = texts[i];
                final TextView view = views[i];
                TextViewBindingAdapter.setTextWatcher(view, null, null, null,
                        () -> target.setValue(TextViewBindingAdapter.getTextString(view)));
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
