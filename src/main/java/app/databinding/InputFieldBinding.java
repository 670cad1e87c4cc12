/*
 * Binds a row layout to an IntegralViewModel held in statusState. The nickname LiveData fills
 * valueText, while the points LiveData fills titleText and decides hintText's visibility through
 * setGoneIf. Setters and LiveData callbacks set dirty bits under the object lock and request a
 * rebind. executeBindings takes and clears the bits, then re-reads and re-observes only the
 * LiveData whose bits are set, using observer slots 0 and 1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.R;

public class InputFieldBinding extends StatusItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only index 4 and the status icon at index 5 are looked up by id. Indices 0 to 3 are
        // found through tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_constraint, 4);
        sViewsWithIds.put(R.id.statusIcon, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
    @NonNull
    public final android.widget.TextView hintText;

    public InputFieldBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InputFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives the nickname and points LiveData their own observer slots, 0
        // and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraint.setTag(null);
        // hintText is taken from index 3 and held in this class rather than passed to the base.
        this.hintText = (android.widget.TextView) bindings[3];
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Sets 0x8, which lies in both masks 0xd and 0xe, so the first pass fills valueText,
        // titleText and hintText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 6 routes to setStatusState and other ids return false. A non-null object that is not
        // an IntegralViewModel throws ClassCastException.
        if (6 == variableId) {
            setStatusState((app.customer.ui.IntegralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusState(@Nullable app.customer.ui.IntegralViewModel StatusState) {
        this.statusState = StatusState;
        synchronized(this) {
            // 0x4 belongs to both masks in executeBindings, so a new view model re-reads nickname
            // and points and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // nickname LiveData and 1 is the points LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((app.core.StringLiveData) object, fieldId);
            case 1 :
                return onChangeSubtitleText((app.core.StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleText(app.core.StringLiveData TitleText, int fieldId) {
        // Only fieldId 0 flags a change. It ORs in 0x1, which lies in mask 0xd alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleText(app.core.StringLiveData SubtitleText, int fieldId) {
        // ORs in 0x2, which only mask 0xe contains, so a points update leaves valueText untouched.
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
        // Taking and zeroing the flags under the lock lets a change that arrives during this pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel
        app.customer.ui.IntegralViewModel currentViewModel = statusState;
        // read currentViewModel.points.value.isEmpty()
        boolean currentViewModelPointsValueEmpty = false;
        // read currentViewModel.points.value
        java.lang.String currentViewModelPointsValue = null;
        // read currentViewModel.nickname.value
        java.lang.String currentViewModelNicknameValue;

        // 0xf covers all four bits; if none is set, no LiveData is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x1 | 0x4 | 0x8, so nickname is re-read when it changed, when the view model
            // changed or after a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                app.core.StringLiveData currentViewModelNickname;
                if (currentViewModel != null) {
                    // read currentViewModel.nickname
                    currentViewModelNickname = currentViewModel.getNickname();
                } else {
                    currentViewModelNickname = null;
                }
                // Registering null releases any previous nickname observer, for example after
                // statusState is set to null.
                updateLiveDataRegistration(0, currentViewModelNickname);
                if (currentViewModelNickname != null) {
                    currentViewModelNicknameValue = currentViewModelNickname.getValue();
                } else {
                    currentViewModelNicknameValue = null;
                }
            } else {
                currentViewModelNicknameValue = null;
            }
            // 0xe = 0x2 | 0x4 | 0x8. For example, a points-only update gives 0x2: 0x2 & 0xd = 0
            // skips the nickname branch, while 0x2 & 0xe = 2 runs this one.
            if ((dirtyFlags & 0xeL) != 0) {
                app.core.StringLiveData currentViewModelPoints;
                if (currentViewModel != null) {
                    // read currentViewModel.points
                    currentViewModelPoints = currentViewModel.getPoints();
                } else {
                    currentViewModelPoints = null;
                }
                updateLiveDataRegistration(1, currentViewModelPoints);
                if (currentViewModelPoints != null) {
                    currentViewModelPointsValue = currentViewModelPoints.getValue();
                }
                // isEmpty runs only when a value is present.
                if (currentViewModelPointsValue != null) {
                    currentViewModelPointsValueEmpty = currentViewModelPointsValue.isEmpty();
                }
            }
        } else {
            currentViewModelNicknameValue = null;
        }
        // titleText and hintText depend only on points, so they are refreshed under mask 0xe
        // alone.
        if ((dirtyFlags & 0xeL) != 0) {
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.hintText, currentViewModelPointsValueEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, currentViewModelPointsValue);
        }
        // Guarded by 0xd, so the null assigned to currentViewModelNicknameValue in the skipped
        // branches never reaches valueText.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, currentViewModelNicknameValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusState.nickname
        flag 1 (0x2L): statusState.points
        flag 2 (0x4L): statusState
        flag 3 (0x8L): null
    flag mapping end*/
}
