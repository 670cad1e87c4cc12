/*
 * Binds a verification form's views to a VendorVerifyViewModel2. Thirteen LiveData values from the
 * view model drive the text fields, a check box, frame visibility and five image slots, and edits
 * in two text fields and the check box are written back into the view model. LiveData observers,
 * setViewModel and invalidateAll set bits in the dirtyFlags mask, and executeBindings takes and
 * clears that mask, then updates only the views whose bits are set. Clicks on the five upload
 * frames reach _internalCallbackOnClick through ClickListener instances, which clear the matching
 * URL in the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;
import com.cn.quatarel.widget.NoEmojiEditText;
import com.tanis.baselib.widget.RoundImageView;

import app.click.ClickListener;
import app.cashout.model.ViewBindingAdapter;
import app.image.ImageLoader2;
import app.core.BooleanLiveData;
import app.core.StringLiveData;
import app.verify.VendorVerifyViewModel2;

/**
 * Holds the views that mapBindings found, three two-way listeners and five click listeners. The
 * viewModel field and most view fields, such as numberEdit and editFrame, are not declared here
 * and are reached through DataBindingBase.
 */
public class ItemEditBinding2 extends DataBindingBase implements ClickListener.ClickHandler {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view id to its slot in the bindings array. Slots 21 to 26 hold views that are found
     * by id and never touched by executeBindings. mapBindings fills the other slots up to 20 from
     * the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the index the constructor casts from the bindings
        // array, or the wrong view is handed to the superclass.
        sViewsWithIds.put(R.id.titleBar, 21);
        sViewsWithIds.put(R.id.nsView, 22);
        sViewsWithIds.put(R.id.portraitView, 23);
        sViewsWithIds.put(R.id.foreignIdCardByHandView, 24);
        sViewsWithIds.put(R.id.foreignPortraitView, 25);
        sViewsWithIds.put(R.id.idCardByHandView, 26);
    }

    /**
     * Despite its name, this copies numberEdit's text into the view model's getNumber() LiveData.
     * It runs from the text watcher that executeBindings installs only on a full rebind. If the
     * view model or the LiveData is null, the edit is dropped and nothing is stored.
     */
    public InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String, so the value written back is a copy of what the
            // user typed at this moment.
            String titleText = TextViewBindingAdapter.getTextString(numberEdit);
            VendorVerifyViewModel2 viewModel = ItemEditBinding2.this.viewModel;
            if (viewModel != null) {
                StringLiveData viewModelTitle = viewModel.getNumber();
                if (viewModelTitle != null) {
                    viewModelTitle.setValue(titleText);
                }
            }
        }
    };
    /**
     * Copies contentEdit's text into the view model's getName() LiveData. That LiveData is
     * registered in slot 4, so the write sets bit 0x10 and the next pass writes the same text back
     * into contentEdit.
     */
    public InverseBindingListener contentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String contentText = TextViewBindingAdapter.getTextString(contentEdit);
            VendorVerifyViewModel2 viewModel = ItemEditBinding2.this.viewModel;
            if (viewModel != null) {
                StringLiveData viewModelContent = viewModel.getName();
                if (viewModelContent != null) {
                    viewModelContent.setValue(contentText);
                }
            }
        }
    };
    /**
     * Copies the check box state into getNumberValidForever(), the LiveData registered in slot 2.
     * Its change sets bit 0x4, so the next pass updates validForeverFrame's visibility and the
     * box's checked state together.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = checkBox.isChecked();
            VendorVerifyViewModel2 viewModel = ItemEditBinding2.this.viewModel;
            if (viewModel != null) {
                BooleanLiveData viewModelChecked = viewModel.getNumberValidForever();
                if (viewModelChecked != null) {
                    // For example, ticking the box stores true, the observer sets 0x4, and the
                    // next executeBindings makes validForeverFrame visible.
                    viewModelChecked.setValue(isChecked);
                }
            }
        }
    };
    // one bit per observed LiveData, 0x2000 for the view model, 0x4000 for a full rebind
    public long dirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array, the layout's outermost view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NoEmojiEditText contentEdit;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView certificateTypeNameView;
    /**
     * Shown when the certificate type is anything other than the string "1", including null.
     * layoutB is the opposite case.
     */
    @NonNull
    public final ConstraintLayout layoutA;
    /**
     * Shown only when the certificate type equals "1".
     */
    @NonNull
    public final ConstraintLayout layoutB;
    /**
     * Each click listener carries an id that _internalCallbackOnClick switches on. Listener 2 is
     * attached to foreignIdCardByHandFrame and clears that URL.
     */
    @Nullable
    public final View.OnClickListener clickListener2;
    /**
     * Id 5, attached to idCardByHandFrame.
     */
    @Nullable
    public final View.OnClickListener clickListener5;
    /**
     * Id 3, attached to portraitFrame.
     */
    @Nullable
    public final View.OnClickListener clickListener3;
    /**
     * Id 4, attached to emblemFrame.
     */
    @Nullable
    public final View.OnClickListener clickListener4;
    /**
     * Id 1, attached to foreignPortraitFrame.
     */
    @Nullable
    public final View.OnClickListener clickListener1;

    /**
     * Walks the root view and fills a 27-slot array, slots 0 to 26, with the views found by tag
     * and by the ids in sViewsWithIds, then hands the array to the main constructor.
     */
    public ItemEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, sViewsWithIds));
    }

    /**
     * Takes views out of the array by fixed slot, so the array must come from mapBindings with
     * this layout's tags and sViewsWithIds.
     */
    public ItemEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 matches the local field slots 0 to 12 that executeBindings registers with
        // updateLiveDataRegistration and that onFieldChange dispatches. The view arguments are
        // cast from their slots in the order the superclass expects.
        super(bindingComponent, root, 13
                    , (NToolbar) bindings[21], (FrameLayout) bindings[1], (FrameLayout) bindings[17]
                    , (EditText) bindings[16], (FrameLayout) bindings[20], (ImageView) bindings[12]
                    , (ImageView) bindings[14], (ImageView) bindings[5], (ImageView) bindings[7]
                    , (ImageView) bindings[10], (RoundImageView) bindings[11], (RoundImageView) bindings[24]
                    , (RoundImageView) bindings[13], (RoundImageView) bindings[25], (RoundImageView) bindings[4]
                    , (RoundImageView) bindings[6], (RoundImageView) bindings[9], (RoundImageView) bindings[23]
                    , (ScrollView) bindings[22], (TextView) bindings[26], (TextView) bindings[18]
                );
        // Clearing each tag removes the binding marker that mapBindings used to find the view,
        // leaving the tag free for other uses.
        this.editFrame.setTag(null);
        this.validForeverFrame.setTag(null);
        this.numberEdit.setTag(null);
        this.optionalFrame.setTag(null);
        this.emblemFrame.setTag(null);
        this.idCardByHandFrame.setTag(null);
        this.foreignPortraitFrame.setTag(null);
        this.foreignIdCardByHandFrame.setTag(null);
        this.portraitFrame.setTag(null);
        this.emblemImage.setTag(null);
        this.idCardByHandImage.setTag(null);
        this.foreignPortraitImage.setTag(null);
        this.foreignIdCardByHandImage.setTag(null);
        this.portraitImage.setTag(null);
        // These views are declared in this class, so they are assigned here before their tags are
        // cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentEdit = (NoEmojiEditText) bindings[15];
        this.contentEdit.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[19];
        this.checkBox.setTag(null);
        this.certificateTypeNameView = (TextView) bindings[2];
        this.certificateTypeNameView.setTag(null);
        this.layoutA = (ConstraintLayout) bindings[3];
        this.layoutA.setTag(null);
        this.layoutB = (ConstraintLayout) bindings[8];
        this.layoutB.setTag(null);
        this.numberValidUntilView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the root later.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass attaches them to
        // the frames.
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener1 = new ClickListener(this, 1);
        // Replaces the initial -1 mask with exactly 0x4000 and requests a rebind. Every mask
        // tested in executeBindings contains 0x4000, so the first pass computes every value and
        // also runs the block that installs the text watchers, the check listener and the click
        // listeners.
        invalidateAll();
    }


    /**
     * Dispatches a frame click to the view model by listener id. Each case reads viewModel once
     * and does nothing if it is null. An id outside 1 to 5 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View view1) {
        switch (id) {
            // Click on foreignPortraitFrame. Clearing the URL changes slot 3, and the next pass
            // updates that frame and its image.
            case 1: {
                VendorVerifyViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearForeignPortraitUrl();
                }
                break;
            }
            // Click on foreignIdCardByHandFrame, whose URL is registered in slot 6.
            case 2: {
                VendorVerifyViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearForeignIdCardByHandUrl();
                }
                break;
            }
            // Click on portraitFrame, whose URL is registered in slot 12.
            case 3: {
                VendorVerifyViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearPortraitUrl();
                }
                break;
            }
            // Click on emblemFrame, whose URL is registered in slot 0.
            case 4: {
                VendorVerifyViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearEmblemUrl();
                }
                break;
            }
            // Click on idCardByHandFrame, whose URL is registered in slot 11.
            case 5: {
                VendorVerifyViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearIdCardByHandUrl();
                }
                break;
            }
        }
    }

    /**
     * Runs in two phases: first it reads every value whose bits are set out of the view model and
     * re-registers its LiveData, then it applies those values to the views. Each value's mask
     * joins its own bit with 0x2000 for a new view model and 0x4000 for a full rebind, so
     * setViewModel refreshes every value but skips listener wiring.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the mask and resets it under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so both phases work with the same view model even if setViewModel is called
        // during the pass.
        VendorVerifyViewModel2 viewModel = this.viewModel;
        // These defaults are applied when the view model or a LiveData is null: null text, false
        // flags, hidden frames and no image URL.
        String emblemUrl = null;
        boolean emblemUrlEmpty = false;
        boolean editable = false;
        boolean numberValidForever = false;
        String foreignPortraitUrl = null;
        boolean foreignPortraitUrlEmpty = false;
        String name = null;
        boolean certificateTypeOne = false;
        boolean notCertificateTypeOne = false;
        String foreignIdCardByHandUrl = null;
        boolean foreignIdCardByHandUrlEmpty = false;
        String number = null;
        String numberValidUntilText = null;
        boolean optionalVisible = false;
        String certificateTypeName = null;
        String idCardByHandUrl = null;
        boolean idCardByHandUrlEmpty = false;
        String portraitUrl = null;
        boolean portraitUrlEmpty = false;

        // 0x7fff covers bits 0 to 14, so this is skipped only when no LiveData bit, view model bit
        // or rebind bit is set.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Example: after an emblem URL change the mask is 0x1, so 0x1 & 0x6001 is nonzero and
            // only this block and its apply block run.
            if ((dirtyFlags & 0x6001L) != 0L) {
                StringLiveData viewModelEmblemUrl = viewModel != null ? viewModel.getEmblemUrl() : null;
                // Observes the current LiveData in slot 0 and drops the observer on whatever was
                // there before, so replacing the view model moves every observer to the new
                // LiveData.
                updateLiveDataRegistration(0, viewModelEmblemUrl);
                emblemUrl = viewModelEmblemUrl != null ? viewModelEmblemUrl.getValue() : null;
                // True only for a non-null empty string, so a null URL leaves the frame hidden,
                // while an empty URL shows it.
                emblemUrlEmpty = emblemUrl != null && emblemUrl.isEmpty();
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                BooleanLiveData viewModelCompanyType = viewModel != null ? viewModel.getCompanyType() : null;
                updateLiveDataRegistration(1, viewModelCompanyType);
                // A null LiveData or null value unboxes to false, so its negation makes the fields
                // editable. When the company type is true, the fields are disabled.
                editable = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelCompanyType != null
                        ? viewModelCompanyType.getValue() : null)));
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                BooleanLiveData viewModelNumberValidForever = viewModel != null ? viewModel.getNumberValidForever() : null;
                updateLiveDataRegistration(2, viewModelNumberValidForever);
                // A null value unboxes to false, which hides validForeverFrame and unchecks the
                // box.
                numberValidForever = ViewDataBinding.safeUnbox(viewModelNumberValidForever != null
                        ? viewModelNumberValidForever.getValue() : null);
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                StringLiveData viewModelForeignPortraitUrl = viewModel != null ? viewModel.getForeignPortraitUrl() : null;
                updateLiveDataRegistration(3, viewModelForeignPortraitUrl);
                foreignPortraitUrl = viewModelForeignPortraitUrl != null ? viewModelForeignPortraitUrl.getValue() : null;
                foreignPortraitUrlEmpty = foreignPortraitUrl != null && foreignPortraitUrl.isEmpty();
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                StringLiveData viewModelName = viewModel != null ? viewModel.getName() : null;
                updateLiveDataRegistration(4, viewModelName);
                name = viewModelName != null ? viewModelName.getValue() : null;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                StringLiveData viewModelCertificateType = viewModel != null ? viewModel.getCertificateType() : null;
                updateLiveDataRegistration(5, viewModelCertificateType);
                String certificateType = viewModelCertificateType != null ? viewModelCertificateType.getValue() : null;
                // Exact match on "1". Null or any other text sets certificateTypeOne to false and
                // notCertificateTypeOne to true.
                certificateTypeOne = certificateType != null && certificateType.contentEquals("1");
                notCertificateTypeOne = !certificateTypeOne;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                StringLiveData viewModelForeignIdCardByHandUrl = viewModel != null ? viewModel.getForeignIdCardByHandUrl() : null;
                updateLiveDataRegistration(6, viewModelForeignIdCardByHandUrl);
                foreignIdCardByHandUrl = viewModelForeignIdCardByHandUrl != null ? viewModelForeignIdCardByHandUrl.getValue() : null;
                foreignIdCardByHandUrlEmpty = foreignIdCardByHandUrl != null && foreignIdCardByHandUrl.isEmpty();
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                StringLiveData viewModelNumber = viewModel != null ? viewModel.getNumber() : null;
                updateLiveDataRegistration(7, viewModelNumber);
                number = viewModelNumber != null ? viewModelNumber.getValue() : null;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                StringLiveData viewModelNumberValidUntilText = viewModel != null ? viewModel.getNumberValidUntilText() : null;
                updateLiveDataRegistration(8, viewModelNumberValidUntilText);
                numberValidUntilText = viewModelNumberValidUntilText != null ? viewModelNumberValidUntilText.getValue() : null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                // Reads the same getCompanyType() LiveData as slot 1, registered again under slot
                // 9. One change to it sets both 0x2 and 0x200, and optionalFrame is shown when the
                // value is false or null.
                BooleanLiveData viewModelOptionalHidden = viewModel != null ? viewModel.getCompanyType() : null;
                updateLiveDataRegistration(9, viewModelOptionalHidden);
                optionalVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelOptionalHidden != null
                        ? viewModelOptionalHidden.getValue() : null)));
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                StringLiveData viewModelCertificateTypeName = viewModel != null ? viewModel.getCertificateTypeName() : null;
                updateLiveDataRegistration(10, viewModelCertificateTypeName);
                certificateTypeName = viewModelCertificateTypeName != null ? viewModelCertificateTypeName.getValue() : null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                StringLiveData viewModelIdCardByHandUrl = viewModel != null ? viewModel.getIdCardByHandUrl() : null;
                updateLiveDataRegistration(11, viewModelIdCardByHandUrl);
                idCardByHandUrl = viewModelIdCardByHandUrl != null ? viewModelIdCardByHandUrl.getValue() : null;
                idCardByHandUrlEmpty = idCardByHandUrl != null && idCardByHandUrl.isEmpty();
            }
            // Slot 12's bit is 0x1000, so adding 0x2000 and 0x4000 gives 0x7000.
            if ((dirtyFlags & 0x7000L) != 0L) {
                StringLiveData viewModelPortraitUrl = viewModel != null ? viewModel.getPortraitUrl() : null;
                updateLiveDataRegistration(12, viewModelPortraitUrl);
                portraitUrl = viewModelPortraitUrl != null ? viewModelPortraitUrl.getValue() : null;
                portraitUrlEmpty = portraitUrl != null && portraitUrl.isEmpty();
            }
        }
        // From here on, values computed above are applied. A block runs only when its mask
        // matches, so untouched views keep their current state.
        if ((dirtyFlags & 0x6002L) != 0L) {
            // The frame and both text fields are enabled and disabled together from the single
            // company type value.
            this.editFrame.setEnabled(editable);
            this.numberEdit.setEnabled(editable);
            this.contentEdit.setEnabled(editable);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            ViewBindingAdapter.setVisible(this.validForeverFrame, numberValidForever);
            // Setting the box from the LiveData feeds the same value that checkedListener writes,
            // so the box and the view model stay in step.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, numberValidForever);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(this.numberEdit, number);
        }
        // Runs only on a full rebind, that is after invalidateAll. setViewModel alone does not
        // reattach these listeners because they do not depend on which view model is set.
        if ((dirtyFlags & 0x4000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.numberEdit, null, null, null, titleListener);
            this.emblemFrame.setOnClickListener(this.clickListener4);
            this.idCardByHandFrame.setOnClickListener(this.clickListener5);
            this.foreignPortraitFrame.setOnClickListener(this.clickListener1);
            this.foreignIdCardByHandFrame.setOnClickListener(this.clickListener2);
            this.portraitFrame.setOnClickListener(this.clickListener3);
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentListener);
            // The check listener is passed as the inverse binding listener, so every check change
            // goes through checkedListener into the view model.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            ViewBindingAdapter.setVisible(this.optionalFrame, optionalVisible);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            // The upload frame is visible only while the URL is a non-null empty string. Once a
            // URL is set, the frame hides and the image shows the picture.
            ViewBindingAdapter.setVisible(this.emblemFrame, emblemUrlEmpty);
            // Fetches the placeholder drawable from the image view's context on each pass and
            // passes it with a fixed 130 by 80 size to ImageLoader2.
            ImageLoader2.load(this.emblemImage, emblemUrl, 130.0F, 80.0F, true,
                    AppCompatResources.getDrawable(this.emblemImage.getContext(), R.drawable.bg_upload_id_card_emblem), null);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            ViewBindingAdapter.setVisible(this.idCardByHandFrame, idCardByHandUrlEmpty);
            ImageLoader2.load(this.idCardByHandImage, idCardByHandUrl, 130.0F, 80.0F, true,
                    AppCompatResources.getDrawable(this.idCardByHandImage.getContext(), R.drawable.bg_upload_id_card_hand), null);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            ViewBindingAdapter.setVisible(this.foreignPortraitFrame, foreignPortraitUrlEmpty);
            ImageLoader2.load(this.foreignPortraitImage, foreignPortraitUrl, 130.0F, 80.0F, true,
                    AppCompatResources.getDrawable(this.foreignPortraitImage.getContext(), R.drawable.bg_upload_foreign_portrait), null);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            ViewBindingAdapter.setVisible(this.foreignIdCardByHandFrame, foreignIdCardByHandUrlEmpty);
            ImageLoader2.load(this.foreignIdCardByHandImage, foreignIdCardByHandUrl, 130.0F, 80.0F, true,
                    AppCompatResources.getDrawable(this.foreignIdCardByHandImage.getContext(), R.drawable.bg_upload_foreign_id_card_hand), null);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            ViewBindingAdapter.setVisible(this.portraitFrame, portraitUrlEmpty);
            ImageLoader2.load(this.portraitImage, portraitUrl, 130.0F, 80.0F, true,
                    AppCompatResources.getDrawable(this.portraitImage.getContext(), R.drawable.bg_upload_id_card_portrait), null);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            // Writes the name back into contentEdit. After a user edit this is the same text that
            // contentListener just stored.
            TextViewBindingAdapter.setText(this.contentEdit, name);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(this.certificateTypeNameView, certificateTypeName);
        }
        // The two layouts are driven by opposite flags, so exactly one is visible after this block
        // runs.
        if ((dirtyFlags & 0x6020L) != 0L) {
            ViewBindingAdapter.setVisible(this.layoutA, notCertificateTypeOne);
            ViewBindingAdapter.setVisible(this.layoutB, certificateTypeOne);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            TextViewBindingAdapter.setText(this.numberValidUntilView, numberValidUntilText);
        }
    }

    /**
     * Called through onFieldChange for slot 0, the emblem URL. Only fieldId 0 sets the bit and
     * returns true; any other fieldId is ignored and returns false.
     */
    public final boolean onTextChanged(StringLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 1, the company type read for editability. It sets 0x2.
     */
    public final boolean onSelectedChanged(BooleanLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 2, the number-valid-forever flag. It sets 0x4.
     */
    public final boolean onEnabledChanged(BooleanLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 3, the foreign portrait URL. It sets 0x8.
     */
    public final boolean onImageUrlChanged(StringLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 4, the name shown in contentEdit. It sets 0x10.
     */
    public final boolean onHintChanged(StringLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 5, the certificate type. It sets 0x20, which switches layoutA and layoutB.
     */
    public final boolean onFlagChanged(StringLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 6, the foreign ID-card-by-hand URL. It sets 0x40.
     */
    public final boolean onSummaryChanged(StringLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 7, the number shown in numberEdit. It sets 0x80.
     */
    public final boolean onLabelChanged(StringLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x80L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 8, the valid-until text. It sets 0x100.
     */
    public final boolean onCaptionChanged(StringLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x100L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 9, the second registration of the company type. It sets 0x200 for optionalFrame.
     */
    public final boolean onVisibleChanged(BooleanLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x200L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 10, the certificate type name. It sets 0x400.
     */
    public final boolean onNameChanged(StringLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x400L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 11, the ID-card-by-hand URL. It sets 0x800.
     */
    public final boolean onSubtitleChanged(StringLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x800L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 12, the portrait URL. It sets 0x1000, the highest LiveData bit.
     */
    public final boolean onDescriptionChanged(StringLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Stores the view model and sets 0x2000 so the next pass re-reads and re-registers all
     * thirteen LiveData. A null view model is accepted; the pass then resets every view to the
     * defaults.
     */
    @Override
    public void setViewModel(@Nullable VendorVerifyViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        // Variable id 6 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change by the slot it was registered under to the handler that sets that
     * slot's bit. Slots outside 0 to 12 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((StringLiveData) object, fieldId);
            case 1 :
                return onSelectedChanged((BooleanLiveData) object, fieldId);
            case 2 :
                return onEnabledChanged((BooleanLiveData) object, fieldId);
            case 3 :
                return onImageUrlChanged((StringLiveData) object, fieldId);
            case 4 :
                return onHintChanged((StringLiveData) object, fieldId);
            case 5 :
                return onFlagChanged((StringLiveData) object, fieldId);
            case 6 :
                return onSummaryChanged((StringLiveData) object, fieldId);
            case 7 :
                return onLabelChanged((StringLiveData) object, fieldId);
            case 8 :
                return onCaptionChanged((StringLiveData) object, fieldId);
            case 9 :
                return onVisibleChanged((BooleanLiveData) object, fieldId);
            case 10 :
                return onNameChanged((StringLiveData) object, fieldId);
            case 11 :
                return onSubtitleChanged((StringLiveData) object, fieldId);
            case 12 :
                return onDescriptionChanged((StringLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only variable id 6, which it casts to VendorVerifyViewModel2. It returns false for
     * every other id and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((VendorVerifyViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any nonzero bit counts, including the initial -1 and a lone 0x4000 left by invalidateAll.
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
     * Assigns 0x4000 instead of adding it to the mask. No bits are lost, because 0x4000 is part of
     * every mask in executeBindings and so already forces every block to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x4000L;
        }
        requestRebind();

    }
}
