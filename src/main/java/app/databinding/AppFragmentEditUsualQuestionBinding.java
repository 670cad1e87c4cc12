/*
 * Keeps a question-and-answer edit form in step with EditUsualQuestionViewModel through dirty
 * bits. Bits 0x1 and 0x2 follow the question and answer LiveData, 0x8 marks a new form model and
 * 0x10 a full rebind. executeBindings writes each text field when its own bit or one of the last
 * two is set. Typed text returns through two text watchers that are attached on a full rebind. The
 * tvSave click calls submit on whatever model is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_edit_usual_question, used by EditUsualQuestionFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentEditUsualQuestionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from these ids; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.tv_question, 3);
        sViewsWithIds.put(R.id.tv_answer, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.EditText tvQuestion;
    @NonNull
    public final android.widget.EditText tvAnswer;
    @NonNull
    public final android.widget.TextView tvSave;
    // variables
    @Bindable
    @Nullable
    protected app.edit.EditUsualQuestionViewModel mFormModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentEditUsualQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppFragmentEditUsualQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 for question, 1 for answer.
        super(bindingComponent, root, 2);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.tvQuestion = (android.widget.EditText) bindings[3];
        this.tvAnswer = (android.widget.EditText) bindings[4];
        this.tvSave = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        this.tvSave.setOnClickListener(v -> { if (mFormModel != null) mFormModel.submit(); });
        invalidateAll();
    }

    /** Typed question and answer go back into the form. */
    private final androidx.databinding.InverseBindingListener questionChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no model set, typed text is not stored anywhere.
            if (mFormModel != null) mFormModel.getQuestion().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvQuestion));
        }
    };
    private final androidx.databinding.InverseBindingListener answerChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mFormModel != null) mFormModel.getAnswer().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAnswer));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks in executeBindings and is the only bit that attaches the
                // watchers.
                mDirtyFlags = 0x10L;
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
        // Only id 6 is taken, as the form model; any other id changes nothing and returns false.
        if (6 == variableId) {
            setFormModel((app.edit.EditUsualQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormModel(@Nullable app.edit.EditUsualQuestionViewModel formModel) {
        this.mFormModel = formModel;
        synchronized(this) {
            // 0x8 is in both masks, so a new model rewrites both fields and registers both
            // LiveData again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.edit.EditUsualQuestionViewModel getFormModel() {
        return mFormModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..1: question, answer.
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized(this) {
            // A question change sets 0x1 and an answer change sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change during the pass set a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        app.edit.EditUsualQuestionViewModel formModel = mFormModel;
        // 0x19 is question (0x1), new model (0x8) and full rebind (0x10); 0x1A is the same with
        // the answer's 0x2.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = formModel != null ? formModel.getQuestion() : null;
            // Ties local field 0 to the question LiveData, so its changes come back through
            // onFieldChange.
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = formModel != null ? formModel.getAnswer() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswer, v != null ? v.getValue() : null);
        }
        // The watchers go on once per full rebind and read mFormModel when text changes.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvQuestion, null, null, null, questionChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAnswer, null, null, null, answerChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
