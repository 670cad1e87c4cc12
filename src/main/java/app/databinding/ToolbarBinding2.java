/*
 * Binds a staff ListViewModel into a list screen's title. The role name, an observed
 * StringLiveData, is wrapped in a fixed prefix and suffix and set on titleView, and whether the
 * role id is empty goes to ViewBindingAdapter.setGoneIf as a flag. Setting the model, or a change
 * in the role name, sets a dirty bit and requests a rebind, and executeBindings refreshes only
 * what the bits cover. The role id is a plain string that is not observed, so a change to it shows
 * only after the model is set again or everything is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cashout.model.ViewBindingAdapter;
import com.cn.quatarel.R;

public class ToolbarBinding2 extends ToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 come from these ids; slot 0 is the root and slot 1 the title view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_toolbar, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.fl_bottom, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit 0: roleName, bit 1: model, bit 2: rebind everything
    public long mDirtyFlags = -1L;

    public ToolbarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: the root, the title view and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ToolbarBinding's parameter order, not slot order: slot 2 first, then 4,
        // 3 and 5, with the title view from slot 1 last. The 1 is the single observed field, for
        // the role-name LiveData.
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies in both 0x6 and 0x7, so a full invalidation recomputes both the
                // role-id check and the title text.
                mDirtyFlags = 0x4L;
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
        // 6 is the variable id for the model; any other id is refused with false.
        if (6 == variableId) {
            setModel((staff.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable staff.ListViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 1 is inside 0x6, so besides a full invalidation, a new model is the only case in
            // which the role id is re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((app.core.StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(app.core.StringLiveData Title, int fieldId) {
        // Field id 0 is a change of the LiveData's value. It sets bit 0, which falls in 0x7 but
        // not 0x6, so only the text is rebuilt and visibility is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelRoleIdIsEmpty = false;
        java.lang.String modelRoleId = null;
        java.lang.String titleModelRoleNameValue = null;
        staff.ListViewModel model = this.model;
        app.core.StringLiveData modelRoleName = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model.getRoleId()
                        modelRoleId = model.getRoleId();
                    }


                    // A null role id leaves modelRoleIdIsEmpty false, so only a non-null empty
                    // string makes the flag true. Example: roleId "" gives true, while "A1" gives
                    // false.
                    if (modelRoleId != null) {
                        // read model.getRoleId().isEmpty()
                        modelRoleIdIsEmpty = modelRoleId.isEmpty();
                    }
            }

                    if (model != null) {
                        // read model.getRoleName()
                        modelRoleName = model.getRoleName();
                    }
                    // With a null model this registers null, so slot 0 stops watching a previous
                    // model's role name.
                    updateLiveDataRegistration(0, modelRoleName);


                    // The value read here is then wrapped between the two literals for any dirty
                    // bit. Example: a value X becomes the prefix, then X, then the suffix.
                    if (modelRoleName != null) {
                        // read model.getRoleName().getValue()
                        titleModelRoleNameValue = modelRoleName.getValue();
                    }


                    // read ("当前角色：") + (titleModelRoleNameValue)
                    titleModelRoleNameValue = ("当前角色：") + (titleModelRoleNameValue);


                    // read (titleModelRoleNameValue) + (("（当前进入的角色名称）"))
                    titleModelRoleNameValue = (titleModelRoleNameValue) + (("（当前进入的角色名称）"));
        }
        // Evaluated only under 0x6, so role-name changes never touch the title's visibility.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setGoneIf(this.titleView, modelRoleIdIsEmpty);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleModelRoleNameValue);
        }
    }
}
