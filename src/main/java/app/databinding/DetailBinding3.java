/*
 * Binds a GoodsViewModel to a layout: four LiveData values of the model drive a search field and
 * its clear icon, an expand/collapse drawable, a message text with a visibility toggle, and one
 * view's visibility and click handler. The setter and the LiveData callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads only the LiveData whose bits are set, re-registers them for observation, and
 * writes only the affected views. Text typed into addSizeInput flows back into the model's search
 * text through textListener.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.quatarel.widget.NToolbar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cashout.model.ViewBindingAdapter;
import app.goods2.GoodsViewModel;
import github.xuqk.kdtablayout.KDTabLayout;
import app.core.BooleanLiveData;
import app.core.StringLiveData;
import com.cn.quatarel.R;

public class DetailBinding3 extends DetailBinding3Base {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their binding indices
    static {
        // Only indices 7 to 37 are found by view id. The root (index 0) and views 1 to 6 are
        // located by mapBindings through their binding tags, which is why the constructor clears
        // those tags.
        sViewsWithIds.put(R.id.app_toolbar, 7);
        sViewsWithIds.put(R.id.iv_menu, 8);
        sViewsWithIds.put(R.id.tv_goto_buy, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.vp, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.tv_choose_goods, 13);
        sViewsWithIds.put(R.id.tv_add_goods, 14);
        sViewsWithIds.put(R.id.fl_filter_container, 15);
        sViewsWithIds.put(R.id.bg_filter, 16);
        sViewsWithIds.put(R.id.cl_filter, 17);
        sViewsWithIds.put(R.id.scroll_view_filter, 18);
        sViewsWithIds.put(R.id.tv_source, 19);
        sViewsWithIds.put(R.id.flex_source, 20);
        sViewsWithIds.put(R.id.divider_under_source, 21);
        sViewsWithIds.put(R.id.tv_type, 22);
        sViewsWithIds.put(R.id.flex_type, 23);
        sViewsWithIds.put(R.id.divider_under_type, 24);
        sViewsWithIds.put(R.id.tv_price, 25);
        sViewsWithIds.put(R.id.et_min_price, 26);
        sViewsWithIds.put(R.id.et_max_price, 27);
        sViewsWithIds.put(R.id.divider_under_price, 28);
        sViewsWithIds.put(R.id.tv_class, 29);
        sViewsWithIds.put(R.id.flex_main_class, 30);
        sViewsWithIds.put(R.id.flex_sub_class, 31);
        sViewsWithIds.put(R.id.divider_under_class, 32);
        sViewsWithIds.put(R.id.tv_goods_group, 33);
        sViewsWithIds.put(R.id.flex_main_goods_group, 34);
        sViewsWithIds.put(R.id.flex_sub_goods_group, 35);
        sViewsWithIds.put(R.id.tv_reset, 36);
        sViewsWithIds.put(R.id.tv_do_filter, 37);
    }
    /**
     * Index 0 of the bindings array; its binding tag is cleared in the constructor like those of
     * the other tagged views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This is the inverse half of the two-way search text binding. On each text change it copies
     * addSizeInput's current text into viewModel.searchText, and it drops the text when no model
     * or no LiveData is set. It is attached once, when executeBindings sees the 0x20 bit, and it
     * reads mViewModel at call time, so it follows model swaps.
     */
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText
            //         is viewModel.getSearchText().setValue(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addSizeInput);
            // localize variables for thread safety
            // viewModel
            GoodsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText
            StringLiveData viewModelSearchText = null;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {
                    viewModelSearchText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 loading flag, 0x2 search text, 0x4 refresh flag, 0x8 message text, 0x10 model
     * replaced, 0x20 full invalidation. Each LiveData mask adds 0x30, e.g. 0x32 = search text bit
     * plus both. The all-ones start value is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Reusable click handler holding the current model. setValue returns null for a null model.
     * onClick forwards the clicked view to clearSearchInput and then reports the click to the
     * tracking helper; it is only attached after setValue received a non-null model.
     */
    public static class ClickListener implements View.OnClickListener {
        public GoodsViewModel viewModel;
        public ClickListener setValue(GoodsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.viewModel.clearSearchInput(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Created on the first bind that has a model, then reused on later binds with only its model
     * swapped.
     */
    public ClickListener clickListener;
    /**
     * Locates 38 views (indices 0 to 37) under root using the id table above and hands the array
     * to the main constructor.
     */
    public DetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type for the base class. The 4 passed along is the number
     * of LiveData slots, matching localFieldId 0 to 3 in onFieldChange and
     * updateLiveDataRegistration. The tagged views then have their tags cleared, and invalidateAll
     * schedules the first full bind.
     */
    public DetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (NToolbar) bindings[7]
                , (View) bindings[16]
                , (ConstraintLayout) bindings[17]
                , (View) bindings[32]
                , (View) bindings[28]
                , (View) bindings[21]
                , (View) bindings[24]
                , (EditText) bindings[27]
                , (EditText) bindings[26]
                , (EditText) bindings[2]
                , (FrameLayout) bindings[15]
                , (RecyclerView) bindings[30]
                , (RecyclerView) bindings[34]
                , (RecyclerView) bindings[20]
                , (RecyclerView) bindings[31]
                , (RecyclerView) bindings[35]
                , (RecyclerView) bindings[23]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[5]
                , (ScrollView) bindings[18]
                , (KDTabLayout) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[29]
                , (TextView) bindings[37]
                , (TextView) bindings[33]
                , (TextView) bindings[9]
                , (TextView) bindings[25]
                , (TextView) bindings[36]
                , (TextView) bindings[19]
                , (TextView) bindings[6]
                , (TextView) bindings[22]
                , (ViewPager) bindings[11]
               );
        this.addSizeInput.setTag(null);
        this.clearSearchIcon.setTag(null);
        this.toggleBrandInput.setTag(null);
        this.toggleSizeInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.putOnSale.setTag(null);
        this.buyPrice.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This replaces the pending bits with 0x20 rather than ORing into them. Nothing is lost,
     * because 0x20 is in every mask executeBindings tests, so the next pass refreshes all views
     * and attaches the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter call, LiveData change or invalidateAll until executeBindings clears the
     * bits.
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
     * Only variable id 6 is handled, by casting to GoodsViewModel. Any other id returns false and
     * leaves the binding untouched, and a non-GoodsViewModel object for id 6 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((GoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; it unregisters every LiveData on the next pass, leaves texts null, and
     * removes putOnSale's click handler. Bit 0x10 makes every value section in executeBindings
     * re-read from the new model.
     */
    @Override
    public void setViewModel(@Nullable GoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by the slot it was registered under in executeBindings: 0
     * loading flag, 1 search text, 2 refresh flag, 3 message text. A true result lets the base
     * class schedule a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChanged((BooleanLiveData) object, fieldId);
            case 1 :
                return onPrimaryTextChanged((StringLiveData) object, fieldId);
            case 2 :
                return onSecondaryFlagChanged((BooleanLiveData) object, fieldId);
            case 3 :
                return onSecondaryTextChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on fieldId 0 and ORs in 0x1, the loading flag bit; any other fieldId returns
     * false, so no rebind follows.
     */
    public final boolean onFirstFlagChanged(BooleanLiveData ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 2, the refresh flag, with bit 0x4.
     */
    public final boolean onSecondaryFlagChanged(BooleanLiveData ViewModelRefreshFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 1, the search text, with bit 0x2.
     */
    public final boolean onPrimaryTextChanged(StringLiveData ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 3, the message text, with bit 0x8.
     */
    public final boolean onSecondaryTextChanged(StringLiveData ViewModelToastMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change arriving during the pass sets
     * fresh bits for the next pass instead of being lost. All values are computed first, and the
     * views are written afterwards under the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsViewModel viewModel = mViewModel;
        Drawable viewModelLoadingFlagDrawable = null;
        String viewModelSearchTextGetValue = null;
        boolean viewModelSearchTextIsEmpty = false;
        boolean viewModelRefreshFlagGetValueBooleanBoxBooleanUnbox = false;
        String viewModelToastMessageGetValue = null;
        boolean viewModelToastMessageIsEmpty = false;
        ClickListener viewModelClickListener = null;

        // 0x3f covers all six bits; with none set, no LiveData is read and no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                BooleanLiveData viewModelLoadingFlag = null;
                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    viewModelLoadingFlag = viewModel.getLoadingFlag();
                }
                // Re-registering slot 0 moves observation to the current model's LiveData, or
                // drops it when the model or LiveData is null.
                updateLiveDataRegistration(0, viewModelLoadingFlag);
                // A null model, LiveData or value unboxes to false, which picks ic_expand_more;
                // true picks ic_expand_less.
                boolean viewModelLoadingFlagGetValueBooleanUnbox = ViewDataBinding.safeUnbox(
                        viewModelLoadingFlag != null ? viewModelLoadingFlag.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelLoadingFlagGetValueBooleanUnbox) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // The drawable is resolved with toggleBrandInput's context, so that view's theme
                // applies.
                Context context = this.toggleBrandInput.getContext();
                viewModelLoadingFlagDrawable = AppCompatResources.getDrawable(context,
                        viewModelLoadingFlagGetValueBooleanUnbox ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                StringLiveData viewModelSearchText = null;
                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                updateLiveDataRegistration(1, viewModelSearchText);
                if (viewModelSearchText != null) {
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
                // A null text leaves the empty flag false, so only "" gives true: "" passes true
                // to setInvisible for clearSearchIcon, while "ab" or null pass false.
                if (viewModelSearchTextGetValue != null) {
                    viewModelSearchTextIsEmpty = viewModelSearchTextGetValue.isEmpty();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                BooleanLiveData viewModelRefreshFlag = null;
                if (viewModel != null) {
                    // read viewModel.refreshFlag
                    viewModelRefreshFlag = viewModel.getRefreshFlag();
                }
                updateLiveDataRegistration(2, viewModelRefreshFlag);
                // The flag is negated: null or false gives true, and true gives false. The negated
                // value is what setGoneIf receives for putOnSale.
                viewModelRefreshFlagGetValueBooleanBoxBooleanUnbox = ViewDataBinding.safeUnbox(Boolean.valueOf(
                        !ViewDataBinding.safeUnbox(viewModelRefreshFlag != null ? viewModelRefreshFlag.getValue() : null)));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                StringLiveData viewModelToastMessage = null;
                if (viewModel != null) {
                    // read viewModel.toastMessage
                    viewModelToastMessage = viewModel.getToastMessage();
                }
                updateLiveDataRegistration(3, viewModelToastMessage);
                if (viewModelToastMessage != null) {
                    viewModelToastMessageGetValue = viewModelToastMessage.getValue();
                }
                // As with the search text, a null message leaves the empty flag false; only ""
                // makes it true.
                if (viewModelToastMessageGetValue != null) {
                    viewModelToastMessageIsEmpty = viewModelToastMessageGetValue.isEmpty();
                }
            }
            // With a null model the local listener stays null, so the later setOnClickListener
            // call removes putOnSale's handler.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                if (clickListener == null) {
                    clickListener = new ClickListener();
                }
                viewModelClickListener = clickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The library's setText skips text equal to what is shown, so the echo of
            // textListener's own write does not loop back into the field.
            TextViewBindingAdapter.setText(this.addSizeInput, viewModelSearchTextGetValue);
            ViewBindingAdapter.setInvisible(this.clearSearchIcon, viewModelSearchTextIsEmpty);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only on a full invalidation, not on each model swap.
            TextViewBindingAdapter.setTextWatcher(this.addSizeInput, null, null, null, textListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.toggleBrandInput, viewModelLoadingFlagDrawable);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The message text decides both toggleSizeInput's setGoneIf flag and buyPrice's text.
            ViewBindingAdapter.setGoneIf(this.toggleSizeInput, viewModelToastMessageIsEmpty);
            TextViewBindingAdapter.setText(this.buyPrice, viewModelToastMessageGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setGoneIf(this.putOnSale, viewModelRefreshFlagGetValueBooleanBoxBooleanUnbox);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.putOnSale.setOnClickListener(viewModelClickListener);
        }
    }
}
