/*
 * Binds a ModifyLogisticsInfoEntity to a logistics edit row in both directions. The company name
 * fills companyText, canModified enables or shows the editable parts, and the tracking number
 * moves both ways between the entity's ObservableField and trackNoEdit. Setting the entity, or a
 * change in trackNoStr, sets a dirty bit and requests a rebind, and executeBindings refreshes only
 * the views tied to the set bits. Typing in trackNoEdit fires trackNoListener, which writes into
 * trackNoStr; that field's change then marks bit 0, and the text is pushed back into the edit box.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cashout.model.ViewBindingAdapter;
import com.cn.quatarel.R;
import com.cn.quatarel.repository.entity.ModifyLogisticsInfoEntity;

public class FormBinding2 extends FormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 14 come from these ids. Slots 0 to 6 are the root and the six views whose tags
     * the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_pack_name, 7);
        sViewsWithIds.put(R.id.rv_goods, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(com.cn.quatarel.R.id.deliveryType, 10);
        sViewsWithIds.put(R.id.view_line_delivery_type, 11);
        sViewsWithIds.put(com.cn.quatarel.R.id.selectTrack, 12);
        sViewsWithIds.put(R.id.view_line_logistics_company, 13);
        sViewsWithIds.put(R.id.ll_track_no, 14);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconLeft;
    @NonNull
    public final android.widget.ImageView iconRight;
    // Writes the edited tracking number back into entity.trackNoStr
    public androidx.databinding.InverseBindingListener trackNoListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.trackNoStr
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(trackNoEdit);
            boolean entityTrackNoStrJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> entityTrackNoStr = null;
            ModifyLogisticsInfoEntity entity = FormBinding2.this.entity;



            // True when an entity is bound. If there is no entity, or the entity's trackNoStr is
            // null, the text read from the edit box is dropped and nothing is written.
            entityTrackNoStrJavaLangObjectNull = (entity) != (null);
            if (entityTrackNoStrJavaLangObjectNull) {




                entityTrackNoStr = entity.getTrackNoStr();

                boolean entityTrackNoStrJavaLangObjectNull1 = false;

                entityTrackNoStrJavaLangObjectNull1 = (entityTrackNoStr) != (null);
                if (entityTrackNoStrJavaLangObjectNull1) {




                    // Setting the field notifies its observers, which reaches onChangeTrackNo
                    // through slot 0 and schedules the text to be written back. The adapter's
                    // setText skips identical text, so the round trip does not loop.
                    entityTrackNoStr.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    // bit 0: trackNoStr, bit 1: entity, bit 2: rebind everything
    public long mDirtyFlags = -1L;

    public FormBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fifteen slots: the root at 0, six directly bound views at 1 to 6, and the eight ids in
        // sViewsWithIds at 7 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the trackNoStr slot. companyLayout,
        // trackNoEdit, trackNoIcon and companyText are assigned by this call, so their tags can
        // only be cleared after it returns.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.companyLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconLeft = (android.widget.ImageView) bindings[2];
        this.iconLeft.setTag(null);
        this.iconRight = (android.widget.ImageView) bindings[4];
        this.iconRight.setTag(null);
        this.trackNoEdit.setTag(null);
        this.trackNoIcon.setTag(null);
        this.companyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 holds only bit 2, so only a full invalidation reinstalls the text watcher.
                // Bit 2 also falls inside 0x6 and 0x7, so every view is refreshed.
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
        // 2 is the variable id for the entity. It is routed to setItem, and any other id is
        // refused with false.
        if (2 == variableId) {
            setItem((ModifyLogisticsInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ModifyLogisticsInfoEntity Model) {
        this.entity = Model;
        synchronized(this) {
            // Bit 1 falls in 0x6 and 0x7, so a new entity refreshes the company text, the enable
            // states and the tracking number. It also moves the slot-0 registration to the new
            // trackNoStr.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTrackNo(androidx.databinding.ObservableField<java.lang.String> TrackNo, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set. Returning true
        // lets the base class schedule a rebind.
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
        java.lang.String entityCompany = null;
        boolean entityCanModified = false;
        ModifyLogisticsInfoEntity entity = this.entity;
        java.lang.String entityTrackNoStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> entityTrackNoStr = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 covers bits 1 and 2. Example: typing sets only bit 0, and 0x1 & 0x6 is 0, so
            // company and canModified are not re-read and the enable states stay as they were.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (entity != null) {
                        // read entity.company
                        entityCompany = entity.getCompany();
                        // read entity.canModified
                        entityCanModified = entity.getCanModified();
                    }
            }

                    // Read for any dirty bit, because the tracking number must be refreshed both
                    // on its own change and on a new entity.
                    if (entity != null) {
                        // read entity.trackNoStr
                        entityTrackNoStr = entity.getTrackNoStr();
                    }
                    // Observable registration rather than LiveData registration. Passing null when
                    // there is no entity stops watching the previous entity's field.
                    updateRegistration(0, entityTrackNoStr);


                    if (entityTrackNoStr != null) {
                        // read entity.trackNoStr.get()
                        entityTrackNoStrGet = entityTrackNoStr.get();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // One canModified flag drives every editable part at once. The tracking-number edit,
            // company row and company text are enabled or disabled, and the three icons go to
            // ViewBindingAdapter.setVisible. With no entity the flag stays false.
            this.trackNoEdit.setEnabled(entityCanModified);
            ViewBindingAdapter.setVisible(this.trackNoIcon, entityCanModified);
            this.companyLayout.setEnabled(entityCanModified);
            ViewBindingAdapter.setVisible(this.iconLeft, entityCanModified);
            ViewBindingAdapter.setVisible(this.iconRight, entityCanModified);
            this.companyText.setEnabled(entityCanModified);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, entityCompany);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackNoEdit, entityTrackNoStrGet);
        }
        // Runs only on a full invalidation, so the watcher is attached then and not on every text
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the attribute-changed listener is supplied; the three null callbacks mean
            // nothing else runs on edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.trackNoEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, trackNoListener);
        }
    }
}
