/*
 * Connects a poster-picking list screen to its PosterSelectViewModel and enables title_text only
 * while the view model's canSubmit LiveData holds Boolean.TRUE. Setting the view model, or a
 * change in canSubmit, raises dirty bit 0x1 and asks for a rebind. executeBindings then
 * re-subscribes to canSubmit and recomputes the enabled state. The toolbar, frame, list and text
 * views are handed to the parent binding's constructor from the array that mapBindings builds.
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
 * Binds layout app_fragment_select_poster_image; its views are looked up by id. 确定 (title_text)
 * is enabled while sectionState.canSubmit holds (exactly the required count picked).
 */
public class AppFragmentSelectPosterImageBinding extends SectionListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array given to the private constructor;
        // slot 0 is the root, so these ids fill slots 1 to 5 and the array needs 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.list_view, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.second_text, 5);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentSelectPosterImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppFragmentSelectPosterImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, used by canSubmit as local field 0; the casts must
        // follow the slot order in sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass so title_text gets its enabled state even before any view
        // model is set; with none, it stays disabled.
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
            setSectionState((app.imageselect.PosterSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionState(@Nullable app.imageselect.PosterSelectViewModel sectionState) {
        this.sectionState = sectionState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is sectionState.canSubmit.
        if (fieldId != 0 || localFieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        app.imageselect.PosterSelectViewModel vm = sectionState;
        updateLiveDataRegistration(0, vm != null ? vm.getCanSubmit() : null);
        // A missing view model, or a canSubmit value that is null or false, leaves title_text
        // disabled; Boolean.TRUE.equals avoids unboxing a null value.
        titleText.setEnabled(vm != null && Boolean.TRUE.equals(vm.getCanSubmit().getValue()));
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
