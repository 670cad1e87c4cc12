/*
 * Binds the business status screen. The constructor maps the inflated tree into a 23-slot array,
 * hands slots 1 to 17 to TagFilterBinding, and keeps the root and the five row texts from slots 18
 * to 22. setFilterState stores the view model in its own field and in the inherited filterState,
 * marks it dirty and asks for a rebind. executeBindings registers eight live data sources of that
 * state as local fields 0 to 7, so onFieldChange schedules a rebind whenever one changes, and it
 * writes the row texts and the visibility of the reopening-time and hours views. Dirty flags are
 * read and cleared under the object's lock before any view is touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.verifycode.TagFilterViewModel;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of app_fragment_business_status: the views of TagFilterBinding, found by id in the layout's tree,
 * and the value texts of its rows (tagged binding_18 to binding_22), shown from the filter state's live data.
 */
public class AppFragmentBusinessStatusBinding extends TagFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, and
        // slots 18 to 22 are found by their layout tags, so they have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.firstFrame, 2);
        sViewsWithIds.put(R.id.secondFrame, 3);
        sViewsWithIds.put(R.id.thirdFrame, 4);
        sViewsWithIds.put(R.id.fourthFrame, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.firstCheck, 7);
        sViewsWithIds.put(R.id.secondCheck, 8);
        sViewsWithIds.put(R.id.thirdCheck, 9);
        sViewsWithIds.put(R.id.fourthCheck, 10);
        sViewsWithIds.put(R.id.fifthCheck, 11);
        sViewsWithIds.put(R.id.sixthCheck, 12);
        sViewsWithIds.put(R.id.seventhCheck, 13);
        sViewsWithIds.put(R.id.fifthFrame, 14);
        sViewsWithIds.put(R.id.flexboxLayout, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.textView, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private TagFilterViewModel mFilterState;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView autoOpenText;
    @NonNull
    private final TextView openTimeText;
    @NonNull
    private final TextView businessTimeText;
    @NonNull
    private final TextView timeRangeText;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentBusinessStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root, the 17 id-mapped views and the five tagged row texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AppFragmentBusinessStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields, which matches the eight live data sources
        // registered in executeBindings.
        super(bindingComponent, root, 8
            , (NToolbar) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (CheckedTextView) bindings[7]
            , (CheckedTextView) bindings[8]
            , (CheckedTextView) bindings[9]
            , (CheckedTextView) bindings[10]
            , (CheckedTextView) bindings[11]
            , (CheckedTextView) bindings[12]
            , (CheckedTextView) bindings[13]
            , (FrameLayout) bindings[14]
            , (FlexboxLayout) bindings[15]
            , (ScrollView) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tags served only to find these views while mapping; they are cleared once the
        // views are held in fields.
        this.mboundView0.setTag(null);
        this.statusText = (TextView) bindings[18];
        this.statusText.setTag(null);
        this.autoOpenText = (TextView) bindings[19];
        this.autoOpenText.setTag(null);
        this.openTimeText = (TextView) bindings[20];
        this.openTimeText.setTag(null);
        this.businessTimeText = (TextView) bindings[21];
        this.businessTimeText.setTag(null);
        this.timeRangeText = (TextView) bindings[22];
        this.timeRangeText.setTag(null);
        // Ties this binding to its root view once every field is assigned.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be rebound. It replaces any pending bits rather
                // than adding to them, and executeBindings handles it as a fresh state.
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
        // Only variable id 6 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (6 == variableId) {
            setFilterState((TagFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterState(@Nullable TagFilterViewModel FilterState) {
        this.mFilterState = FilterState;
        this.filterState = FilterState;
        synchronized(this) {
            // Bit 0x1 marks a new state object, which makes executeBindings re-register all eight
            // sources of that object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 to 7 are the filter state's live data; any change re-reads all row texts.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                // Bit 0x4 marks a value change inside the current state. A change to any one of
                // the eight sources rereads all five texts and the three visibilities.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed in one locked step, so a change that arrives while views
            // are being written sets new bits and gets its own pass.
            mDirtyFlags = 0;
        }
        TagFilterViewModel state = mFilterState;
        // 0x7 covers the new-state, rebind-all and value-change bits; when none is set the pass
        // does nothing.
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        // With no state, an array of eight nulls is registered, which drops any observers left
        // from the previous state.
        androidx.lifecycle.LiveData<?>[] fields = state == null ? new androidx.lifecycle.LiveData<?>[8]
            : new androidx.lifecycle.LiveData<?>[] {
                state.statusEnabled(), state.autoOpenEnabled(), state.getAutoOpenTime(), state.businessTimeEnabled(),
                state.getStartHourLive(), state.getStartMinuteLive(), state.getEndHourLive(), state.getEndMinuteLive() };
        for (int i = 0; i < fields.length; i++) {
            // Index i becomes local field i, the id that onFieldChange later receives for that
            // source.
            updateLiveDataRegistration(i, fields[i]);
        }
        if (state == null) {
            // Without a state, the views keep whatever they showed last.
            return;
        }
        boolean autoOpen = state.autoOpenEnabled().getValue();
        boolean businessTime = state.businessTimeEnabled().getValue();
        long openTime = state.selectedDateMillis();
        statusText.setText(state.statusEnabled().getValue() ? "营业中" : "休息中");
        autoOpenText.setText(autoOpen ? "开启" : "关闭");
        // A time of zero or less gives an empty text instead of a formatted one; for example,
        // selectedDateMillis() returning 0 clears the row.
        openTimeText.setText(openTime > 0 ? app.util.DateUtils.INSTANCE.formatTime(openTime) : "");
        businessTimeText.setText(businessTime ? "指定时间段营业" : "全天营业");
        // For example, hours 09 and 18 with minutes 00 and 30 give the text 09:00-18:30.
        timeRangeText.setText(String.format(java.util.Locale.ROOT, "%s:%s-%s:%s", // the getters give two-digit texts
            state.startHour(), state.startMinute(), state.endHour(), state.endMinute()));
        // The reopening time is asked only with automatic reopening on, the hours only for set hours.
        thirdFrame.setVisibility(autoOpen ? View.VISIBLE : View.GONE);
        // The hours row and the flexbox area share one condition, so both hide together whenever
        // business time is off.
        fourthFrame.setVisibility(businessTime ? View.VISIBLE : View.GONE);
        flexboxLayout.setVisibility(businessTime ? View.VISIBLE : View.GONE);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
