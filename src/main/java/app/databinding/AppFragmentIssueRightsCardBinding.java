/*
 * Shows a rights card from a DetailViewModel: a title text and a QR image, read from three
 * LiveData values. setDetailState stores the model and marks the binding dirty. executeBindings
 * then registers the three LiveData in observer slots 0 to 2, so a later change in any of them
 * reaches onFieldChange, sets the dirty bit again and leads to another executeBindings. The last
 * QR URL loaded is kept in shownQr, so rebinds caused only by title changes do not reload the same
 * image. The views are held by DetailInfoBinding, filled from an eleven-slot mapBindings array.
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
 * Binds layout app_fragment_issue_rights_card: the card's name shows detailState.titleLive and the image its QR code
 * (detailState.qrUrlLive, else the H5 code fallbackQrUrlLive); its views are looked up by id.
 */
public class AppFragmentIssueRightsCardBinding extends DetailInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.first_text, 4);
        sViewsWithIds.put(R.id.second_text, 5);
        sViewsWithIds.put(R.id.third_text, 6);
        sViewsWithIds.put(R.id.fourth_text, 7);
        sViewsWithIds.put(R.id.fifth_text, 8);
        sViewsWithIds.put(R.id.tv_detail, 9);
        sViewsWithIds.put(R.id.tv_promote, 10);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentIssueRightsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AppFragmentIssueRightsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching registration slots 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Id 6 is detailState; every other id returns false.
        if (6 == variableId) {
            setDetailState((app.rights.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailState(@Nullable app.rights.DetailViewModel detailState) {
        this.detailState = detailState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. All three slots mark the same
        // bit, because executeBindings rebinds everything in one pass.
        if (fieldId != 0) return false;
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
        app.rights.DetailViewModel vm = detailState;
        // With no model, the flags are still cleared and the views keep what they last showed.
        if (vm == null) return;
        // Re-registering on each pass keeps the observer on the current LiveData; if the model is
        // replaced, the slot moves to the new one.
        updateLiveDataRegistration(0, vm.getTitleLive());
        updateLiveDataRegistration(1, vm.getQrUrlLive());
        updateLiveDataRegistration(2, vm.getFallbackQrUrlLive());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(firstText, vm.getTitleLive().getValue());
        // An empty qrUrlLive falls back to fallbackQrUrlLive. Example: qrUrl "" with fallback "u"
        // gives "u", while qrUrl "v" gives "v" whatever the fallback holds.
        String qr = vm.getQrUrlLive().getValue().isEmpty() ? vm.getFallbackQrUrlLive().getValue() : vm.getQrUrlLive().getValue();
        // Loads only a non-empty URL that differs from the last one loaded. With shownQr "u", a
        // title-only rebind that again yields "u" skips the load. An empty qr leaves both the old
        // image and shownQr in place.
        if (!qr.isEmpty() && !qr.equals(shownQr)) {
            shownQr = qr;
            app.image.ImageViewsKt.load(imageView, qr, 200f, 200f, 0, 0, false);
        }
    }

    /**
     * Starts empty, so the first non-empty URL always loads.
     */
    private String shownQr = "";

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
