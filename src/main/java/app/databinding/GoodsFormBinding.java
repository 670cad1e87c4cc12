/*
 * Binds a goods-editing form to two view models, pushing LiveData values into text fields, check
 * boxes and visibility, and pushing user edits back the other way. profileModel (a
 * GoodsEditViewModel) and editModel (a GoodsUploadViewModel) arrive through setVariable or their
 * setters, which mark a bit in dirtyFlags and request a rebind. executeBindings reads each
 * LiveData whose bit is set, registers it in a numbered observation slot, and updates only the
 * views tied to those bits. When an observed LiveData changes, onFieldChange routes its slot
 * number to a handler that sets the matching bit, which starts the next pass. The
 * InverseBindingListener fields carry widget edits into profileModel, and dirtyFlags, the shared
 * mutable state, is guarded by synchronized(this) everywhere outside the constructor.
 */
package app.databinding;

import android.content.res.Resources;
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.cashout.model.SingleSelectEntity;
import app.cashout.model.ViewBindingAdapter;
import app.goodsedit.GoodsEditViewModel;
import app.goodsedit.GoodsUploadViewModel;
import app.core.BooleanLiveData;
import app.core.StringLiveData;
import com.cn.quatarel.R;

import com.cn.quatarel.repository.entity.ClassEntity;
import com.cn.quatarel.repository.entity.GoodsForUploadEntity;
import com.cn.quatarel.widget.NToolbar;
import com.cn.quatarel.widget.NoEmojiEditText;

import java.util.List;

/**
 * profileModel, editModel and views such as checkOne, nicknameInput or contentContainer are
 * inherited fields, filled through the super constructor call below.
 */
public class GoodsFormBinding extends ProfileEditBinding2 {
    /**
     * Null because the layout has no included layouts for mapBindings to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no bound expression to their fixed index in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each InverseBindingListener field is created once in the constructor and attached to its
     * widget in executeBindings; each copies one widget's state into one profileModel LiveData.
     */
    public InverseBindingListener checkedListenerD0;
    public InverseBindingListener checkedListenerJ;
    public InverseBindingListener checkedListenerL;
    public InverseBindingListener checkedListenerM;
    public InverseBindingListener checkedListenerN;
    public InverseBindingListener checkedListenerO;
    public InverseBindingListener checkedListenerXBox;
    /**
     * Bit n for n from 0 to 27 means observation slot n changed, bit 28 means profileModel was
     * replaced, bit 29 means editModel was replaced and bit 30 asks for a full rebind;
     * executeBindings takes and clears the whole value at the start of each pass.
     */
    public long dirtyFlags;
    public InverseBindingListener textListenerE0;
    public InverseBindingListener textListenerR;
    public InverseBindingListener textListenerS;
    public InverseBindingListener textListenerT;
    public InverseBindingListener textListenerU;
    public InverseBindingListener textListenerV;
    public InverseBindingListener textListenerW;
    public InverseBindingListener textListenerX;
    /**
     * Holds bindings[0]; no value is bound to it, only its tag is cleared.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * Two-way with hasSpecs: checked mirrors it, and checkedListenerJ writes user changes back.
     */
    @NonNull
    public final AppCompatCheckBox selectCheckBox;
    /**
     * Shown only while hasSpecs is true.
     */
    @NonNull
    public final View divider;
    /**
     * Shows one of two string resources picked by editModel's specsAvailable.
     */
    @NonNull
    public final TextView titleText2;
    /**
     * frameM through frameQ are all shown only while hasSpecs is true.
     */
    @NonNull
    public final FrameLayout frameM;
    @NonNull
    public final FrameLayout frameN;
    @NonNull
    public final FrameLayout frameO;
    @NonNull
    public final FrameLayout frameP;
    @NonNull
    public final FrameLayout frameQ;
    /**
     * Hidden when the profileModel category code is "2".
     */
    @NonNull
    public final ConstraintLayout headerLayout;
    /**
     * Shows profileModel's subtitle text from slot 6.
     */
    @NonNull
    public final TextView subtitleText;
    /**
     * Shown only while profileModel's locked value is true.
     */
    @NonNull
    public final ImageView iconImage;
    /**
     * Shows the name of editModel's selected class, or nothing when no class is selected.
     */
    @NonNull
    public final TextView hintText;
    /**
     * Shows profileModel's label text from slot 22.
     */
    @NonNull
    public final TextView labelText;
    /**
     * Shows the text from profileModel's getValueText in slot 12.
     */
    @NonNull
    public final TextView valueText;
    /**
     * Two-way with expectOnSaleEnabled through slot 27 and checkedListenerXBox.
     */
    @NonNull
    public final AppCompatCheckBox pickCheckBox;
    /**
     * Hidden when the profileModel category code is "3".
     */
    @NonNull
    public final ConstraintLayout cardLayout;
    /**
     * Shows profileModel's summary text from slot 3.
     */
    @NonNull
    public final TextView summaryText;
    /**
     * Two-way with displayFlag through slot 16 and checkedListenerD0.
     */
    @NonNull
    public final AppCompatCheckBox flagCheckBox;
    /**
     * Two-way with supplierRemark through slot 8 and textListenerE0.
     */
    @NonNull
    public final EditText inputEditText;
    /**
     * Shows the title of editModel's leaveMsgSelected entry.
     */
    @NonNull
    public final TextView statusText;
    /**
     * Shows one of two literals, picked by whether editModel's introduces list is empty.
     */
    @NonNull
    public final TextView noteText;
    /**
     * Shown only while profileModel's locked value is true, together with iconImage.
     */
    @NonNull
    public final ImageView thumbImage;

    static {
        // mapBindings finds these views by id and stores them at indexes 43 to 62, after indexes 0
        // to 42, which the constructor reads for the views set up through binding tags.
        sViewsWithIds.put(R.id.app_toolbar, 43);
        sViewsWithIds.put(R.id.scroll_view, 44);
        sViewsWithIds.put(R.id.rv_image, 45);
        sViewsWithIds.put(R.id.fl_brand, 46);
        sViewsWithIds.put(R.id.btn_brand, 47);
        sViewsWithIds.put(R.id.btn_group, 48);
        sViewsWithIds.put(R.id.tv_after_sale_service, 49);
        sViewsWithIds.put(R.id.tv_after_sale_hint, 50);
        sViewsWithIds.put(R.id.btn_store_count_reduce_type, 51);
        sViewsWithIds.put(R.id.tv_real_name_verify, 52);
        sViewsWithIds.put(R.id.tv_id_card_info_hint, 53);
        sViewsWithIds.put(R.id.divider_real_name_middle, 54);
        sViewsWithIds.put(R.id.tv_id_card_photo, 55);
        sViewsWithIds.put(R.id.tv_id_card_photo_hint, 56);
        sViewsWithIds.put(R.id.divider_real_name_bottom, 57);
        sViewsWithIds.put(R.id.btn_shelve_time, 58);
        sViewsWithIds.put(R.id.btn_leave_msg, 59);
        sViewsWithIds.put(R.id.btn_detail, 60);
        sViewsWithIds.put(R.id.tv_btn_left, 61);
        sViewsWithIds.put(R.id.tv_btn_right, 62);
    }

    public GoodsFormBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 63 is the array size: the highest index used, 62, plus one.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 63, sIncludes, sViewsWithIds));
    }

    public GoodsFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The views go to the parent binding in a fixed order, and 28 equals the number of
        // observation slots, 0 through 27, that onFieldChange and updateLiveDataRegistration use.
        super(dataBindingComponent, view, 28, (NToolbar) bindings[43], (ImageView) bindings[47], (FrameLayout) bindings[5],
                (FrameLayout) bindings[27], (FrameLayout) bindings[60], (FrameLayout) bindings[1], (FrameLayout) bindings[48],
                (FrameLayout) bindings[59], (FrameLayout) bindings[58], (FrameLayout) bindings[29], (FrameLayout) bindings[12],
                (FrameLayout) bindings[51], (AppCompatCheckBox) bindings[36], (AppCompatCheckBox) bindings[26],
                (AppCompatCheckBox) bindings[35], (AppCompatCheckBox) bindings[25], (View) bindings[57], (View) bindings[54],
                (NoEmojiEditText) bindings[8], (EditText) bindings[17], (EditText) bindings[4], (EditText) bindings[23],
                (EditText) bindings[15], (EditText) bindings[19], (EditText) bindings[21], (FrameLayout) bindings[46],
                (LinearLayout) bindings[42], (RecyclerView) bindings[45], (ScrollView) bindings[44], (TextView) bindings[50],
                (TextView) bindings[49], (TextView) bindings[61], (TextView) bindings[62], (TextView) bindings[6],
                (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[53], (TextView) bindings[55],
                (TextView) bindings[56], (TextView) bindings[52]);
        // checkedListenerL copies checkOne's state into needIdCardImage. Nothing is stored while
        // profileModel or the LiveData is null, so a tap before setProfileModel is not kept. A
        // stored value re-triggers slot 10, and the next pass sets checkOne to the value it
        // already shows.
        this.checkedListenerL = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = GoodsFormBinding.this.checkOne.isChecked();
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<Boolean> needIdCardImage = GoodsFormBinding.this.profileModel.getNeedIdCardImage();
                    if (needIdCardImage != null) {
                        needIdCardImage.setValue(isChecked);
                    }
                }
            }
        };
        // checkedListenerM stores the inverse of checkTwo, so checking checkTwo sets
        // virtualAfterSale to false. Paired with checkFour, which stores its own state unchanged,
        // this makes the two boxes act as one choice, as traced where executeBindings sets their
        // clickability.
        this.checkedListenerM = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = GoodsFormBinding.this.checkTwo.isChecked();
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<Boolean> virtualAfterSale = GoodsFormBinding.this.profileModel.getVirtualAfterSale();
                    if (virtualAfterSale != null) {
                        virtualAfterSale.setValue(!isChecked);
                    }
                }
            }
        };
        // checkedListenerN copies checkThree into needIdCardInfo, which slot 1 feeds back to
        // checkThree on the next pass.
        this.checkedListenerN = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = GoodsFormBinding.this.checkThree.isChecked();
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<Boolean> needIdCardInfo = GoodsFormBinding.this.profileModel.getNeedIdCardInfo();
                    if (needIdCardInfo != null) {
                        needIdCardInfo.setValue(isChecked);
                    }
                }
            }
        };
        // checkedListenerO copies checkFour into virtualAfterSale unchanged, the opposite sense of
        // checkedListenerM.
        this.checkedListenerO = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = GoodsFormBinding.this.checkFour.isChecked();
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<Boolean> virtualAfterSale = GoodsFormBinding.this.profileModel.getVirtualAfterSale();
                    if (virtualAfterSale != null) {
                        virtualAfterSale.setValue(isChecked);
                    }
                }
            }
        };
        // textListenerR copies nicknameInput's text into brandName; slot 13 returns it to the same
        // field.
        this.textListenerR = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(GoodsFormBinding.this.nicknameInput);
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<String> brandName = GoodsFormBinding.this.profileModel.getBrandName();
                    if (brandName != null) {
                        brandName.setValue(textString);
                    }
                }
            }
        };
        // textListenerS copies signatureInput's text into the supply price LiveData, which slot 2
        // feeds back.
        this.textListenerS = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(GoodsFormBinding.this.signatureInput);
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<String> supplyPriceLive = GoodsFormBinding.this.profileModel.getSupplyPriceLive();
                    if (supplyPriceLive != null) {
                        supplyPriceLive.setValue(textString);
                    }
                }
            }
        };
        // textListenerT copies cityInput's text into goodsName, which slot 18 feeds back.
        this.textListenerT = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(GoodsFormBinding.this.cityInput);
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<String> goodsName = GoodsFormBinding.this.profileModel.getGoodsName();
                    if (goodsName != null) {
                        goodsName.setValue(textString);
                    }
                }
            }
        };
        // textListenerU copies companyInput's text into the supplier SKU code LiveData, which slot
        // 11 feeds back.
        this.textListenerU = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(GoodsFormBinding.this.companyInput);
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<String> supplierSkuCodeLive = GoodsFormBinding.this.profileModel.getSupplierSkuCodeLive();
                    if (supplierSkuCodeLive != null) {
                        supplierSkuCodeLive.setValue(textString);
                    }
                }
            }
        };
        // textListenerV copies schoolInput's text into expectOnSaleLabel, which slot 21 feeds
        // back.
        this.textListenerV = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(GoodsFormBinding.this.schoolInput);
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<String> expectOnSaleLabel = GoodsFormBinding.this.profileModel.getExpectOnSaleLabel();
                    if (expectOnSaleLabel != null) {
                        expectOnSaleLabel.setValue(textString);
                    }
                }
            }
        };
        // textListenerW copies emailInput's text into the stock LiveData, which slot 4 feeds back.
        this.textListenerW = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(GoodsFormBinding.this.emailInput);
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<String> stockLive = GoodsFormBinding.this.profileModel.getStockLive();
                    if (stockLive != null) {
                        stockLive.setValue(textString);
                    }
                }
            }
        };
        // textListenerX copies remarkInput's text into the weight LiveData of slot 7; the field's
        // hint is set separately from editModel's selected class.
        this.textListenerX = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(GoodsFormBinding.this.remarkInput);
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<String> weightLive = GoodsFormBinding.this.profileModel.getWeightLive();
                    if (weightLive != null) {
                        weightLive.setValue(textString);
                    }
                }
            }
        };
        // checkedListenerJ copies selectCheckBox into hasSpecs; through slot 14 that also toggles
        // divider, frameM to frameQ and marriageFrame.
        this.checkedListenerJ = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = GoodsFormBinding.this.selectCheckBox.isChecked();
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<Boolean> hasSpecs = GoodsFormBinding.this.profileModel.getHasSpecs();
                    if (hasSpecs != null) {
                        hasSpecs.setValue(isChecked);
                    }
                }
            }
        };
        // checkedListenerXBox copies pickCheckBox into expectOnSaleEnabled, which slot 27 feeds
        // back.
        this.checkedListenerXBox = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = GoodsFormBinding.this.pickCheckBox.isChecked();
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<Boolean> expectOnSaleEnabled = GoodsFormBinding.this.profileModel.getExpectOnSaleEnabled();
                    if (expectOnSaleEnabled != null) {
                        expectOnSaleEnabled.setValue(isChecked);
                    }
                }
            }
        };
        // checkedListenerD0 copies flagCheckBox into displayFlag, which slot 16 feeds back.
        this.checkedListenerD0 = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = GoodsFormBinding.this.flagCheckBox.isChecked();
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<Boolean> displayFlag = GoodsFormBinding.this.profileModel.getDisplayFlag();
                    if (displayFlag != null) {
                        displayFlag.setValue(isChecked);
                    }
                }
            }
        };
        // textListenerE0 copies inputEditText's text into supplierRemark, which slot 8 feeds back.
        this.textListenerE0 = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(GoodsFormBinding.this.inputEditText);
                if (GoodsFormBinding.this.profileModel != null) {
                    MutableLiveData<String> supplierRemark = GoodsFormBinding.this.profileModel.getSupplierRemark();
                    if (supplierRemark != null) {
                        supplierRemark.setValue(textString);
                    }
                }
            }
        };
        // Every bit is set here, but invalidateAll at the end of the constructor replaces this
        // with bit 30 alone.
        this.dirtyFlags = -1L;
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.genderFrame.setTag(null);
        this.birthdayFrame.setTag(null);
        this.heightFrame.setTag(null);
        this.incomeFrame.setTag(null);
        this.marriageFrame.setTag(null);
        this.checkOne.setTag(null);
        this.checkTwo.setTag(null);
        this.checkThree.setTag(null);
        this.checkFour.setTag(null);
        this.nicknameInput.setTag(null);
        this.signatureInput.setTag(null);
        this.cityInput.setTag(null);
        this.companyInput.setTag(null);
        this.schoolInput.setTag(null);
        this.emailInput.setTag(null);
        this.remarkInput.setTag(null);
        this.contentContainer.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.selectCheckBox = (AppCompatCheckBox) bindings[10];
        this.selectCheckBox.setTag(null);
        this.divider = (View) bindings[11];
        this.divider.setTag(null);
        this.titleText2 = (TextView) bindings[13];
        this.titleText2.setTag(null);
        this.frameM = (FrameLayout) bindings[14];
        this.frameM.setTag(null);
        this.frameN = (FrameLayout) bindings[16];
        this.frameN.setTag(null);
        this.frameO = (FrameLayout) bindings[18];
        this.frameO.setTag(null);
        this.frameP = (FrameLayout) bindings[20];
        this.frameP.setTag(null);
        this.frameQ = (FrameLayout) bindings[22];
        this.frameQ.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[24];
        this.headerLayout.setTag(null);
        this.subtitleText = (TextView) bindings[28];
        this.subtitleText.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.hintText = (TextView) bindings[30];
        this.hintText.setTag(null);
        this.labelText = (TextView) bindings[31];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[32];
        this.valueText.setTag(null);
        this.pickCheckBox = (AppCompatCheckBox) bindings[33];
        this.pickCheckBox.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[34];
        this.cardLayout.setTag(null);
        this.summaryText = (TextView) bindings[37];
        this.summaryText.setTag(null);
        this.flagCheckBox = (AppCompatCheckBox) bindings[38];
        this.flagCheckBox.setTag(null);
        this.inputEditText = (EditText) bindings[39];
        this.inputEditText.setTag(null);
        this.statusText = (TextView) bindings[40];
        this.statusText.setTag(null);
        this.noteText = (TextView) bindings[41];
        this.noteText.setTag(null);
        this.thumbImage = (ImageView) bindings[7];
        this.thumbImage.setTag(null);
        this.titleText.setTag(null);
        this.tipText.setTag(null);
        this.countText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up again from that
        // view.
        setRootTag(view);
        // The first pass is only requested here; when it runs, bit 30 makes it compute every value
        // and attach the listeners created above.
        invalidateAll();
    }

    /**
     * Slot 25, profileModel's contentVisible. A LiveData observer reports fieldId 0; any other id
     * is ignored and returns false, so no rebind follows. Example: a change sets bit 2^25 =
     * 33554432 = 0x2000000, and the next pass matches mask 0x56000000 and recomputes
     * contentContainer.
     */
    public final boolean onAllowFlagChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 33554432;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23, profileModel's goodsLabel category: sets bit 2^23 = 8388608, which the category
     * block tests under mask 0x50808000.
     */
    public final boolean onCategoryChanged(MutableLiveData<ClassEntity> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8388608;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, virtualAfterSale: sets bit 32, which drives checkTwo and checkFour under mask
     * 0x50000020.
     */
    public final boolean onCheckedFlagChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, editModel's selected class: sets bit 1, tested under mask 0x60000001 for hintText
     * and remarkInput's hint.
     */
    public final boolean onClassEntityChanged(MutableLiveData<ClassEntity> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, profileModel's title: sets bit 131072, which updates titleText under mask
     * 0x50020000.
     */
    public final boolean onCodeChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, brandName: sets bit 8192, which updates nicknameInput under mask 0x50002000.
     */
    public final boolean onCountChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the stock LiveData: sets bit 16, which updates emailInput under mask 0x50000010.
     */
    public final boolean onDescriptionChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22, profileModel's label: sets bit 4194304, which updates labelText under mask
     * 0x50400000.
     */
    public final boolean onDiscountChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4194304;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27, expectOnSaleEnabled: sets bit 134217728, which updates pickCheckBox under mask
     * 0x58000000.
     */
    public final boolean onEnableFlagChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 134217728;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, displayFlag: sets bit 65536, which updates flagCheckBox under mask 0x50010000.
     */
    public final boolean onHasSubFlagChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19, profileModel's image list: sets bit 524288, which updates countText under mask
     * 0x50080000.
     */
    public final boolean onImageListChanged(MutableLiveData<List<String>> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, editModel's introduces list: sets bit 512, which updates noteText under mask
     * 0x60000200.
     */
    public final boolean onIntroduceListChanged(MutableLiveData<List<GoodsForUploadEntity.GoodsIntroduceEntity>> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, profileModel's summary: sets bit 8, which updates summaryText under mask 0x50000008.
     */
    public final boolean onNameChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, needIdCardImage: sets bit 1024, which updates checkOne under mask 0x50000400.
     */
    public final boolean onOnlineFlagChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, hasSpecs: sets bit 16384, which updates selectCheckBox, divider, frameM to frameQ
     * and marriageFrame under mask 0x50004000.
     */
    public final boolean onPaidFlagChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, profileModel's subtitle: sets bit 64, which updates subtitleText under mask
     * 0x50000040.
     */
    public final boolean onPriceChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20, editModel's specsAvailable: sets bit 1048576, which updates titleText2 under mask
     * 0x60100000.
     */
    public final boolean onSaleFlagChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1048576;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, extraVisible: sets bit 32768, which is part of the category mask 0x50808000 because
     * incomeFrame combines it with the category code.
     */
    public final boolean onShowFlagChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24, editModel's leaveMsgSelected entry: sets bit 16777216, which updates statusText
     * under mask 0x61000000.
     */
    public final boolean onSpecChanged(MutableLiveData<SingleSelectEntity> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16777216;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, profileModel's getValueText: sets bit 4096, which updates valueText under mask
     * 0x50001000.
     */
    public final boolean onStockChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, the supplier SKU code: sets bit 2048, which updates companyInput under mask
     * 0x50000800.
     */
    public final boolean onStringValueChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21, expectOnSaleLabel: sets bit 2097152, which updates schoolInput under mask
     * 0x50200000.
     */
    public final boolean onSubtitleChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2097152;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, needIdCardInfo: sets bit 2, which updates checkThree under mask 0x50000002.
     */
    public final boolean onSwitchFlagChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, the weight LiveData: sets bit 128, which updates remarkInput's text under mask
     * 0x50000080.
     */
    public final boolean onThumbChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the supply price: sets bit 4, which updates signatureInput under mask 0x50000004.
     */
    public final boolean onTitleChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, goodsName: sets bit 262144, which updates cityInput under mask 0x50040000.
     */
    public final boolean onUnitChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26, profileModel's locked value: sets bit 67108864, which is part of mask 0x54000000
     * for clickability and icons and of mask 0x56000000 for contentContainer.
     */
    public final boolean onVisibleFlagChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 67108864;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, supplierRemark: sets bit 256, which updates inputEditText under mask 0x50000100.
     */
    public final boolean onWeightChanged(StringLiveData stringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass: it recomputes each value whose bit is set, re-registers the LiveData
     * it read in the slot numbered like that bit, and then writes only the views whose mask
     * matches. Bits 28 and 30 are in every profileModel mask and bits 29 and 30 in every editModel
     * mask, so replacing a model or calling invalidateAll refreshes everything that model drives.
     * Bits above 30 are added only to the local copy, to carry a branch result from the compute
     * steps to later steps of the same pass.
     */
    @Override
    public void executeBindings() {
        // Each bit of dirty marks a property whose views have to be rebound.
        long dirty;
        // Copying and clearing under the lock means a change that lands while this pass runs sets
        // fresh bits and gets its own pass instead of being wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each model is read once. When one is null every getter call is skipped, its values fall
        // back to null or false, and updateLiveDataRegistration with null drops whatever that slot
        // was observing.
        GoodsEditViewModel goodsEditViewModel = this.profileModel;
        GoodsUploadViewModel goodsUploadViewModel = this.editModel;
        boolean contentVisible;
        String summary;
        String stock;
        String subtitle;
        String weight;
        boolean hasSpecsInverted;
        boolean needIdCardImage;
        String imageState;
        boolean expectOnSaleEnabled;
        boolean categoryNotCode3;
        String supplierSkuCode;
        String goodsName;
        String expectOnSaleLabel;
        String categoryName;
        boolean unlocked;
        BooleanLiveData lockedLiveData;
        String brandName;
        boolean categoryIsCode2;
        String supplierRemark;
        Boolean lockedValue;
        boolean categoryNotCode2;
        boolean hasSpecs;
        boolean displayFlag;
        String valueTextContent;
        String title;
        String label;
        String supplyPrice;
        boolean needIdCardInfo;
        boolean locked;
        boolean notVirtualAfterSale;
        boolean virtualAfterSale;
        // Mask 0x5eeffdfe joins bits 28 and 30 with every slot bit except 0, 9, 20 and 24, the
        // editModel slots; when none is set, the else branch gives every profileModel value its
        // default without reading any LiveData.
        if ((dirty & 0x5eeffdfeL) != 0L) {
            if ((dirty & 0x50000002L) != 0L) {
                BooleanLiveData needIdCardInfoLiveData = goodsEditViewModel != null ? goodsEditViewModel.getNeedIdCardInfo() : null;
                // updateLiveDataRegistration points slot 1 at this LiveData, replacing any earlier
                // one, so a later change reaches onFieldChange with localFieldId 1 and sets bit 2
                // again; every block below follows this pattern with its own slot.
                updateLiveDataRegistration(1, needIdCardInfoLiveData);
                // ViewDataBinding.safeUnbox turns a null Boolean into false, so a missing LiveData
                // or an unset value both read as false.
                needIdCardInfo = ViewDataBinding.safeUnbox(needIdCardInfoLiveData != null ? needIdCardInfoLiveData.getValue() : null);
            } else {
                needIdCardInfo = false;
            }
            if ((dirty & 0x50000004L) != 0L) {
                StringLiveData supplyPriceLiveData = goodsEditViewModel != null ? goodsEditViewModel.getSupplyPriceLive() : null;
                updateLiveDataRegistration(2, supplyPriceLiveData);
                supplyPrice = supplyPriceLiveData != null ? supplyPriceLiveData.getValue() : null;
            } else {
                supplyPrice = null;
            }
            if ((dirty & 0x50000008L) != 0L) {
                StringLiveData summaryLiveData = goodsEditViewModel != null ? goodsEditViewModel.getSummary() : null;
                updateLiveDataRegistration(3, summaryLiveData);
                summary = summaryLiveData != null ? summaryLiveData.getValue() : null;
            } else {
                summary = null;
            }
            if ((dirty & 0x50000010L) != 0L) {
                StringLiveData stockLiveData = goodsEditViewModel != null ? goodsEditViewModel.getStockLive() : null;
                updateLiveDataRegistration(4, stockLiveData);
                stock = stockLiveData != null ? stockLiveData.getValue() : null;
            } else {
                stock = null;
            }
            if ((dirty & 0x50000020L) != 0L) {
                BooleanLiveData virtualAfterSaleLiveData = goodsEditViewModel != null ? goodsEditViewModel.getVirtualAfterSale() : null;
                updateLiveDataRegistration(5, virtualAfterSaleLiveData);
                virtualAfterSale = ViewDataBinding.safeUnbox(virtualAfterSaleLiveData != null ? virtualAfterSaleLiveData.getValue() : null);
                // The negation feeds checkTwo's checked state and checkFour's clickability.
                notVirtualAfterSale = ViewDataBinding.safeUnbox(Boolean.valueOf(!virtualAfterSale));
            } else {
                virtualAfterSale = false;
                notVirtualAfterSale = false;
            }
            if ((dirty & 0x50000040L) != 0L) {
                StringLiveData subtitleLiveData = goodsEditViewModel != null ? goodsEditViewModel.getSubtitle() : null;
                updateLiveDataRegistration(6, subtitleLiveData);
                subtitle = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            } else {
                subtitle = null;
            }
            if ((dirty & 0x50000080L) != 0L) {
                StringLiveData weightLiveData = goodsEditViewModel != null ? goodsEditViewModel.getWeightLive() : null;
                updateLiveDataRegistration(7, weightLiveData);
                weight = weightLiveData != null ? weightLiveData.getValue() : null;
            } else {
                weight = null;
            }
            if ((dirty & 0x50000100L) != 0L) {
                StringLiveData supplierRemarkLiveData = goodsEditViewModel != null ? goodsEditViewModel.getSupplierRemark() : null;
                updateLiveDataRegistration(8, supplierRemarkLiveData);
                supplierRemark = supplierRemarkLiveData != null ? supplierRemarkLiveData.getValue() : null;
            } else {
                supplierRemark = null;
            }
            if ((dirty & 0x50000400L) != 0L) {
                BooleanLiveData needIdCardImageLiveData = goodsEditViewModel != null ? goodsEditViewModel.getNeedIdCardImage() : null;
                updateLiveDataRegistration(10, needIdCardImageLiveData);
                needIdCardImage = ViewDataBinding.safeUnbox(needIdCardImageLiveData != null ? needIdCardImageLiveData.getValue() : null);
            } else {
                needIdCardImage = false;
            }
            if ((dirty & 0x50000800L) != 0L) {
                LiveData<String> supplierSkuCodeLiveData = goodsEditViewModel != null ? goodsEditViewModel.getSupplierSkuCodeLive() : null;
                updateLiveDataRegistration(11, supplierSkuCodeLiveData);
                supplierSkuCode = supplierSkuCodeLiveData != null ? supplierSkuCodeLiveData.getValue() : null;
            } else {
                supplierSkuCode = null;
            }
            if ((dirty & 0x50001000L) != 0L) {
                StringLiveData valueTextLiveData = goodsEditViewModel != null ? goodsEditViewModel.getValueText() : null;
                updateLiveDataRegistration(12, valueTextLiveData);
                valueTextContent = valueTextLiveData != null ? valueTextLiveData.getValue() : null;
            } else {
                valueTextContent = null;
            }
            if ((dirty & 0x50002000L) != 0L) {
                StringLiveData brandNameLiveData = goodsEditViewModel != null ? goodsEditViewModel.getBrandName() : null;
                updateLiveDataRegistration(13, brandNameLiveData);
                brandName = brandNameLiveData != null ? brandNameLiveData.getValue() : null;
            } else {
                brandName = null;
            }
            if ((dirty & 0x50004000L) != 0L) {
                BooleanLiveData hasSpecsLiveData = goodsEditViewModel != null ? goodsEditViewModel.getHasSpecs() : null;
                updateLiveDataRegistration(14, hasSpecsLiveData);
                hasSpecs = ViewDataBinding.safeUnbox(hasSpecsLiveData != null ? hasSpecsLiveData.getValue() : null);
                // hasSpecsInverted drives marriageFrame, which is shown only when the spec-related
                // views are hidden.
                hasSpecsInverted = ViewDataBinding.safeUnbox(Boolean.valueOf(!hasSpecs));
            } else {
                hasSpecs = false;
                hasSpecsInverted = false;
            }
            if ((dirty & 0x50010000L) != 0L) {
                BooleanLiveData displayFlagLiveData = goodsEditViewModel != null ? goodsEditViewModel.getDisplayFlag() : null;
                updateLiveDataRegistration(16, displayFlagLiveData);
                displayFlag = ViewDataBinding.safeUnbox(displayFlagLiveData != null ? displayFlagLiveData.getValue() : null);
            } else {
                displayFlag = false;
            }
            if ((dirty & 0x50020000L) != 0L) {
                StringLiveData titleLiveData = goodsEditViewModel != null ? goodsEditViewModel.getTitle() : null;
                updateLiveDataRegistration(17, titleLiveData);
                title = titleLiveData != null ? titleLiveData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirty & 0x50040000L) != 0L) {
                StringLiveData goodsNameLiveData = goodsEditViewModel != null ? goodsEditViewModel.getGoodsName() : null;
                updateLiveDataRegistration(18, goodsNameLiveData);
                goodsName = goodsNameLiveData != null ? goodsNameLiveData.getValue() : null;
            } else {
                goodsName = null;
            }
            // Slot 19 plus bits 28 and 30.
            long imageListDirty = dirty & 0x50080000L;
            if (imageListDirty != 0L) {
                LiveData<List<String>> imageListLiveData = goodsEditViewModel != null ? goodsEditViewModel.getImageList() : null;
                updateLiveDataRegistration(19, imageListLiveData);
                List<String> imageList = imageListLiveData != null ? imageListLiveData.getValue() : null;
                // A null list counts as not empty and gets the same literal as a list with items;
                // only an empty list selects the first literal.
                boolean imageListEmpty = imageList != null ? imageList.isEmpty() : false;
                if (imageListDirty != 0L) {
                    dirty |= imageListEmpty ? 0x100000000000L : 0x80000000000L;
                }
                if (imageListEmpty) {
                    imageState = "\u672a\u6dfb\u52a0";
                } else {
                    imageState = "\u5df2\u6dfb\u52a0";
                }
            } else {
                imageState = null;
            }
            if ((dirty & 0x50200000L) != 0L) {
                StringLiveData expectOnSaleLabelLiveData = goodsEditViewModel != null ? goodsEditViewModel.getExpectOnSaleLabel() : null;
                updateLiveDataRegistration(21, expectOnSaleLabelLiveData);
                expectOnSaleLabel = expectOnSaleLabelLiveData != null ? expectOnSaleLabelLiveData.getValue() : null;
            } else {
                expectOnSaleLabel = null;
            }
            if ((dirty & 0x50400000L) != 0L) {
                StringLiveData labelLiveData = goodsEditViewModel != null ? goodsEditViewModel.getLabel() : null;
                updateLiveDataRegistration(22, labelLiveData);
                label = labelLiveData != null ? labelLiveData.getValue() : null;
            } else {
                label = null;
            }
            // The category block runs for slot 23 and also for slot 15 (bit 0x8000), because
            // incomeFrame combines the category code with extraVisible.
            long categoryDirty = dirty & 0x50808000L;
            if (categoryDirty != 0L) {
                LiveData<GoodsEditViewModel.GoodsType> categoryLiveData = goodsEditViewModel != null ? goodsEditViewModel.getGoodsLabel() : null;
                updateLiveDataRegistration(23, categoryLiveData);
                GoodsEditViewModel.GoodsType category = categoryLiveData != null ? categoryLiveData.getValue() : null;
                String categoryCode = category != null ? category.getCode() : null;
                // categoryNotCode3, categoryNotCode2 and categoryName are computed only under mask
                // 0x50800000, the same guard as the views they feed, so a pass for extraVisible
                // alone leaves them false and those views untouched. Code "3" gives false here and
                // hides cardLayout, while code "2" or a null code gives true.
                categoryNotCode3 = (dirty & 0x50800000L) != 0L ? !(categoryCode != null ? categoryCode.contentEquals("3") : false) : false;
                // Example: code "2" shows birthdayFrame, hides headerLayout and forces incomeFrame
                // visible; code "1" hides birthdayFrame, shows headerLayout and lets extraVisible
                // decide incomeFrame.
                categoryIsCode2 = categoryCode != null ? categoryCode.contentEquals("2") : false;
                // Bit 0x20000000000, set when the code isn't "2", is what lets the extraVisible
                // LiveData be read further down.
                if (categoryDirty != 0L) {
                    if (categoryIsCode2) {
                        dirty |= 0x40000000000L;
                    } else {
                        dirty |= 0x20000000000L;
                    }
                }
                long categoryViewDirty = dirty & 0x50800000L;
                categoryNotCode2 = categoryViewDirty != 0L ? !categoryIsCode2 : false;
                if (categoryViewDirty != 0L && category != null) {
                    categoryName = category.getName();
                } else {
                    categoryName = null;
                }
            } else {
                categoryName = null;
                categoryIsCode2 = false;
                categoryNotCode2 = false;
                categoryNotCode3 = false;
            }
            // Slots 25 and 26 plus bits 28 and 30, since contentContainer depends on both
            // contentVisible and locked.
            long contentVisibleDirty = dirty & 0x56000000L;
            if (contentVisibleDirty != 0L) {
                BooleanLiveData contentVisibleLiveData = goodsEditViewModel != null ? goodsEditViewModel.getContentVisible() : null;
                updateLiveDataRegistration(25, contentVisibleLiveData);
                contentVisible = ViewDataBinding.safeUnbox(contentVisibleLiveData != null ? contentVisibleLiveData.getValue() : null);
                // Bit 0x400000000, set only when contentVisible is true, makes the pass read
                // locked again further down; when contentVisible is false the container is hidden
                // whatever locked holds.
                if (contentVisibleDirty != 0L) {
                    if (contentVisible) {
                        dirty |= 0x400000000L;
                    } else {
                        dirty |= 0x200000000L;
                    }
                }
            } else {
                contentVisible = false;
            }
            // Slot 26 plus bits 28 and 30; lockedLiveData and lockedValue are kept for the later
            // read of locked.
            if ((dirty & 0x54000000L) != 0L) {
                lockedLiveData = goodsEditViewModel != null ? goodsEditViewModel.getLocked() : null;
                updateLiveDataRegistration(26, lockedLiveData);
                lockedValue = lockedLiveData != null ? lockedLiveData.getValue() : null;
                locked = ViewDataBinding.safeUnbox(lockedValue);
                // unlocked decides whether genderFrame and heightFrame take clicks.
                unlocked = ViewDataBinding.safeUnbox(Boolean.valueOf(!locked));
            } else {
                lockedValue = null;
                lockedLiveData = null;
                locked = false;
                unlocked = false;
            }
            // Slot 27 feeds only pickCheckBox's checked state.
            if ((dirty & 0x58000000L) != 0L) {
                BooleanLiveData expectOnSaleEnabledLiveData = goodsEditViewModel != null ? goodsEditViewModel.getExpectOnSaleEnabled() : null;
                updateLiveDataRegistration(27, expectOnSaleEnabledLiveData);
                expectOnSaleEnabled = ViewDataBinding.safeUnbox(expectOnSaleEnabledLiveData != null ? expectOnSaleEnabledLiveData.getValue() : null);
            } else {
                expectOnSaleEnabled = false;
            }
        } else {
            categoryNotCode2 = false;
            categoryIsCode2 = false;
            hasSpecs = false;
            categoryName = null;
            unlocked = false;
            notVirtualAfterSale = false;
            virtualAfterSale = false;
            categoryNotCode3 = false;
            needIdCardInfo = false;
            hasSpecsInverted = false;
            needIdCardImage = false;
            lockedValue = null;
            lockedLiveData = null;
            title = null;
            supplierRemark = null;
            displayFlag = false;
            expectOnSaleEnabled = false;
            valueTextContent = null;
            label = null;
            expectOnSaleLabel = null;
            supplierSkuCode = null;
            goodsName = null;
            supplyPrice = null;
            brandName = null;
            contentVisible = false;
            locked = false;
            imageState = null;
            summary = null;
            stock = null;
            subtitle = null;
            weight = null;
        }
        boolean selectedClassIsCode2;
        String selectedClassCode;
        String specName;
        String introduceState;
        String selectedClassName;
        String specsText;
        // Mask 0x61100201 joins bits 29 and 30 with slots 0, 9, 20 and 24, the four editModel
        // LiveData.
        if ((dirty & 0x61100201L) != 0L) {
            long selectedClassDirty = dirty & 0x60000001L;
            if (selectedClassDirty != 0L) {
                LiveData<ClassEntity> selectedClassLiveData = goodsUploadViewModel != null ? goodsUploadViewModel.getSelectedClass() : null;
                updateLiveDataRegistration(0, selectedClassLiveData);
                ClassEntity selectedClass = selectedClassLiveData != null ? selectedClassLiveData.getValue() : null;
                if (selectedClass != null) {
                    selectedClassName = selectedClass.getName();
                    selectedClassCode = selectedClass.getCode();
                } else {
                    selectedClassCode = null;
                    selectedClassName = null;
                }
                // The code is compared as text; a null class or a null code gives false.
                selectedClassIsCode2 = selectedClassCode != null ? selectedClassCode.contentEquals("2") : false;
                // Bit 0x800000000, set when the code isn't "2", allows the code "3" test for
                // weightRequired below.
                if (selectedClassDirty != 0L) {
                    if (selectedClassIsCode2) {
                        dirty |= 0x1000000000L;
                    } else {
                        dirty |= 0x800000000L;
                    }
                }
            } else {
                selectedClassIsCode2 = false;
                selectedClassCode = null;
                selectedClassName = null;
            }
            long introducesDirty = dirty & 0x60000200L;
            if (introducesDirty != 0L) {
                LiveData<List<GoodsForUploadEntity.GoodsIntroduceEntity>> introducesLiveData = goodsUploadViewModel != null ? goodsUploadViewModel.getIntroduces() : null;
                updateLiveDataRegistration(9, introducesLiveData);
                List<GoodsForUploadEntity.GoodsIntroduceEntity> introduces = introducesLiveData != null ? introducesLiveData.getValue() : null;
                // As with the image list, null counts as not empty and only an empty list selects
                // the first literal.
                boolean introducesEmpty = introduces != null ? introduces.isEmpty() : false;
                if (introducesDirty != 0L) {
                    dirty |= introducesEmpty ? 0x100000000L : 0x80000000L;
                }
                if (introducesEmpty) {
                    introduceState = "\u672a\u6dfb\u52a0";
                } else {
                    introduceState = "\u5df2\u6dfb\u52a0";
                }
            } else {
                introduceState = null;
            }
            long specsAvailableDirty = dirty & 0x60100000L;
            if (specsAvailableDirty != 0L) {
                BooleanLiveData specsAvailableLiveData = goodsUploadViewModel != null ? goodsUploadViewModel.getSpecsAvailable() : null;
                updateLiveDataRegistration(20, specsAvailableLiveData);
                // A null specsAvailable unboxes to false and selects goods_specs_none.
                boolean specsAvailable = ViewDataBinding.safeUnbox(specsAvailableLiveData != null ? specsAvailableLiveData.getValue() : null);
                if (specsAvailableDirty != 0L) {
                    dirty |= specsAvailable ? 0x10000000000L : 0x8000000000L;
                }
                Resources resources;
                int stringId;
                if (specsAvailable) {
                    // The string is loaded from the Resources of titleText2, the view that
                    // displays it.
                    resources = this.titleText2.getResources();
                    stringId = R.string.goods_specs_added;
                } else {
                    resources = this.titleText2.getResources();
                    stringId = R.string.goods_specs_none;
                }
                specsText = resources.getString(stringId);
            } else {
                specsText = null;
            }
            if ((dirty & 0x61000000L) != 0L) {
                LiveData<SingleSelectEntity> specLiveData = goodsUploadViewModel != null ? goodsUploadViewModel.getLeaveMsgSelected() : null;
                updateLiveDataRegistration(24, specLiveData);
                SingleSelectEntity spec = specLiveData != null ? specLiveData.getValue() : null;
                // A null spec or a null title leaves statusText empty.
                specName = spec != null ? spec.getTitle() : null;
            } else {
                specName = null;
            }
        } else {
            selectedClassName = null;
            specsText = null;
            selectedClassIsCode2 = false;
            selectedClassCode = null;
            introduceState = null;
            specName = null;
        }
        boolean extraVisible;
        // extraVisible is read only when the category code isn't "2"; for code "2" incomeFrame is
        // forced visible below, so its value would not matter.
        if ((dirty & 0x20000000000L) != 0L) {
            BooleanLiveData extraVisibleLiveData = goodsEditViewModel != null ? goodsEditViewModel.getExtraVisible() : null;
            updateLiveDataRegistration(15, extraVisibleLiveData);
            extraVisible = ViewDataBinding.safeUnbox(extraVisibleLiveData != null ? extraVisibleLiveData.getValue() : null);
        } else {
            extraVisible = false;
        }
        boolean weightRequired;
        // Example: selected class code "3" makes weightRequired true here, while code "5" or no
        // selected class leaves it false.
        if ((dirty & 0x800000000L) != 0L && selectedClassCode != null) {
            weightRequired = selectedClassCode.contentEquals("3");
        } else {
            weightRequired = false;
        }
        // When contentVisible is true the lock state is read again, because a pass started by slot
        // 25 alone skips the locked block and leaves locked false, which would hide
        // contentContainer even while locked holds true.
        if ((dirty & 0x400000000L) != 0L) {
            // Without a profileModel both fallbacks are null, so locked ends up false.
            BooleanLiveData lockedFlagLiveData = goodsEditViewModel != null ? goodsEditViewModel.getLocked() : lockedLiveData;
            updateLiveDataRegistration(26, lockedFlagLiveData);
            locked = ViewDataBinding.safeUnbox(lockedFlagLiveData != null ? lockedFlagLiveData.getValue() : lockedValue);
        }
        // The condition groups as (mask hit && contentVisible) ? locked : false, so the container
        // is visible only when contentVisible and locked are both true; for example contentVisible
        // true with locked false hides it.
        boolean contentContainerVisible = (dirty & 0x56000000L) != 0L && contentVisible ? locked : false;
        long selectedClassDirty = dirty & 0x60000001L;
        String weightHint;
        if (selectedClassDirty != 0L) {
            // Code "2" also counts as requiring weight, so codes "2" and "3" get the shorter hint
            // literal, and any other code or no selected class gets the literal with the
            // parenthesized suffix.
            if (selectedClassIsCode2) {
                weightRequired = true;
            }
            if (selectedClassDirty != 0L) {
                dirty |= weightRequired ? 0x4000000000L : 0x2000000000L;
            }
            weightHint = weightRequired ? "\u8bf7\u8f93\u5165\u91cd\u91cf" : "\u8bf7\u8f93\u5165\u91cd\u91cf(\u9009\u586b)";
        } else {
            weightHint = null;
        }
        // Same three bits as before; outside a category pass extraVisible is reset and incomeFrame
        // is left as it was.
        long categoryDirty = dirty & 0x50808000L;
        if (categoryDirty != 0L) {
            if (categoryIsCode2) {
                extraVisible = true;
            }
        } else {
            extraVisible = false;
        }
        // A locked form shows iconImage and thumbImage and stops genderFrame and heightFrame from
        // taking clicks.
        if ((dirty & 0x54000000L) != 0L) {
            this.genderFrame.setClickable(unlocked);
            this.heightFrame.setClickable(unlocked);
            ViewBindingAdapter.setVisible(this.iconImage, locked);
            ViewBindingAdapter.setVisible(this.thumbImage, locked);
        }
        // These views depend only on the category code and name; tipText shows the category name,
        // or nothing when no category is set.
        if ((dirty & 0x50800000L) != 0L) {
            ViewBindingAdapter.setVisible(this.birthdayFrame, categoryIsCode2);
            ViewBindingAdapter.setVisible(this.headerLayout, categoryNotCode2);
            ViewBindingAdapter.setVisible(this.cardLayout, categoryNotCode3);
            TextViewBindingAdapter.setText(this.tipText, categoryName);
        }
        // incomeFrame is shown for code "2" and otherwise follows extraVisible.
        if (categoryDirty != 0L) {
            ViewBindingAdapter.setVisible(this.incomeFrame, extraVisible);
        }
        // hasSpecs true checks selectCheckBox, shows divider and frameM to frameQ and hides
        // marriageFrame; false does the reverse.
        if ((dirty & 0x50004000L) != 0L) {
            ViewBindingAdapter.setVisible(this.marriageFrame, hasSpecsInverted);
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, hasSpecs);
            ViewBindingAdapter.setVisible(this.divider, hasSpecs);
            ViewBindingAdapter.setVisible(this.frameM, hasSpecs);
            ViewBindingAdapter.setVisible(this.frameN, hasSpecs);
            ViewBindingAdapter.setVisible(this.frameO, hasSpecs);
            ViewBindingAdapter.setVisible(this.frameP, hasSpecs);
            ViewBindingAdapter.setVisible(this.frameQ, hasSpecs);
        }
        // checkOne mirrors needIdCardImage, and checkedListenerL writes user changes back.
        if ((dirty & 0x50000400L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkOne, needIdCardImage);
        }
        // Bit 30 is the only trigger, and among this class's writes to dirtyFlags only
        // invalidateAll stores it (the constructor's -1L is overwritten by it), so the listeners
        // are attached on a full rebind, not on each value change. Each setTextWatcher call passes
        // null for the before, on and after callbacks and supplies only the inverse listener.
        if ((dirty & 0x40000000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkOne, null, this.checkedListenerL);
            CompoundButtonBindingAdapter.setListeners(this.checkTwo, null, this.checkedListenerM);
            CompoundButtonBindingAdapter.setListeners(this.checkThree, null, this.checkedListenerN);
            CompoundButtonBindingAdapter.setListeners(this.checkFour, null, this.checkedListenerO);
            TextViewBindingAdapter.setTextWatcher(this.nicknameInput, null, null, null, this.textListenerR);
            TextViewBindingAdapter.setTextWatcher(this.signatureInput, null, null, null, this.textListenerS);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, this.textListenerT);
            TextViewBindingAdapter.setTextWatcher(this.companyInput, null, null, null, this.textListenerU);
            TextViewBindingAdapter.setTextWatcher(this.schoolInput, null, null, null, this.textListenerV);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.textListenerW);
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, null, null, null, this.textListenerX);
            CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, null, this.checkedListenerJ);
            CompoundButtonBindingAdapter.setListeners(this.pickCheckBox, null, this.checkedListenerXBox);
            CompoundButtonBindingAdapter.setListeners(this.flagCheckBox, null, this.checkedListenerD0);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.textListenerE0);
        }
        // Example: virtualAfterSale false leaves checkTwo checked and not clickable and checkFour
        // unchecked and clickable; tapping checkFour stores true through checkedListenerO, and the
        // next pass swaps both states, so the checked box can never be tapped off.
        if ((dirty & 0x50000020L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkTwo, notVirtualAfterSale);
            this.checkTwo.setClickable(virtualAfterSale);
            CompoundButtonBindingAdapter.setChecked(this.checkFour, virtualAfterSale);
            this.checkFour.setClickable(notVirtualAfterSale);
        }
        // checkThree mirrors needIdCardInfo, and checkedListenerN writes user changes back.
        if ((dirty & 0x50000002L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkThree, needIdCardInfo);
        }
        // TextViewBindingAdapter.setText skips a value equal to the current text, so when a user's
        // own edit comes back through the listener and slot 13, the field is left alone and the
        // cursor does not move.
        if ((dirty & 0x50002000L) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameInput, brandName);
        }
        if ((dirty & 0x50000004L) != 0L) {
            TextViewBindingAdapter.setText(this.signatureInput, supplyPrice);
        }
        if ((dirty & 0x50040000L) != 0L) {
            TextViewBindingAdapter.setText(this.cityInput, goodsName);
        }
        if ((dirty & 0x50000800L) != 0L) {
            TextViewBindingAdapter.setText(this.companyInput, supplierSkuCode);
        }
        if ((dirty & 0x50200000L) != 0L) {
            TextViewBindingAdapter.setText(this.schoolInput, expectOnSaleLabel);
        }
        if ((dirty & 0x50000010L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, stock);
        }
        // remarkInput's hint follows the selected class code as traced above, and hintText shows
        // the class name.
        if ((dirty & 0x60000001L) != 0L) {
            this.remarkInput.setHint(weightHint);
            TextViewBindingAdapter.setText(this.hintText, selectedClassName);
        }
        // The weight text comes from slot 7 and the hint from slot 0, so each updates without the
        // other.
        if ((dirty & 0x50000080L) != 0L) {
            TextViewBindingAdapter.setText(this.remarkInput, weight);
        }
        // contentContainer takes the combined contentVisible and locked result.
        if ((dirty & 0x56000000L) != 0L) {
            ViewBindingAdapter.setVisible(this.contentContainer, contentContainerVisible);
        }
        // titleText2 gets the resource string chosen from specsAvailable.
        if ((dirty & 0x60100000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText2, specsText);
        }
        if ((dirty & 0x50000040L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirty & 0x50400000L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirty & 0x50001000L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, valueTextContent);
        }
        // pickCheckBox mirrors expectOnSaleEnabled, and checkedListenerXBox writes user changes
        // back.
        if ((dirty & 0x58000000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.pickCheckBox, expectOnSaleEnabled);
        }
        if ((dirty & 0x50000008L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, summary);
        }
        if ((dirty & 0x50010000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.flagCheckBox, displayFlag);
        }
        if ((dirty & 0x50000100L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, supplierRemark);
        }
        // statusText shows the leaveMsgSelected title, or nothing when the entry is missing.
        if ((dirty & 0x61000000L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, specName);
        }
        // noteText shows the introduces-list state literal.
        if ((dirty & 0x60000200L) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, introduceState);
        }
        if ((dirty & 0x50020000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // countText shows the image-list state literal.
        if ((dirty & 0x50080000L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, imageState);
        }
    }

    /**
     * Called by the base class when the LiveData observed in slot localFieldId changes; each case
     * hands it to the handler that sets bit 2^localFieldId, and returning true makes the base
     * class request a rebind. Slots outside 0 to 27 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onClassEntityChanged((MutableLiveData) object, fieldId);
                break;
            case 1:
                changed = onSwitchFlagChanged((BooleanLiveData) object, fieldId);
                break;
            case 2:
                changed = onTitleChanged((StringLiveData) object, fieldId);
                break;
            case 3:
                changed = onNameChanged((StringLiveData) object, fieldId);
                break;
            case 4:
                changed = onDescriptionChanged((StringLiveData) object, fieldId);
                break;
            case 5:
                changed = onCheckedFlagChanged((BooleanLiveData) object, fieldId);
                break;
            case 6:
                changed = onPriceChanged((StringLiveData) object, fieldId);
                break;
            case 7:
                changed = onThumbChanged((StringLiveData) object, fieldId);
                break;
            case 8:
                changed = onWeightChanged((StringLiveData) object, fieldId);
                break;
            case 9:
                changed = onIntroduceListChanged((MutableLiveData) object, fieldId);
                break;
            case 10:
                changed = onOnlineFlagChanged((BooleanLiveData) object, fieldId);
                break;
            case 11:
                changed = onStringValueChanged((MutableLiveData) object, fieldId);
                break;
            case 12:
                changed = onStockChanged((StringLiveData) object, fieldId);
                break;
            case 13:
                changed = onCountChanged((StringLiveData) object, fieldId);
                break;
            case 14:
                changed = onPaidFlagChanged((BooleanLiveData) object, fieldId);
                break;
            case 15:
                changed = onShowFlagChanged((BooleanLiveData) object, fieldId);
                break;
            case 16:
                changed = onHasSubFlagChanged((BooleanLiveData) object, fieldId);
                break;
            case 17:
                changed = onCodeChanged((StringLiveData) object, fieldId);
                break;
            case 18:
                changed = onUnitChanged((StringLiveData) object, fieldId);
                break;
            case 19:
                changed = onImageListChanged((MutableLiveData) object, fieldId);
                break;
            case 20:
                changed = onSaleFlagChanged((BooleanLiveData) object, fieldId);
                break;
            case 21:
                changed = onSubtitleChanged((StringLiveData) object, fieldId);
                break;
            case 22:
                changed = onDiscountChanged((StringLiveData) object, fieldId);
                break;
            case 23:
                changed = onCategoryChanged((MutableLiveData) object, fieldId);
                break;
            case 24:
                changed = onSpecChanged((MutableLiveData) object, fieldId);
                break;
            case 25:
                changed = onAllowFlagChanged((BooleanLiveData) object, fieldId);
                break;
            case 26:
                changed = onVisibleFlagChanged((BooleanLiveData) object, fieldId);
                break;
            case 27:
                changed = onEnableFlagChanged((BooleanLiveData) object, fieldId);
                break;
            default:
                return false;
        }
        return changed;
    }

    /**
     * Id 3 takes the GoodsUploadViewModel and id 6 the GoodsEditViewModel, each through its
     * setter; any other id returns false so the caller knows this layout has no such variable, and
     * an object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 3:
                setEditModel((GoodsUploadViewModel) variable);
                return true;
            case 6:
                setProfileModel((GoodsEditViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the model before marking bit 29 (536870912 = 0x20000000), which every editModel mask
     * contains, then notifies observers of property 3 and requests a pass that re-reads all four
     * editModel LiveData. Passing null makes that pass show the defaults for a missing model.
     */
    @Override
    public void setEditModel(@Nullable GoodsUploadViewModel goodsUploadViewModel) {
        this.editModel = goodsUploadViewModel;
        synchronized (this) {
            this.dirtyFlags |= 536870912;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Stores the model, marks bit 28 (268435456 = 0x10000000), which every profileModel mask
     * contains, and notifies property 6. The inverse listeners read profileModel on each call, so
     * edits made after a replacement go to the new model.
     */
    @Override
    public void setProfileModel(@Nullable GoodsEditViewModel goodsEditViewModel) {
        this.profileModel = goodsEditViewModel;
        synchronized (this) {
            this.dirtyFlags |= 268435456;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Reports true while any bit is set, including the bit 30 that the constructor's invalidateAll
     * leaves until the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the pending bits with bit 30 (1073741824 = 0x40000000) instead of adding to them;
     * every mask built from slot and model bits contains it, so the next pass recomputes every
     * value and attaches every listener again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1073741824L;
        }
        requestRebind();
    }
}
