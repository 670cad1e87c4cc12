/*
 * Keeps a detail layout's title and subtitle TextViews in step with the date text and summary text
 * of a VerifyRecordViewModel. Setting the model, or a change in either observed StringLiveData,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the object lock and re-reads only the paths they cover. The two LiveData objects are
 * watched through local field slots 0 and 1, so onFieldChange and executeBindings must agree on
 * those slot numbers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

public class DetailBinding2 extends DetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Gives the bindings-array slot for each view located by resource id. Slots 3 and 4 are
        // cast to the FrameLayout and RecyclerView handed to the superclass, while slots 0 to 2
        // hold the root and the two text views.
        sViewsWithIds.put(R.id.block_date, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    // bit 0: dateText, bit 1: summaryText, bit 2: model, bit 3: rebind everything
    public long mDirtyFlags = -1L;

    public DetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots: 0 for the root layout, 1 and 2 for the text views, and 3 and 4 for the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two LiveData slots registered
        // in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Schedules a first pass even before a model is set. In that pass both texts are bound to
        // null and both LiveData slots are registered with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 3 alone lies inside both 0xd and 0xe, so it
                // forces both the title path and the subtitle path.
                mDirtyFlags = 0x8L;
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
        // 6 is the variable id this binding accepts for the model. Any other id returns false,
        // telling the caller the layout has no such variable.
        if (6 == variableId) {
            setModel((app.verify2.VerifyRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.verify2.VerifyRecordViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 2 lies in both 0xd and 0xe, so a new model refreshes both texts and moves both
            // LiveData registrations to the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers here must match the first argument of updateLiveDataRegistration: 0 for
            // the date text and 1 for the summary text. Any other slot returns false and marks
            // nothing dirty.
            case 0 :
                return onChangeTitle((app.core.StringLiveData) object, fieldId);
            case 1 :
                return onChangeSubtitle((app.core.StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(app.core.StringLiveData Title, int fieldId) {
        // Only field id 0, a change of the LiveData's value as a whole, marks the title dirty.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(app.core.StringLiveData Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while binding runs
            // sets fresh bits and gets another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleModelDateTextValue = null;
        app.verify2.VerifyRecordViewModel model = this.model;
        app.core.StringLiveData modelDateText = null;
        java.lang.String subtitleModelSummaryTextValue = null;
        app.core.StringLiveData modelSummaryText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3. Example: a subtitle-only change leaves dirtyFlags at
            // 0x2, and 0x2 & 0xd is 0, so the title is neither re-read nor reset.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.getDateText()
                        modelDateText = model.getDateText();
                    }
                    // With a null model this registers null, which drops whatever slot 0 watched
                    // before, so an old model's date text no longer triggers rebinds.
                    updateLiveDataRegistration(0, modelDateText);


                    if (modelDateText != null) {
                        // read model.getDateText().getValue()
                        titleModelDateTextValue = modelDateText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.getSummaryText()
                        modelSummaryText = model.getSummaryText();
                    }
                    updateLiveDataRegistration(1, modelSummaryText);


                    if (modelSummaryText != null) {
                        // read model.getSummaryText().getValue()
                        subtitleModelSummaryTextValue = modelSummaryText.getValue();
                    }
            }
        }
        // Texts are set only for the paths recomputed above. A null model or a null LiveData
        // leaves the local value null, and that null is what reaches the adapter.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleModelDateTextValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleModelSummaryTextValue);
        }
    }
}
