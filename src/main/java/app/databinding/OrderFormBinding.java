/*
 * Binds an add-reduction form to a ReductionViewModel with dirty bits: nine LiveData slots set
 * bits 0x1 to 0x100, setViewModel sets 0x200 and invalidateAll sets 0x400. executeBindings reads
 * the flagged sources, derives booleans and labels from them and writes only the matching views.
 * The enabled states come from the status number, the checked states from the product flag and the
 * reduction type, and a counted text from the product count. The activity name input is two-way:
 * its text watcher, attached on a full rebind, sends edits back to the view model's activity name
 * source. Two further bits, 0x800 and 0x1000, are set only inside a pass to pick which rule
 * example text to fetch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;

import app.cashout.model.ViewBindingAdapter;
import app.core.BooleanLiveData;
import app.core.IntLiveData;
import app.core.StringLiveData;
import promotion.ReductionViewModel;

public class OrderFormBinding extends FragmentAddReductionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression get slots 15 to 20 of the mapped array; slots 0 to 14
        // hold the root and the fifteen expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.nestedView, 16);
        sViewsWithIds.put(R.id.toolbarView, 17);
        sViewsWithIds.put(R.id.filterView, 18);
        sViewsWithIds.put(R.id.productListView, 19);
        sViewsWithIds.put(R.id.flagView, 20);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Shows the rule example text that executeBindings picks from the reduction type.
     */
    @NonNull
    public final TextView countLabel;
    /**
     * Made visible only when the reduction type is "0".
     */
    @NonNull
    public final TextView unitLabel;
    /**
     * Made visible only while the product flag is true.
     */
    @NonNull
    public final FrameLayout containerLayout;
    // listeners
    public InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        // Runs when activityNameInput's text changes, through the watcher attached in
        // executeBindings. It writes the text into the view model's activity name source and does
        // nothing when the model or source is null. That write comes back through slot 0 and flags
        // 0x1, so the input is rebound from the source.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityName.value
            String text = TextViewBindingAdapter.getTextString(activityNameInput);
            ReductionViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StringLiveData viewModelActivityName = viewModel.getActivityName();
                if (viewModelActivityName != null) {
                    viewModelActivityName.setValue(text);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x100 stand for slots 0 to 8, 0x200 for a new view model and 0x400 for a full
     * invalidate; 0x800 and 0x1000 are set only on the local copy inside executeBindings. The word
     * starts at -1 until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;

    public OrderFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings maps 21 views, by tag or by the id table, into the array that the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public OrderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observable slots, matching the cases 0 to 8 in onFieldChange; the casts assign
        // array slots to superclass view fields by position.
        super(bindingComponent, root, 9
                , (NToolbar) bindings[15]
                , (EditText) bindings[1]
                , (FrameLayout) bindings[14]
                , (RecyclerView) bindings[19]
                , (NestedScrollView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (CheckedTextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (CheckedTextView) bindings[10]
                , (TextView) bindings[20]
                , (CheckedTextView) bindings[6]
                , (TextView) bindings[2]
                , (CheckedTextView) bindings[9]
                , (View) bindings[17]
                );
        this.activityNameInput.setTag(null);
        this.statusLayout.setTag(null);
        // These four views are fields of this class rather than the superclass, so they are read
        // from the array here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countLabel = (TextView) bindings[11];
        this.countLabel.setTag(null);
        this.unitLabel = (TextView) bindings[13];
        this.unitLabel.setTag(null);
        this.containerLayout = (FrameLayout) bindings[7];
        this.containerLayout.setTag(null);
        this.productCountView.setTag(null);
        this.allowProductsView.setTag(null);
        this.productFlagView.setTag(null);
        this.endTimeView.setTag(null);
        this.overlayTextView.setTag(null);
        this.reductionTypeOneView.setTag(null);
        this.noProductFlagView.setTag(null);
        this.startTimeView.setTag(null);
        this.reductionTypeZeroView.setTag(null);
        setRootTag(root);
        // The first pass reads every source and also attaches the input's text watcher, which
        // happens only while bit 0x400 is set.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x400. Every mask in executeBindings includes 0x400, so every value
     * is re-read and the text watcher is attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6, the view model, is taken; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ReductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reference is stored before 0x200 is set, so the queued pass reads the new model. Every
     * mask includes 0x200, so all nine sources are re-registered against that model.
     */
    @Override
    public void setViewModel(@Nullable ReductionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slots follow the updateLiveDataRegistration calls in executeBindings, not the handler names:
     * 0 activity name, 1 product flag, 2 start time label, 3 reduction type, 4 end time label, 5
     * status, 6 allow products, 7 product count, 8 overlay text.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((StringLiveData) object, fieldId);
            case 1 :
                return onChangeCheckedData((BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeInputData((StringLiveData) object, fieldId);
            case 3 :
                return onChangeValueData((StringLiveData) object, fieldId);
            case 4 :
                return onChangeSubtitleData((StringLiveData) object, fieldId);
            case 5 :
                return onChangeModeData((IntLiveData) object, fieldId);
            case 6 :
                return onChangeFlagData((BooleanLiveData) object, fieldId);
            case 7 :
                return onChangeStateData((IntLiveData) object, fieldId);
            case 8 :
                return onChangeHintData((StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the eight below each set one bit, 0x1 shifted left by the slot number, and
     * only for fieldId 0. For example, slot 5, the status source, sets 0x20, so the next pass
     * takes the 0x620 branch and re-applies every enabled state.
     */
    public final boolean onChangeTitleData(StringLiveData ViewModelDataTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckedData(BooleanLiveData ViewModelDataChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputData(StringLiveData ViewModelDataInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeValueData(StringLiveData ViewModelDataValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleData(StringLiveData ViewModelDataSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModeData(IntLiveData ViewModelDataMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagData(BooleanLiveData ViewModelDataFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateData(IntLiveData ViewModelDataState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintData(StringLiveData ViewModelDataHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Views are written in groups by the mask their values depend on, and each mask pairs a source
     * bit with 0x600, so a model change or an invalidate refreshes everything. Some views are
     * written by two groups: reductionTypeOneView, for example, takes its enabled state from
     * status and its checked state from the reduction type.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change during the pass flags a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReductionViewModel viewModel = mViewModel;
        String activityName;
        boolean reductionTypeOne;
        boolean enabled;
        boolean startTimeEnabled;
        boolean statusTwo;
        String productCountText;
        String endTimeLabel;
        boolean allowProducts;
        String startTimeLabel;
        boolean productFlag;
        boolean reductionTypeZero;
        boolean noProductFlag;
        String overlayText;
        // 0x7ff covers the bits from 0x1 through 0x400.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                StringLiveData activityNameData;
                if (viewModel != null) {
                    activityNameData = viewModel.getActivityName();
                } else {
                    activityNameData = null;
                }
                updateLiveDataRegistration(0, activityNameData);
                if (activityNameData != null) {
                    activityName = activityNameData.getValue();
                } else {
                    activityName = null;
                }
            } else {
                activityName = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                BooleanLiveData productFlagData;
                if (viewModel != null) {
                    productFlagData = viewModel.getProductFlag();
                } else {
                    productFlagData = null;
                }
                updateLiveDataRegistration(1, productFlagData);
                // safeUnbox turns a missing source or a null value into false. noProductFlag is
                // always the inverse, so exactly one of the two product flag views ends up
                // checked.
                productFlag = ViewDataBinding.safeUnbox(productFlagData != null ? productFlagData.getValue() : null);
                noProductFlag = ViewDataBinding.safeUnbox(Boolean.valueOf(!productFlag));
            } else {
                productFlag = false;
                noProductFlag = false;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                StringLiveData startTimeData;
                if (viewModel != null) {
                    startTimeData = viewModel.getStartTimeLabel();
                } else {
                    startTimeData = null;
                }
                updateLiveDataRegistration(2, startTimeData);
                if (startTimeData != null) {
                    startTimeLabel = startTimeData.getValue();
                } else {
                    startTimeLabel = null;
                }
            } else {
                startTimeLabel = null;
            }
            // Kept in a variable because the label choice after this block tests the same mask.
            long reductionTypeFlags = dirtyFlags & 0x608L;
            if (reductionTypeFlags != 0L) {
                StringLiveData reductionTypeData;
                if (viewModel != null) {
                    reductionTypeData = viewModel.getReductionType();
                } else {
                    reductionTypeData = null;
                }
                updateLiveDataRegistration(3, reductionTypeData);
                String reductionType;
                if (reductionTypeData != null) {
                    reductionType = reductionTypeData.getValue();
                } else {
                    reductionType = null;
                }
                // Only the exact strings "1" and "0" set a flag; any other value, or null, leaves
                // both false and neither type view checked.
                if (reductionType != null) {
                    reductionTypeOne = reductionType.contentEquals("1");
                    reductionTypeZero = reductionType.contentEquals("0");
                } else {
                    reductionTypeZero = false;
                    reductionTypeOne = false;
                }
                // Sets 0x1000 for type "0" and 0x800 otherwise, on the local copy only, so the
                // lines after the block fetch just one example text. For example, type "1" sets
                // 0x800, and countLabel then gets getAmountRuleExample.
                if (reductionTypeFlags != 0L) {
                    // choose which label getter is read below
                    if (reductionTypeZero) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                reductionTypeZero = false;
                reductionTypeOne = false;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                StringLiveData endTimeData;
                if (viewModel != null) {
                    endTimeData = viewModel.getEndTimeLabel();
                } else {
                    endTimeData = null;
                }
                updateLiveDataRegistration(4, endTimeData);
                if (endTimeData != null) {
                    endTimeLabel = endTimeData.getValue();
                } else {
                    endTimeLabel = null;
                }
            } else {
                endTimeLabel = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                IntLiveData statusData;
                if (viewModel != null) {
                    statusData = viewModel.getStatus();
                } else {
                    statusData = null;
                }
                updateLiveDataRegistration(5, statusData);
                // A missing source or a null value unboxes to 0, which enables every view,
                // including startTimeView, and hides statusLayout.
                int status = ViewDataBinding.safeUnbox(statusData != null ? statusData.getValue() : null);
                // Status 2 disables every form control and shows statusLayout, and startTimeView
                // is enabled only at status 0. Status 1 therefore gives enabled controls, a
                // disabled startTimeView and a hidden statusLayout.
                if (status != 2) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                startTimeEnabled = status == 0;
                statusTwo = status == 2;
            } else {
                statusTwo = false;
                enabled = false;
                startTimeEnabled = false;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                BooleanLiveData allowProductsData;
                if (viewModel != null) {
                    allowProductsData = viewModel.getAllowProducts();
                } else {
                    allowProductsData = null;
                }
                updateLiveDataRegistration(6, allowProductsData);
                allowProducts = ViewDataBinding.safeUnbox(allowProductsData != null ? allowProductsData.getValue() : null);
            } else {
                allowProducts = false;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                IntLiveData productCountData;
                if (viewModel != null) {
                    productCountData = viewModel.getProductCount();
                } else {
                    productCountData = null;
                }
                updateLiveDataRegistration(7, productCountData);
                // The count is turned into text and followed by a fixed suffix; a count of 3 gives
                // "3" followed by that suffix.
                productCountText = String.valueOf(productCountData != null ? productCountData.getValue() : null) + "件商品";
            } else {
                productCountText = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                StringLiveData overlayTextData;
                if (viewModel != null) {
                    overlayTextData = viewModel.getOverlayText();
                } else {
                    overlayTextData = null;
                }
                updateLiveDataRegistration(8, overlayTextData);
                if (overlayTextData != null) {
                    overlayText = overlayTextData.getValue();
                } else {
                    overlayText = null;
                }
            } else {
                overlayText = null;
            }
        } else {
            // Reached only when no bit is set; all values take defaults and none of the view
            // writes below runs.
            productCountText = null;
            overlayText = null;
            activityName = null;
            statusTwo = false;
            reductionTypeZero = false;
            productFlag = false;
            noProductFlag = false;
            reductionTypeOne = false;
            allowProducts = false;
            endTimeLabel = null;
            enabled = false;
            startTimeEnabled = false;
            startTimeLabel = null;
        }
        // Only one of these getters runs in a pass that touches the reduction type, because only
        // one of 0x800 and 0x1000 was added above.
        String defaultLabel = (dirtyFlags & 0x800L) != 0L && viewModel != null ? viewModel.getAmountRuleExample() : null;
        String ruleExample = (dirtyFlags & 0x1000L) != 0L && viewModel != null ? viewModel.getRuleExample() : null;
        long reductionTypeFlags = dirtyFlags & 0x608L;
        // Type "0" shows the rule example and any other type shows the amount rule example.
        // Outside a reduction type refresh the label is null and is not written.
        String ruleLabel = reductionTypeFlags != 0L ? reductionTypeZero ? ruleExample : defaultLabel : null;
        // In the status group, every form control follows enabled except startTimeView, which
        // follows startTimeEnabled.
        if ((dirtyFlags & 0x620L) != 0L) {
            this.activityNameInput.setEnabled(enabled);
            ViewBindingAdapter.setVisible(this.statusLayout, statusTwo);
            this.productCountView.setEnabled(enabled);
            this.allowProductsView.setEnabled(enabled);
            this.productFlagView.setEnabled(enabled);
            this.endTimeView.setEnabled(enabled);
            this.overlayTextView.setEnabled(enabled);
            this.reductionTypeOneView.setEnabled(enabled);
            this.noProductFlagView.setEnabled(enabled);
            this.startTimeView.setEnabled(startTimeEnabled);
            this.reductionTypeZeroView.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.activityNameInput, activityName);
        }
        // 0x400 is set only by invalidateAll, so the watcher is replaced on full rebinds and never
        // on single-source changes.
        if ((0x400L & dirtyFlags) != 0L) {
            // two-way binding watcher is attached only on a full rebind
            TextViewBindingAdapter.setTextWatcher(this.activityNameInput, null, null, null, this.inverseBindingListener);
        }
        // Writes the rule label, the unit label's visibility and both type checkboxes together.
        // With an unrecognised type, both checkboxes end up unchecked.
        if (reductionTypeFlags != 0L) {
            TextViewBindingAdapter.setText(this.countLabel, ruleLabel);
            ViewBindingAdapter.setVisibleOrInvisible(this.unitLabel, reductionTypeZero);
            this.reductionTypeOneView.setChecked(reductionTypeOne);
            this.reductionTypeZeroView.setChecked(reductionTypeZero);
        }
        // The container and the two product flag checkboxes share the product flag bit, so they
        // always change together.
        if ((dirtyFlags & 0x602L) != 0L) {
            ViewBindingAdapter.setVisible(this.containerLayout, productFlag);
            this.productFlagView.setChecked(productFlag);
            this.noProductFlagView.setChecked(noProductFlag);
        }
        // Each remaining group writes one view from one source.
        if ((0x680L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.productCountView, productCountText);
        }
        if ((0x640L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setVisibleOrInvisible(this.allowProductsView, allowProducts);
        }
        if ((0x610L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.endTimeView, endTimeLabel);
        }
        if ((0x700L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.overlayTextView, overlayText);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.startTimeView, startTimeLabel);
        }
    }
}
