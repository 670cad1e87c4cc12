/*
 * Two-way binds a SearchViewModel to one layout: executeBindings pushes keywordLiveData into the
 * input and titleLiveData into titleLabel, and a text watcher writes edits back to
 * keywordLiveData. A four-bit dirtyFlags word, guarded by synchronized(this), tracks pending work.
 * Setters and live-data callbacks OR bits into it, and executeBindings takes and clears it, then
 * updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.search.SearchViewModel;
import com.cn.quatarel.R;

public class ToolbarInputBindingImpl extends ToolbarInputBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts =
  null;

  // view id -> index in the bindings array
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Indexes 1 and 2, titleLabel and input, have no entry here; they are the two views this class
    // binds, and mapBindings places them without this map.
    viewIdMap.put(R.id.app_toolbar, 3);
    viewIdMap.put(R.id.btn_time, 4);
    viewIdMap.put(R.id.tv_save, 5);
  }

  // Writes the edited text back into viewModel.keywordLiveData
  public InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
      // Fires on each text change of the input through the watcher installed in executeBindings,
      // copying the new text into keywordLiveData.
      @Override
      public void onChange() {
          // Inverse of viewModel.keywordLiveData.value
          //         is viewModel.keywordLiveData.setValue((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
          // viewModel.keywordLiveData
          androidx.lifecycle.MutableLiveData viewModelKeywordLiveData = null;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.keywordLiveData != null
          boolean viewModelKeywordLiveDataJavaLangObjectNull = false;
          // viewModel
          app.search.SearchViewModel viewModel = mViewModel;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          // With no view model, or no keyword live data on it, there is nowhere to write and the
          // edit is dropped.
          if (viewModelJavaLangObjectNull) {


              viewModelKeywordLiveData = viewModel.getKeywordLiveData();


              viewModelKeywordLiveDataJavaLangObjectNull = (viewModelKeywordLiveData) != (null);
              if (viewModelKeywordLiveDataJavaLangObjectNull) {




                  // The update reaches the keyword observer in slot 0, which sets bit 0x1 and
                  // schedules a rebind of the input with the text it already shows.
                  viewModelKeywordLiveData.setValue(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };

  // dirty flags: 0x1 keyword live data, 0x2 title live data, 0x4 view model, 0x8 text watcher
  public long dirtyFlags = -1;

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView titleLabel;

  public ToolbarInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }
  public ToolbarInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 declares the two observer slots: 0 for keywordLiveData, 1 for titleLiveData. The casts
    // follow the parent's order: app_toolbar (3), btn_time (4) as container, input (2), then
    // tv_save (5) as label.
    super(bindingComponent, root, 2
      , (com.cn.quatarel.widget.NToolbar) bindings[3]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.EditText) bindings[2]
      , (android.widget.TextView) bindings[5]
      );
    this.input.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleLabel = (android.widget.TextView) bindings[1];
    this.titleLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 lies inside both the 0xd and 0xe masks, so any bits it
        // overwrites are recomputed anyway, and 0x8 alone reinstalls the text watcher.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the id this class treats as the view model, the same one it passes to
    // notifyPropertyChanged; any other id returns false.
    if (6 == variableId) {
      setViewModel((SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in both the 0xd and 0xe masks, so the next pass re-reads and re-registers
      // both live data objects of the new model.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
    // parent the change needs a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelKeywordLiveData((app.core.StringLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelTitleLiveData((app.core.StringLiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelKeywordLiveData(app.core.StringLiveData ViewModelKeywordLiveData, int fieldId) {
    // Only fieldId 0 sets the bit; any other id leaves the flags alone and reports no change.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTitleLiveData(app.core.StringLiveData ViewModelTitleLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
    // triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String viewModelKeywordLiveDataGetValue = null;
    java.lang.String viewModelTitleLiveDataGetValue = null;
    app.core.StringLiveData viewModelKeywordLiveData = null;
    app.core.StringLiveData viewModelTitleLiveData = null;
    app.search.SearchViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x8|0x4|0x1, so the keyword is re-read after invalidateAll, a new view model or a
        // keyword change. Example: a title-only change gives 0x2 & 0xd = 0, so the input is left
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.keywordLiveData
                viewModelKeywordLiveData = viewModel.getKeywordLiveData();
            }
            // Called even with null, which removes any observer left in slot 0 from a previous
            // view model.
            updateLiveDataRegistration(0, viewModelKeywordLiveData);


            if (viewModelKeywordLiveData != null) {
                // read viewModel.keywordLiveData.value
                viewModelKeywordLiveDataGetValue = viewModelKeywordLiveData.getValue();
            }
        }
        // 0xe is 0x8|0x4|0x2, the same rule applied to the title.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.titleLiveData
                viewModelTitleLiveData = viewModel.getTitleLiveData();
            }
            updateLiveDataRegistration(1, viewModelTitleLiveData);


            if (viewModelTitleLiveData != null) {
                // read viewModel.titleLiveData.value
                viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
            }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelKeywordLiveDataGetValue);
    }
    // Only full invalidation installs the watcher. After setViewModel (0x4) the old watcher stays,
    // and because its listener reads mViewModel on each change, it follows the new model.
    if ((dirtyFlags & 0x8L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelTitleLiveDataGetValue);
    }
  }
}
