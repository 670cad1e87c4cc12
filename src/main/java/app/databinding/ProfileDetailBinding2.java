/*
 * Binds two view models to a detail layout: a HomeViewModel set as variable 6 feeds the counters,
 * amounts, texts and two panel visibilities, and a RealNameViewModel set as variable 4 feeds the
 * status, price, cover, avatar, user name and progress views. Each observable field read during
 * binding is registered in one of 17 slots, and a change in slot n sets bit 1<<n in mDirtyFlags. A
 * model setter sets bit 17 or 18, and invalidateAll sets bit 19. Setters and change callbacks only
 * mark bits and request a rebind. executeBindings then takes and clears the bits under the object
 * lock, reads only the fields whose masks match, and writes only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.R;
import com.cn.quatarel.widget.MarqueeTextView;
import com.tanis.baselib.widget.FakeStatusBar;
import com.tanis.baselib.widget.RoundImageView;

import app.cashout.model.ViewBindingAdapter;
import app.image.ImageLoader2;
import app.core.BooleanLiveData;
import app.core.StringLiveData;
import app.shortcut.HomeViewModel;
import app.shortcut.RealNameViewModel;

public class ProfileDetailBinding2 extends DetailBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots 21 to 44 in the array
     * that mapBindings fills. Slots 0 to 20 hold the root and the views that bindings write.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout detailPanel;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    // one bit per observed live data field (0-16) and per model variable
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_wallet_balance, 21);
        sViewsWithIds.put(R.id.contentPanel, 22);
        sViewsWithIds.put(R.id.iv_banner, 23);
        sViewsWithIds.put(R.id.inreview_badge, 24);
        sViewsWithIds.put(R.id.headerPanel, 25);
        sViewsWithIds.put(R.id.btn_transaction_amount_today, 26);
        sViewsWithIds.put(R.id.btn_goods_change, 27);
        sViewsWithIds.put(R.id.labelPanel6, 28);
        sViewsWithIds.put(R.id.btn_wait_pay, 29);
        sViewsWithIds.put(R.id.tv_share_vendor, 30);
        sViewsWithIds.put(R.id.btn_wait_shipping, 31);
        sViewsWithIds.put(R.id.tv_go_help_center, 32);
        sViewsWithIds.put(R.id.btn_refund_and_after_sale, 33);
        sViewsWithIds.put(R.id.labelPanel5, 34);
        sViewsWithIds.put(R.id.iv_order_explain, 35);
        sViewsWithIds.put(R.id.btn_order_count_today, 36);
        sViewsWithIds.put(R.id.iniarrow6, 37);
        sViewsWithIds.put(R.id.iv_scan, 38);
        sViewsWithIds.put(R.id.ini_inreview_badge, 39);
        sViewsWithIds.put(R.id.ini_inreview_badge2, 40);
        sViewsWithIds.put(R.id.ini_inreview_badge3, 41);
        sViewsWithIds.put(R.id.ini_inreview_badge4, 42);
        sViewsWithIds.put(R.id.rv_guide, 43);
        sViewsWithIds.put(R.id.iv_transaction_explain, 44);
    }

    public ProfileDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is one more than the highest slot, 44, in sViewsWithIds. The filled array is handed
        // to the second constructor, which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    public ProfileDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 17 is the number of observable slots, matching cases 0 to 16 in onFieldChange. Each
        // array index must line up with the view type cast here, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 17
                , (FakeStatusBar) objects[22]
                , (LinearLayout) objects[14]
                , (ConstraintLayout) objects[36]
                , (LinearLayout) objects[31]
                , (ConstraintLayout) objects[33]
                , (LinearLayout) objects[27]
                , (LinearLayout) objects[29]
                , (LinearLayout) objects[12]
                , (ConstraintLayout) objects[26]
                , (ConstraintLayout) objects[21]
                , (FrameLayout) objects[19]
                , (FrameLayout) objects[4]
                , (Flow) objects[40]
                , (Flow) objects[41]
                , (ImageView) objects[44]
                , (ImageView) objects[38]
                , (ImageView) objects[23]
                , (ImageView) objects[35]
                , (RoundImageView) objects[2]
                , (RecyclerView) objects[43]
                , (RecyclerView) objects[17]
                , (NestedScrollView) objects[25]
                , (MarqueeTextView) objects[6]
                , (TextView) objects[42]
                , (TextView) objects[37]
                , (TextView) objects[32]
                , (TextView) objects[34]
                , (TextView) objects[28]
                , (TextView) objects[30]
                , (TextView) objects[39]
                , (TextView) objects[11]
                , (TextView) objects[9]
                , (TextView) objects[24]
                , (TextView) objects[10]
                , (TextView) objects[3]
                , (TextView) objects[7]
                , (TextView) objects[8]
                , (TextView) objects[13]
        );
        // Each view that a binding writes gets its tag cleared after mapBindings has used it to
        // find the view.
        this.tvAnnouncement.setTag(null);
        this.progressView.setTag(null);
        this.flBottomTip.setTag(null);
        this.flVerifyStatus.setTag(null);
        this.avatarView.setTag(null);
        // Index 0 is the layout root; the remaining fields here take slots 1, 15, 16, 18, 20 and 5
        // of the array.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) objects[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) objects[15];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) objects[16];
        this.subtitleText.setTag(null);
        this.detailPanel = (LinearLayout) objects[18];
        this.detailPanel.setTag(null);
        this.priceText = (TextView) objects[20];
        this.priceText.setTag(null);
        this.dateText = (TextView) objects[5];
        this.dateText.setTag(null);
        this.rvApps.setTag(null);
        this.captionText.setTag(null);
        this.tvOrderCount.setTag(null);
        this.refundCountText.setTag(null);
        this.tvTransactionAmount.setTag(null);
        this.userNameText.setTag(null);
        this.toBePaidText.setTag(null);
        this.deliveredCountText.setTag(null);
        this.tvWalletBalance.setTag(null);
        // invalidateAll comes last so that the first pass sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 524288 is 0x80000, bit 19. It overwrites any pending bits, including the -1 from the
            // field initializer, and it is part of every mask in executeBindings, so the next pass
            // reads every slot and writes every view.
            mDirtyFlags = 524288L;
        }
        // Only schedules executeBindings; the views are not written during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, whether it came from a field slot, a model setter or
            // invalidateAll.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int field, @Nullable Object object) {
        boolean variableSet = true;
        // Id 6 takes a HomeViewModel and id 4 a RealNameViewModel. An object of another type
        // throws ClassCastException. A null passes the cast and clears that model, so the next
        // pass registers null in the model's slots and binds null values.
        if (6 == field) {
            setDetailModel(((HomeViewModel) object));
        }
        else if (4 == field) {
            setSummaryModel(((RealNameViewModel) object));
        }
        else {
            // False tells the caller this binding has no variable with that id; nothing is stored
            // or marked.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummaryModel(@Nullable RealNameViewModel SummaryModel) {
        this.summaryModel = SummaryModel;
        synchronized (this) {
            // 262144 is 0x40000, bit 18. It appears in all six summary masks and in no detail
            // mask, so only the summary reads and views run again.
            mDirtyFlags |= 262144L;
        }
        // Observers of property 4 are told first; the rebind then runs later through the pending
        // bits.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDetailModel(@Nullable HomeViewModel DetailModel) {
        this.detailModel = DetailModel;
        synchronized (this) {
            // 131072 is 0x20000, bit 17, which appears in all eleven detail masks and in none of
            // the summary masks.
            mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and
        // each case casts to the type registered in that slot. The method names do not match the
        // data they track, so follow the bit each one sets. A true result means a rebind was
        // scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((StringLiveData) object, fieldId);
            case 1:
                return onChangeDescriptionFlag((BooleanLiveData) object, fieldId);
            case 2:
                return onChangeHeaderText((StringLiveData) object, fieldId);
            case 3:
                return onChangeCountFlag((StringLiveData) object, fieldId);
            case 4:
                return onChangeCountDescFlag((BooleanLiveData) object, fieldId);
            case 5:
                return onChangeLabelText((StringLiveData) object, fieldId);
            case 6:
                return onChangeLinkText((StringLiveData) object, fieldId);
            case 7:
                return onChangeIconText((StringLiveData) object, fieldId);
            case 8:
                return onChangeStatusText((StringLiveData) object, fieldId);
            case 9:
                return onChangeSubtitleText((StringLiveData) object, fieldId);
            case 10:
                return onChangeSelectedFlag((BooleanLiveData) object, fieldId);
            case 11:
                return onChangeTagText((StringLiveData) object, fieldId);
            case 12:
                return onChangeCaptionText((StringLiveData) object, fieldId);
            case 13:
                return onChangeImageText((StringLiveData) object, fieldId);
            case 14:
                return onChangeAvatarUrl((StringLiveData) object, fieldId);
            case 15:
                return onChangeBannerText((StringLiveData) object, fieldId);
            case 16:
                return onChangeDateText((StringLiveData) object, fieldId);
        }
        // Slots outside 0 to 16 are never registered here, so they report no change.
        return false;
    }

    /**
     * Slot 0 holds summaryModel.date, so bit 0x1 refreshes dateText and flVerifyStatus. fieldId 0
     * is the whole-value change; any other id returns false and schedules nothing.
     */
    public final boolean onChangeTitleText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds detailModel.detailPanelFlag (getHasGuideList). Bit 0x2 refreshes the visibility
     * of detailPanel.
     */
    public final boolean onChangeDescriptionFlag(BooleanLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds detailModel.subtitle; bit 0x4 refreshes subtitleText and tvAnnouncement.
     */
    public final boolean onChangeHeaderText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds detailModel.deliveredCount (getToBeDeliveredCount). Bit 0x8 refreshes
     * deliveredCountText.
     */
    public final boolean onChangeCountFlag(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds detailModel.actionPanelFlag; bit 0x10 refreshes rvApps visibility.
     */
    public final boolean onChangeCountDescFlag(BooleanLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds detailModel.amount; bit 0x20 refreshes tvTransactionAmount.
     */
    public final boolean onChangeLabelText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds detailModel.balance; bit 0x40 refreshes tvWalletBalance.
     */
    public final boolean onChangeLinkText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds detailModel.count; bit 0x80 refreshes tvOrderCount.
     */
    public final boolean onChangeIconText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds summaryModel.price; bit 0x100 refreshes priceText and flBottomTip.
     */
    public final boolean onChangeStatusText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds summaryModel.coverUrl (getErrorMessage). Bit 0x200 reloads coverImage.
     */
    public final boolean onChangeSubtitleText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds summaryModel.progressFlag (getProgressLoader). Bit 0x400 refreshes
     * progressView.
     */
    public final boolean onChangeSelectedFlag(BooleanLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds detailModel.title (getDescription). Bit 0x800 refreshes titleText.
     */
    public final boolean onChangeTagText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 holds detailModel.caption (getTag). Bit 0x1000 refreshes captionText and the
     * visibility of btnGoodsChange.
     */
    public final boolean onChangeCaptionText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 holds detailModel.toBePaid (getToBePaidCount). Bit 0x2000 refreshes toBePaidText.
     */
    public final boolean onChangeImageText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 holds summaryModel.avatarUrl (getPhoneNumber). Bit 0x4000 reloads avatarView.
     */
    public final boolean onChangeAvatarUrl(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 holds summaryModel.userName. Bit 0x8000 refreshes userNameText.
     */
    public final boolean onChangeBannerText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 holds detailModel.refundCount. Bit 0x10000 refreshes refundCountText.
     */
    public final boolean onChangeDateText(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // These defaults stand when a read block is skipped. Each write block below tests the same
        // mask as the read block that fills its values, so a default never reaches a view.
        long dirtyFlags = 0;
        boolean detailModelDetailPanelFlagInvert = false;
        String detailModelSubtitleGet = null;
        boolean detailModelSubtitleIsEmpty = false;
        String detailModelDeliveredCountGet = null;
        boolean detailModelActionPanelFlagInvert = false;
        String detailModelAmountGet = null;
        String detailModelBalanceGet = null;
        String detailModelCountGet = null;
        String detailModelTitleGet = null;
        String detailModelCaptionGet = null;
        boolean detailModelCaptionIsEmpty = false;
        String detailModelToBePaidGet = null;
        String detailModelRefundCountGet = null;
        String summaryModelDateGet = null;
        boolean summaryModelDateIsEmpty = false;
        String summaryModelPriceGet = null;
        boolean summaryModelPriceIsEmpty = false;
        String summaryModelCoverUrlGet = null;
        boolean summaryModelProgressFlagGet = false;
        String summaryModelAvatarUrlGet = null;
        String summaryModelUserNameGet = null;

        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the pass sets a bit in the cleared field and requests another pass, rather than
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both models are read once, so the whole pass works on the same pair. A setter call
        // during the pass marks its bit for the next pass.
        final HomeViewModel detailModel = this.detailModel;
        final RealNameViewModel summaryModel = this.summaryModel;

        // 0xb38fe is bits 1 to 7, 11, 12, 13 and 16, plus bits 17 and 19: every detail slot. For
        // example, setDetailModel sets 0x20000, which matches here but not 0xcc701, so all eleven
        // detail reads run and every summary read is skipped.
        if ((dirtyFlags & 0xb38feL) != 0) {

            // Each inner mask is the slot bit plus 0x20000 and 0x80000; here 0xa0002 is slot 1,
            // the detail model and invalidateAll.
            if ((dirtyFlags & 0xa0002L) != 0) {
                BooleanLiveData detailModelDetailPanelFlag = null;
                Boolean detailModelDetailPanelFlagGet = null;
                if (detailModel != null) {
                    // read detailModel.detailPanelFlag
                    detailModelDetailPanelFlag = detailModel.getHasGuideList();
                }
                // Registering slot 1 again moves its observer to whatever LiveData the model now
                // returns; a null model or a null LiveData leaves the slot unobserved. safeUnbox
                // turns a null value into false, so the inverted flag is true both when the value
                // is false and when it is missing.
                updateLiveDataRegistration(1, detailModelDetailPanelFlag);
                if (detailModelDetailPanelFlag != null) {
                    detailModelDetailPanelFlagGet = detailModelDetailPanelFlag.getValue();
                }
                // read !(detailModel.detailPanelFlag.getValue())
                detailModelDetailPanelFlagInvert = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(detailModelDetailPanelFlagGet)));
            }

            if ((dirtyFlags & 0xa0004L) != 0) {
                StringLiveData detailModelSubtitle = null;
                if (detailModel != null) {
                    // read detailModel.subtitle
                    detailModelSubtitle = detailModel.getAnnouncement();
                }
                updateLiveDataRegistration(2, detailModelSubtitle);
                if (detailModelSubtitle != null) {
                    detailModelSubtitleGet = detailModelSubtitle.getValue();
                }
                // A null subtitle leaves the empty flag false, so tvAnnouncement stays shown; only an
                // empty string hides it. Caption, price and date follow the same rule.
                if (detailModelSubtitleGet != null) {
                    detailModelSubtitleIsEmpty = detailModelSubtitleGet.isEmpty();
                }
            }

            if ((dirtyFlags & 0xa0008L) != 0) {
                StringLiveData detailModelDeliveredCount = null;
                if (detailModel != null) {
                    // read detailModel.deliveredCount
                    detailModelDeliveredCount = detailModel.getToBeDeliveredCount();
                }
                updateLiveDataRegistration(3, detailModelDeliveredCount);
                if (detailModelDeliveredCount != null) {
                    detailModelDeliveredCountGet = detailModelDeliveredCount.getValue();
                }
            }

            if ((dirtyFlags & 0xa0010L) != 0) {
                BooleanLiveData detailModelActionPanelFlag = null;
                Boolean detailModelActionPanelFlagGet = null;
                if (detailModel != null) {
                    // read detailModel.actionPanelFlag
                    detailModelActionPanelFlag = detailModel.getHasAppList();
                }
                // The same null handling holds here: no model, no LiveData or a null value all
                // give an inverted flag of true.
                updateLiveDataRegistration(4, detailModelActionPanelFlag);
                if (detailModelActionPanelFlag != null) {
                    detailModelActionPanelFlagGet = detailModelActionPanelFlag.getValue();
                }
                // read !(detailModel.actionPanelFlag.getValue())
                detailModelActionPanelFlagInvert = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(detailModelActionPanelFlagGet)));
            }

            if ((dirtyFlags & 0xa0020L) != 0) {
                StringLiveData detailModelAmount = null;
                if (detailModel != null) {
                    // read detailModel.amount
                    detailModelAmount = detailModel.getAmountStr();
                }
                updateLiveDataRegistration(5, detailModelAmount);
                if (detailModelAmount != null) {
                    detailModelAmountGet = detailModelAmount.getValue();
                }
            }

            if ((dirtyFlags & 0xa0040L) != 0) {
                StringLiveData detailModelBalance = null;
                if (detailModel != null) {
                    // read detailModel.balance
                    detailModelBalance = detailModel.getBalance();
                }
                updateLiveDataRegistration(6, detailModelBalance);
                if (detailModelBalance != null) {
                    detailModelBalanceGet = detailModelBalance.getValue();
                }
            }

            if ((dirtyFlags & 0xa0080L) != 0) {
                StringLiveData detailModelCount = null;
                if (detailModel != null) {
                    // read detailModel.count
                    detailModelCount = detailModel.getCount();
                }
                updateLiveDataRegistration(7, detailModelCount);
                if (detailModelCount != null) {
                    detailModelCountGet = detailModelCount.getValue();
                }
            }

            // The title LiveData goes in slot 11, not next in order. Slots 8 to 10 and 14 to 15
            // belong to summaryModel, and their bits are absent from this mask.
            if ((dirtyFlags & 0xa0800L) != 0) {
                StringLiveData detailModelTitle = null;
                if (detailModel != null) {
                    // read detailModel.title
                    detailModelTitle = detailModel.getDescription();
                }
                updateLiveDataRegistration(11, detailModelTitle);
                if (detailModelTitle != null) {
                    detailModelTitleGet = detailModelTitle.getValue();
                }
            }

            if ((dirtyFlags & 0xa1000L) != 0) {
                StringLiveData detailModelCaption = null;
                if (detailModel != null) {
                    // read detailModel.caption
                    detailModelCaption = detailModel.getTag();
                }
                updateLiveDataRegistration(12, detailModelCaption);
                if (detailModelCaption != null) {
                    detailModelCaptionGet = detailModelCaption.getValue();
                }
                if (detailModelCaptionGet != null) {
                    detailModelCaptionIsEmpty = detailModelCaptionGet.isEmpty();
                }
            }

            if ((dirtyFlags & 0xa2000L) != 0) {
                StringLiveData detailModelToBePaid = null;
                if (detailModel != null) {
                    // read detailModel.toBePaid
                    detailModelToBePaid = detailModel.getToBePaidCount();
                }
                updateLiveDataRegistration(13, detailModelToBePaid);
                if (detailModelToBePaid != null) {
                    detailModelToBePaidGet = detailModelToBePaid.getValue();
                }
            }

            // 0xb0000 is 0x80000 + 0x20000 + 0x10000; slot 16's own bit is 0x10000, so nothing
            // shows in the low digits.
            if ((dirtyFlags & 0xb0000L) != 0) {
                StringLiveData detailModelRefundCount = null;
                if (detailModel != null) {
                    // read detailModel.refundCount
                    detailModelRefundCount = detailModel.getRefundCount();
                }
                updateLiveDataRegistration(16, detailModelRefundCount);
                if (detailModelRefundCount != null) {
                    detailModelRefundCountGet = detailModelRefundCount.getValue();
                }
            }
        }

        // 0xcc701 is bits 0, 8, 9, 10, 14 and 15, plus bits 18 and 19. For example, an avatar
        // change sets 0x4000: 0x4000 & 0xb38fe is 0, so the detail block is skipped, and of the
        // summary blocks only the 0xc4000 read and the avatar load run.
        if ((dirtyFlags & 0xcc701L) != 0) {

            if ((dirtyFlags & 0xc0001L) != 0) {
                StringLiveData summaryModelDate = null;
                if (summaryModel != null) {
                    // read summaryModel.date
                    summaryModelDate = summaryModel.getAuthStatusText();
                }
                updateLiveDataRegistration(0, summaryModelDate);
                if (summaryModelDate != null) {
                    summaryModelDateGet = summaryModelDate.getValue();
                }
                if (summaryModelDateGet != null) {
                    summaryModelDateIsEmpty = summaryModelDateGet.isEmpty();
                }
            }

            if ((dirtyFlags & 0xc0100L) != 0) {
                StringLiveData summaryModelPrice = null;
                if (summaryModel != null) {
                    // read summaryModel.price
                    summaryModelPrice = summaryModel.getVerifyState();
                }
                updateLiveDataRegistration(8, summaryModelPrice);
                if (summaryModelPrice != null) {
                    summaryModelPriceGet = summaryModelPrice.getValue();
                }
                if (summaryModelPriceGet != null) {
                    summaryModelPriceIsEmpty = summaryModelPriceGet.isEmpty();
                }
            }

            if ((dirtyFlags & 0xc0200L) != 0) {
                StringLiveData summaryModelCoverUrl = null;
                if (summaryModel != null) {
                    // read summaryModel.coverUrl
                    summaryModelCoverUrl = summaryModel.getErrorMessage();
                }
                updateLiveDataRegistration(9, summaryModelCoverUrl);
                if (summaryModelCoverUrl != null) {
                    summaryModelCoverUrlGet = summaryModelCoverUrl.getValue();
                }
            }

            if ((dirtyFlags & 0xc0400L) != 0) {
                BooleanLiveData summaryModelProgressFlag = null;
                if (summaryModel != null) {
                    // read summaryModel.progressFlag
                    summaryModelProgressFlag = summaryModel.getProgressLoader();
                }
                updateLiveDataRegistration(10, summaryModelProgressFlag);
                // A null model, a null LiveData or a null value all make progressFlag false.
                summaryModelProgressFlagGet = ViewDataBinding.safeUnbox(summaryModelProgressFlag != null ? summaryModelProgressFlag.getValue() : null);
            }

            if ((dirtyFlags & 0xc4000L) != 0) {
                StringLiveData summaryModelAvatarUrl = null;
                if (summaryModel != null) {
                    // read summaryModel.avatarUrl
                    summaryModelAvatarUrl = summaryModel.getPhoneNumber();
                }
                updateLiveDataRegistration(14, summaryModelAvatarUrl);
                if (summaryModelAvatarUrl != null) {
                    summaryModelAvatarUrlGet = summaryModelAvatarUrl.getValue();
                }
            }

            if ((dirtyFlags & 0xc8000L) != 0) {
                StringLiveData summaryModelUserName = null;
                if (summaryModel != null) {
                    // read summaryModel.userName
                    summaryModelUserName = summaryModel.getUserName();
                }
                updateLiveDataRegistration(15, summaryModelUserName);
                if (summaryModelUserName != null) {
                    summaryModelUserNameGet = summaryModelUserName.getValue();
                }
            }
        }

            // Views are written only after every read above has finished, and each test repeats
            // the mask of its read block.
            if ((dirtyFlags & 0xa0004L) != 0) {
                ViewBindingAdapter.setGoneIf(this.tvAnnouncement, detailModelSubtitleIsEmpty);
                TextViewBindingAdapter.setText(this.subtitleText, detailModelSubtitleGet);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                // progressView receives the unboxed flag, which is false whenever the value is
                // missing.
                ViewBindingAdapter.setVisible(this.progressView, summaryModelProgressFlagGet);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ViewBindingAdapter.setGoneIf(this.flBottomTip, summaryModelPriceIsEmpty);
                TextViewBindingAdapter.setText(this.priceText, summaryModelPriceGet);
            }
            if ((dirtyFlags & 0xc0001L) != 0) {
                ViewBindingAdapter.setGoneIf(this.flVerifyStatus, summaryModelDateIsEmpty);
                TextViewBindingAdapter.setText(this.dateText, summaryModelDateGet);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                // The fallback drawable is looked up from avatarView's context each time this
                // block runs, so an avatar change also repeats that lookup.
                ImageLoader2.load(this.avatarView, summaryModelAvatarUrlGet, 58f, 58f, false, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_profile), null);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                // The cover gets 0f sizes and no fallback drawable, unlike the avatar, which gets
                // 58f sizes and default_profile.
                ImageLoader2.load(this.coverImage, summaryModelCoverUrlGet, 0f, 0f, false, null, null);
            }
            if ((dirtyFlags & 0xa0800L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, detailModelTitleGet);
            }
            if ((dirtyFlags & 0xa0002L) != 0) {
                // detailPanel receives the inverted flag: true when detailPanelFlag is false or
                // missing, false only when it is true.
                ViewBindingAdapter.setGoneIf(this.detailPanel, detailModelDetailPanelFlagInvert);
            }
            // rvApps follows the same rule with actionPanelFlag.
            if ((dirtyFlags & 0xa0010L) != 0) {
                ViewBindingAdapter.setGoneIf(this.rvApps, detailModelActionPanelFlagInvert);
            }
            // captionText and btnGoodsChange are passed the same empty-caption flag, so both
            // follow slot 12 together.
            if ((dirtyFlags & 0xa1000L) != 0) {
                ViewBindingAdapter.setGoneIf(this.captionText, detailModelCaptionIsEmpty);
                // The goods-change row goes with its tag: a shop with no goods change shows no row.
                ViewBindingAdapter.setGoneIf(this.btnGoodsChange, detailModelCaptionIsEmpty);
                TextViewBindingAdapter.setText(this.captionText, detailModelCaptionGet);
            }
            if ((dirtyFlags & 0xa0080L) != 0) {
                TextViewBindingAdapter.setText(this.tvOrderCount, detailModelCountGet);
            }
            // refundCountText is the only view driven by the 0xb0000 mask, and so by slot 16.
            if ((dirtyFlags & 0xb0000L) != 0) {
                TextViewBindingAdapter.setText(this.refundCountText, detailModelRefundCountGet);
            }
            if ((dirtyFlags & 0xa0020L) != 0) {
                TextViewBindingAdapter.setText(this.tvTransactionAmount, detailModelAmountGet);
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                TextViewBindingAdapter.setText(this.userNameText, summaryModelUserNameGet);
            }
            if ((dirtyFlags & 0xa2000L) != 0) {
                TextViewBindingAdapter.setText(this.toBePaidText, detailModelToBePaidGet);
            }
            if ((dirtyFlags & 0xa0008L) != 0) {
                TextViewBindingAdapter.setText(this.deliveredCountText, detailModelDeliveredCountGet);
            }
            if ((dirtyFlags & 0xa0040L) != 0) {
                TextViewBindingAdapter.setText(this.tvWalletBalance, detailModelBalanceGet);
            }
    }
}
