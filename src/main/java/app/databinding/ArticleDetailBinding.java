/*
 * Binds a VendorVerifyViewModel to a layout of text views, image views and panels, keeping them in
 * step with thirty LiveData values read from the model. Each LiveData is registered in a numbered
 * observer slot, 0 to 29. When one changes, onFieldChange routes its slot to an onChange method
 * that sets the bit of the same number in mDirtyFlags. setViewModel sets bit 30 and invalidateAll
 * sets bit 31, and every update mask includes both, so either one forces a full re-read.
 * executeBindings takes and clears the flags under the object lock, re-reads and re-registers only
 * the LiveData whose bits are set, and writes the results to the views.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cashout.model.ViewBindingAdapter;
import app.image.ImageLoader2;
import app.core.BooleanLiveData;
import app.core.StringLiveData;
import app.verify.VendorVerifyViewModel;

import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;
import com.tanis.baselib.widget.RoundImageView;

/**
 * Extends ArticleBindingBase, which receives the views passed up through super and holds the
 * viewModel field that executeBindings reads; this class adds the remaining views and all of the
 * update logic.
 */
public class ArticleDetailBinding extends ArticleBindingBase {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no bound value, with their positions in the bindings array,
     * so mapBindings can place them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0 to 29 mark a changed observer slot of the same number, bit 30 a new view model and
     * bit 31 a full invalidation. The starting all-ones value is replaced in the constructor by
     * invalidateAll. In the shown code every read and write of this field happens inside
     * synchronized (this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Taken from bindings[0], the root of the layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * bindings[10]; shows getBusinessScope from slot 4.
     */
    @NonNull
    public final TextView priceText;
    /**
     * bindings[11]; shows the Spanned value of getBusinessLicenseValidityLive from slot 25.
     */
    @NonNull
    public final TextView descriptionText;
    /**
     * bindings[13]; shows getNumber from slot 20.
     */
    @NonNull
    public final TextView ratingText;
    /**
     * bindings[14]; shows getNumberValidity from slot 22.
     */
    @NonNull
    public final TextView dateText;
    /**
     * bindings[15]; shows getStatusMessage from slot 8.
     */
    @NonNull
    public final TextView countText;
    /**
     * bindings[19]; shows getContactPersonName from slot 27.
     */
    @NonNull
    public final TextView statusText;
    /**
     * bindings[20]; shows getContactPersonMobile from slot 16.
     */
    @NonNull
    public final TextView nameText;
    /**
     * bindings[21]; shows getEmail from slot 19.
     */
    @NonNull
    public final TextView timeText;
    /**
     * bindings[23]; shows getCertificateName from slot 21.
     */
    @NonNull
    public final TextView typeText;
    /**
     * bindings[24]; shows getPersonName from slot 13.
     */
    @NonNull
    public final TextView sizeText;
    /**
     * bindings[25]; shows getPersonNumber from slot 24.
     */
    @NonNull
    public final TextView authorText;
    /**
     * bindings[26]; shows getPersonNumberValidity from slot 12.
     */
    @NonNull
    public final TextView tagText;
    /**
     * bindings[27]; visible when the certificate type in slot 23 is anything but the exact string
     * "1".
     */
    @NonNull
    public final ConstraintLayout leftPanel;
    /**
     * bindings[31]; visible only when the certificate type in slot 23 is exactly "1", so it and
     * leftPanel are never both shown.
     */
    @NonNull
    public final ConstraintLayout rightPanel;
    /**
     * bindings[7]; shows getCompanyName from slot 7.
     */
    @NonNull
    public final TextView footerText;
    /**
     * bindings[8]; shows getCreditCode from slot 18.
     */
    @NonNull
    public final TextView extraText;
    /**
     * bindings[9]; shows getAddress from slot 0.
     */
    @NonNull
    public final TextView titleText;

    static {
        sViewsWithIds = new SparseIntArray();
        // action_bar goes to index 34, which the constructor casts to NToolbar; content_layout
        // goes to 35, cast to ScrollView; bottom_layout goes to 36, cast to ConstraintLayout.
        sViewsWithIds.put(R.id.action_bar, 34);
        sViewsWithIds.put(R.id.content_layout, 35);
        sViewsWithIds.put(R.id.bottom_layout, 36);
    }

    /**
     * mapBindings walks the inflated view tree into a 37-entry array, indices 0 to 36, and passes
     * it to the array constructor. The array size must stay above the highest index used there.
     */
    public ArticleDetailBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 37, sIncludes, sViewsWithIds));
    }

    /**
     * The 30 passed to super is the number of observer slots and matches ids 0 to 29 used by
     * updateLiveDataRegistration and onFieldChange. Each cast must match the view type at that
     * index in the layout, or construction throws ClassCastException.
     */
    public ArticleDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 30, (NToolbar) bindings[34], (ConstraintLayout) bindings[36], (ImageView) bindings[12], (RoundImageView) bindings[17], (RoundImageView) bindings[18], (RoundImageView) bindings[32], (RoundImageView) bindings[33], (RoundImageView) bindings[29], (RoundImageView) bindings[30], (RoundImageView) bindings[28], (RoundImageView) bindings[16], (ImageView) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[22], (ScrollView) bindings[35], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
        // mapBindings found these views by their tags, so the tags are cleared once the array is
        // built.
        this.profileImage.setTag(null);
        this.faceImage.setTag(null);
        this.signatureImage.setTag(null);
        this.sceneImage.setTag(null);
        this.otherImage.setTag(null);
        this.licenseImage.setTag(null);
        this.backIdImage.setTag(null);
        this.frontIdImage.setTag(null);
        this.extraImage.setTag(null);
        this.imageView.setTag(null);
        this.panelStartView.setTag(null);
        this.panelEndView.setTag(null);
        // Views declared in this class are read from the array only after super returns.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.descriptionText = (TextView) bindings[11];
        this.descriptionText.setTag(null);
        this.ratingText = (TextView) bindings[13];
        this.ratingText.setTag(null);
        this.dateText = (TextView) bindings[14];
        this.dateText.setTag(null);
        this.countText = (TextView) bindings[15];
        this.countText.setTag(null);
        this.statusText = (TextView) bindings[19];
        this.statusText.setTag(null);
        this.nameText = (TextView) bindings[20];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[21];
        this.timeText.setTag(null);
        this.typeText = (TextView) bindings[23];
        this.typeText.setTag(null);
        this.sizeText = (TextView) bindings[24];
        this.sizeText.setTag(null);
        this.authorText = (TextView) bindings[25];
        this.authorText.setTag(null);
        this.tagText = (TextView) bindings[26];
        this.tagText.setTag(null);
        this.leftPanel = (ConstraintLayout) bindings[27];
        this.leftPanel.setTag(null);
        this.rightPanel = (ConstraintLayout) bindings[31];
        this.rightPanel.setTag(null);
        this.footerText = (TextView) bindings[7];
        this.footerText.setTag(null);
        this.extraText = (TextView) bindings[8];
        this.extraText.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.headerText.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        this.tvEdit.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Replaces the initial -1 with bit 31 and schedules a first pass. With no view model set
        // yet, that pass writes null text and null image URLs.
        this.invalidateAll();
    }

    /**
     * Slot 3 holds getEnterprisePortraitUrl, which feeds sceneImage. Only fieldId 0 counts as a
     * change. It ORs bit 3 (8) into the flags under the lock, so a concurrent snapshot in
     * executeBindings cannot lose it, and the true return lets the base class schedule a rebind.
     * Any other fieldId returns false and leaves the flags alone. Every onChange method below
     * follows this pattern with its own slot and bit.
     */
    public final boolean onChangeAuthor(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 21, getCertificateName for typeText; sets bit 21, 2097152.
     */
    public final boolean onChangeBanner(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5, getName, which gives labelText its text but not its visibility; sets bit 5, 32.
     */
    public final boolean onChangeCategory(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 9, getEnterpriseIdCardByHandUrl for otherImage; sets bit 9, 512.
     */
    public final boolean onChangeCategoryName(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 27, getContactPersonName for statusText; sets bit 27, 134217728.
     */
    public final boolean onChangeUrl(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 134217728L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8, getStatusMessage for countText; sets bit 8, 256.
     */
    public final boolean onChangeCount(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 16, getContactPersonMobile for nameText; sets bit 16, 65536.
     */
    public final boolean onChangeCover(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4, getBusinessScope for priceText; sets bit 4, 16.
     */
    public final boolean onChangeDate(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 23, getCertificateType, which chooses between leftPanel and rightPanel; sets bit 23,
     * 8388608.
     */
    public final boolean onChangeEnabled(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8388608L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 29, the highest slot, getPersonPortraitUrl for frontIdImage; sets bit 29, 536870912.
     */
    public final boolean onChangeExtra(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 536870912L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 is the only BooleanLiveData slot: getAboutToExpireLive sets the selected state of
     * headerText. It sets bit 2, 4.
     */
    public final boolean onChangeFavorite(BooleanLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 11, getBusinessLicenseUrl for profileImage; sets bit 11, 2048.
     */
    public final boolean onChangeFileSize(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 17, getPersonEmblemUrl for licenseImage; sets bit 17, 131072.
     */
    public final boolean onChangeHeight(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 22, getNumberValidity for dateText; sets bit 22, 4194304.
     */
    public final boolean onChangeIcon(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4194304L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 20, getNumber for ratingText; sets bit 20, 1048576.
     */
    public final boolean onChangeLabel(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 14, getPersonIdCardByHandUrl for backIdImage; sets bit 14, 16384.
     */
    public final boolean onChangeLength(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 10, getStatus, which sets the drawable and visibility of imageView and the visibility
     * of labelText, subtitleText and tvEdit; sets bit 10, 1024.
     */
    public final boolean onChangeLevel(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 28, getPortraitUrl for extraImage; sets bit 28, 268435456.
     */
    public final boolean onChangeNote(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 268435456L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7, getCompanyName for footerText; sets bit 7, 128.
     */
    public final boolean onChangeRating(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 19, getEmail for timeText; sets bit 19, 524288.
     */
    public final boolean onChangeStatus(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 524288L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1, getReason for the text of subtitleText; sets bit 1, 2.
     */
    public final boolean onChangeSubtitle(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 24, getPersonNumber for authorText; sets bit 24, 16777216.
     */
    public final boolean onChangeSummary(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16777216L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 12, getPersonNumberValidity for tagText; sets bit 12, 4096.
     */
    public final boolean onChangeTag(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 26, getEmblemUrl for faceImage; sets bit 26, 67108864.
     */
    public final boolean onChangeThumbnail(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 67108864L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0, getAddress for titleText; sets bit 0, 1.
     */
    public final boolean onChangeTitle(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 15, getIdCardByHandUrl for signatureImage; sets bit 15, 32768.
     */
    public final boolean onChangeType(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6, getType, which chooses between panelStartView and panelEndView; sets bit 6, 64.
     */
    public final boolean onChangeVisible(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 13, getPersonName for sizeText; sets bit 13, 8192.
     */
    public final boolean onChangeWeight(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 18, getCreditCode for extraText; sets bit 18, 262144.
     */
    public final boolean onChangeWidth(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 25 is the only slot holding a Spanned, from getBusinessLicenseValidityLive, for
     * descriptionText; sets bit 25, 33554432.
     */
    public final boolean onChangeDescription(MutableLiveData<Spanned> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 33554432L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs one pass. It snapshots the flags, re-reads each LiveData whose slot bit, bit 30 or bit
     * 31 is set, re-registers that slot's observer, and writes the derived values to the views
     * under the same masks. Views whose bits are clear keep what they show.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives after this point
        // sets fresh bits and gets a later pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every block in this pass uses the same model even if setViewModel runs
        // during the pass.
        VendorVerifyViewModel viewModel = this.viewModel;
        // These locals last for this pass only. Each gets a value on every branch. A default set
        // while a bit is clear never reaches a view, because the same mask guards both the read
        // and the write.
        String thumbnailValue;
        boolean visibleIsOne;
        boolean resultNotTwo;
        String operationSchemeValue;
        String coverValue;
        String addressValue;
        String nameValue;
        String subtitleValue;
        String companyNameValue;
        String startTimeValue;
        String chargesValue;
        boolean resultIsTwo;
        String cardTypeLatestValue;
        String procurementValue;
        String procurementResultValue;
        String avatarValue;
        String tagNameValue;
        String iconValue;
        String extraValue;
        String enterpriseLegalPersonValue;
        String idCardByHandValue;
        String typeValue;
        String labelValue;
        boolean expiredNotOne;
        String latestOperationMsgValue;
        String statusValue;
        String logoValue;
        String previewValue;
        boolean resultNotThree;
        boolean expiredIsOne;
        boolean favoriteValue;
        Drawable resultDrawable;
        Spanned descriptionValue;
        String enabledValue;
        boolean visibleNotOne;
        // 4294967295 covers bits 0 to 31. In the shown code mDirtyFlags only gains bits in that
        // range, so this test fails only for an empty snapshot.
        if ((dirtyFlags & 4294967295L) != 0L) {
            // Each mask is 3221225472 (bits 30 and 31) plus one slot bit; here 3221225473 adds bit
            // 0. A new view model or invalidateAll therefore re-reads every value, while a single
            // LiveData change re-reads only its own.
            if ((dirtyFlags & 3221225473L) != 0L) {
                StringLiveData liveData;
                // With no view model the LiveData is null, which empties slot 0 and leaves the
                // text null.
                if (viewModel != null) {
                    liveData = viewModel.getAddress();
                } else {
                    liveData = null;
                }
                // Moves slot 0's observer to the current LiveData and drops any earlier one, so
                // later callbacks come from the object now shown.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    addressValue = liveData.getValue();
                } else {
                    addressValue = null;
                }
            } else {
                addressValue = null;
            }

            // Slot 1, mask 3221225474: getReason becomes subtitleText's text.
            if ((dirtyFlags & 3221225474L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getReason();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    subtitleValue = liveData.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }

            // Slot 2, mask 3221225476.
            if ((dirtyFlags & 3221225476L) != 0L) {
                BooleanLiveData favoriteData;
                if (viewModel != null) {
                    favoriteData = viewModel.getAboutToExpireLive();
                } else {
                    favoriteData = null;
                }
                this.updateLiveDataRegistration(2, favoriteData);
                // safeUnbox turns a null Boolean, including the case with no LiveData, into false,
                // so headerText ends up not selected.
                favoriteValue = ViewDataBinding.safeUnbox(favoriteData != null ? favoriteData.getValue() : null);
            } else {
                favoriteValue = false;
            }

            // Slot 3, mask 3221225480: the URL for sceneImage.
            if ((dirtyFlags & 3221225480L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEnterprisePortraitUrl();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    thumbnailValue = liveData.getValue();
                } else {
                    thumbnailValue = null;
                }
            } else {
                thumbnailValue = null;
            }

            // Slot 4, mask 3221225488: the text for priceText.
            if ((dirtyFlags & 3221225488L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBusinessScope();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    enabledValue = liveData.getValue();
                } else {
                    enabledValue = null;
                }
            } else {
                enabledValue = null;
            }

            // Slot 5, mask 3221225504: labelText's text. Its visibility comes from slot 10.
            if ((dirtyFlags & 3221225504L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getName();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    nameValue = liveData.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }

            // Slot 6, mask 3221225536 (3221225472 + 64).
            if ((dirtyFlags & 3221225536L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getType();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(6, liveData);
                String visibleValue;
                if (liveData != null) {
                    visibleValue = liveData.getValue();
                } else {
                    visibleValue = null;
                }
                // Only the exact string "1" sets visibleIsOne. Null, "01" or " 1" all count as not
                // one, so panelEndView shows. For example, type "1" gives true and false, so
                // panelStartView shows and panelEndView hides.
                if (visibleValue != null) {
                    visibleIsOne = visibleValue.contentEquals("1");
                } else {
                    visibleIsOne = false;
                }
                visibleNotOne = !visibleIsOne;
            } else {
                visibleIsOne = false;
                visibleNotOne = false;
            }

            // Slot 7, mask 3221225600: footerText.
            if ((dirtyFlags & 3221225600L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCompanyName();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    companyNameValue = liveData.getValue();
                } else {
                    companyNameValue = null;
                }
            } else {
                companyNameValue = null;
            }

            // Slot 8, mask 3221225728: countText.
            if ((dirtyFlags & 3221225728L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getStatusMessage();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    startTimeValue = liveData.getValue();
                } else {
                    startTimeValue = null;
                }
            } else {
                startTimeValue = null;
            }

            // Slot 9, mask 3221225984: the URL for otherImage.
            if ((dirtyFlags & 3221225984L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEnterpriseIdCardByHandUrl();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    chargesValue = liveData.getValue();
                } else {
                    chargesValue = null;
                }
            } else {
                chargesValue = null;
            }

            // the status value picks the icon drawable and drives the visibility of the status views
            long resultFlags = dirtyFlags & 3221226496L;
            // Mask 3221226496 adds bit 10, 1024. For example, status "2" shows imageView and
            // subtitleText and hides tvEdit, and status "3" hides labelText. A null status shows
            // labelText and tvEdit and hides imageView and subtitleText.
            if (resultFlags != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getStatus();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(10, liveData);
                String resultValue;
                if (liveData != null) {
                    resultValue = liveData.getValue();
                } else {
                    resultValue = null;
                }
                boolean resultIsThree;
                boolean resultIsFour;
                // contentEquals compares the whole string, so at most one of the three checks is
                // true.
                if (resultValue != null) {
                    resultIsFour = resultValue.contentEquals("4");
                    resultIsTwo = resultValue.contentEquals("2");
                    resultIsThree = resultValue.contentEquals("3");
                } else {
                    resultIsThree = false;
                    resultIsFour = false;
                    resultIsTwo = false;
                }
                if (resultFlags != 0L) {
                    // Records the drawable branch in bit 33 for "4" or bit 32 otherwise, in the
                    // local copy only; mDirtyFlags is untouched.
                    dirtyFlags |= resultIsFour ? 8589934592L : 4294967296L;
                }
                Context context;
                int drawableId;
                // Only "4" gives the failed drawable. Every other status, null included, gives the
                // pending one.
                if (resultIsFour) {
                    context = this.imageView.getContext();
                    drawableId = R.drawable.ic_vendor_certification_failed;
                } else {
                    context = this.imageView.getContext();
                    drawableId = R.drawable.ic_vendor_certification_pending;
                }
                // AppCompatResources resolves the drawable, vector ones included, against
                // imageView's context.
                resultDrawable = AppCompatResources.getDrawable(context, drawableId);
                resultNotTwo = !resultIsTwo;
                resultNotThree = !resultIsThree;
            } else {
                resultNotThree = false;
                resultDrawable = null;
                resultNotTwo = false;
                resultIsTwo = false;
            }

            // Slot 11, mask 3221227520: the URL for profileImage.
            if ((dirtyFlags & 3221227520L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBusinessLicenseUrl();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    cardTypeLatestValue = liveData.getValue();
                } else {
                    cardTypeLatestValue = null;
                }
            } else {
                cardTypeLatestValue = null;
            }

            // Slot 12, mask 3221229568: tagText.
            if ((dirtyFlags & 3221229568L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPersonNumberValidity();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    procurementValue = liveData.getValue();
                } else {
                    procurementValue = null;
                }
            } else {
                procurementValue = null;
            }

            // Slot 13, mask 3221233664: sizeText.
            if ((dirtyFlags & 3221233664L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPersonName();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    procurementResultValue = liveData.getValue();
                } else {
                    procurementResultValue = null;
                }
            } else {
                procurementResultValue = null;
            }

            // Slot 14, mask 3221241856: the URL for backIdImage.
            if ((dirtyFlags & 3221241856L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPersonIdCardByHandUrl();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    avatarValue = liveData.getValue();
                } else {
                    avatarValue = null;
                }
            } else {
                avatarValue = null;
            }

            // Slot 15, mask 3221258240: the URL for signatureImage.
            if ((dirtyFlags & 3221258240L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIdCardByHandUrl();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    tagNameValue = liveData.getValue();
                } else {
                    tagNameValue = null;
                }
            } else {
                tagNameValue = null;
            }

            // Slot 16, mask 3221291008: nameText.
            if ((dirtyFlags & 3221291008L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getContactPersonMobile();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    iconValue = liveData.getValue();
                } else {
                    iconValue = null;
                }
            } else {
                iconValue = null;
            }

            // Slot 17, mask 3221356544: the URL for licenseImage.
            if ((dirtyFlags & 3221356544L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPersonEmblemUrl();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    operationSchemeValue = liveData.getValue();
                } else {
                    operationSchemeValue = null;
                }
            } else {
                operationSchemeValue = null;
            }

            // Slot 18, mask 3221487616: extraText.
            if ((dirtyFlags & 3221487616L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCreditCode();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    extraValue = liveData.getValue();
                } else {
                    extraValue = null;
                }
            } else {
                extraValue = null;
            }

            // Slot 19, mask 3221749760: timeText.
            if ((dirtyFlags & 3221749760L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEmail();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    enterpriseLegalPersonValue = liveData.getValue();
                } else {
                    enterpriseLegalPersonValue = null;
                }
            } else {
                enterpriseLegalPersonValue = null;
            }

            // Slot 20, mask 3222274048: ratingText.
            if ((dirtyFlags & 3222274048L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getNumber();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    idCardByHandValue = liveData.getValue();
                } else {
                    idCardByHandValue = null;
                }
            } else {
                idCardByHandValue = null;
            }

            // Slot 21, mask 3223322624: typeText.
            if ((dirtyFlags & 3223322624L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCertificateName();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    typeValue = liveData.getValue();
                } else {
                    typeValue = null;
                }
            } else {
                typeValue = null;
            }

            // Slot 22, mask 3225419776: dateText.
            if ((dirtyFlags & 3225419776L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getNumberValidity();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    labelValue = liveData.getValue();
                } else {
                    labelValue = null;
                }
            } else {
                labelValue = null;
            }

            // Slot 23, mask 3229614080 (3221225472 + 8388608).
            if ((dirtyFlags & 3229614080L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCertificateType();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(23, liveData);
                String expiredValue;
                if (liveData != null) {
                    expiredValue = liveData.getValue();
                } else {
                    expiredValue = null;
                }
                // This uses the same exact-"1" test as slot 6, but drives rightPanel for "1" and
                // leftPanel otherwise. A null certificate type therefore shows leftPanel.
                if (expiredValue != null) {
                    expiredIsOne = expiredValue.contentEquals("1");
                } else {
                    expiredIsOne = false;
                }
                expiredNotOne = !expiredIsOne;
            } else {
                expiredIsOne = false;
                expiredNotOne = false;
            }

            // Slot 24, mask 3238002688: authorText.
            if ((dirtyFlags & 3238002688L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPersonNumber();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(24, liveData);
                if (liveData != null) {
                    latestOperationMsgValue = liveData.getValue();
                } else {
                    latestOperationMsgValue = null;
                }
            } else {
                latestOperationMsgValue = null;
            }

            // Slot 25, mask 3254779904, is the only value that is not a String. The Spanned passes
            // to descriptionText with any spans it carries.
            if ((dirtyFlags & 3254779904L) != 0L) {
                LiveData<Spanned> descriptionData;
                if (viewModel != null) {
                    descriptionData = viewModel.getBusinessLicenseValidityLive();
                } else {
                    descriptionData = null;
                }
                this.updateLiveDataRegistration(25, descriptionData);
                if (descriptionData != null) {
                    descriptionValue = descriptionData.getValue();
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
            }

            // Slot 26, mask 3288334336: the URL for faceImage.
            if ((dirtyFlags & 3288334336L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEmblemUrl();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(26, liveData);
                if (liveData != null) {
                    coverValue = liveData.getValue();
                } else {
                    coverValue = null;
                }
            } else {
                coverValue = null;
            }

            // Slot 27, mask 3355443200: statusText.
            if ((dirtyFlags & 3355443200L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getContactPersonName();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(27, liveData);
                if (liveData != null) {
                    statusValue = liveData.getValue();
                } else {
                    statusValue = null;
                }
            } else {
                statusValue = null;
            }

            // Slot 28, mask 3489660928: the URL for extraImage.
            if ((dirtyFlags & 3489660928L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPortraitUrl();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(28, liveData);
                if (liveData != null) {
                    previewValue = liveData.getValue();
                } else {
                    previewValue = null;
                }
            } else {
                previewValue = null;
            }

            // Slot 29, mask 3758096384 (3221225472 + 536870912): the URL for frontIdImage.
            if ((dirtyFlags & 3758096384L) != 0L) {
                StringLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPersonPortraitUrl();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(29, liveData);
                if (liveData != null) {
                    logoValue = liveData.getValue();
                } else {
                    logoValue = null;
                }
            } else {
                logoValue = null;
            }
        } else {
            // With an empty snapshot these defaults only satisfy Java's definite-assignment rule.
            // No guarded write below runs, because every mask meets a zero flag set.
            resultNotThree = false;
            descriptionValue = null;
            enabledValue = null;
            chargesValue = null;
            avatarValue = null;
            resultDrawable = null;
            thumbnailValue = null;
            logoValue = null;
            visibleIsOne = false;
            resultIsTwo = false;
            visibleNotOne = false;
            previewValue = null;
            resultNotTwo = false;
            favoriteValue = false;
            tagNameValue = null;
            expiredIsOne = false;
            cardTypeLatestValue = null;
            expiredNotOne = false;
            operationSchemeValue = null;
            coverValue = null;
            idCardByHandValue = null;
            labelValue = null;
            startTimeValue = null;
            statusValue = null;
            iconValue = null;
            enterpriseLegalPersonValue = null;
            typeValue = null;
            procurementResultValue = null;
            latestOperationMsgValue = null;
            procurementValue = null;
            companyNameValue = null;
            extraValue = null;
            addressValue = null;
            nameValue = null;
            subtitleValue = null;
        }

        // Image writes begin here. Each one reruns only when its own slot, or bit 30 or 31, is
        // set. profileImage alone gets null where the others pass a placeholder drawable resolved
        // from their own context. A null URL from a missing view model is still passed to
        // ImageLoader2.load.
        if ((dirtyFlags & 3221227520L) != 0L) {
            ImageLoader2.load(this.profileImage, cardTypeLatestValue, 140.0F, 190.0F, true, null, null);
        }

        // faceImage and licenseImage share the emblem placeholder. signatureImage and backIdImage
        // share the hand placeholder, and frontIdImage and extraImage share the portrait
        // placeholder.
        if ((dirtyFlags & 3288334336L) != 0L) {
            ImageView coverView = this.faceImage;
            ImageLoader2.load(coverView, coverValue, 130.0F, 80.0F, true, AppCompatResources.getDrawable(coverView.getContext(), R.drawable.bg_upload_id_card_emblem), null);
        }

        if ((dirtyFlags & 3221258240L) != 0L) {
            ImageView iconView = this.signatureImage;
            ImageLoader2.load(iconView, tagNameValue, 130.0F, 80.0F, true, AppCompatResources.getDrawable(iconView.getContext(), R.drawable.bg_upload_id_card_hand), null);
        }

        if ((dirtyFlags & 3221225480L) != 0L) {
            ImageView bannerView = this.sceneImage;
            ImageLoader2.load(bannerView, thumbnailValue, 130.0F, 80.0F, true, AppCompatResources.getDrawable(bannerView.getContext(), R.drawable.bg_upload_foreign_portrait), null);
        }

        if ((dirtyFlags & 3221225984L) != 0L) {
            ImageView photoView = this.otherImage;
            ImageLoader2.load(photoView, chargesValue, 130.0F, 80.0F, true, AppCompatResources.getDrawable(photoView.getContext(), R.drawable.bg_upload_foreign_id_card_hand), null);
        }

        if ((dirtyFlags & 3221356544L) != 0L) {
            ImageView pictureView = this.licenseImage;
            ImageLoader2.load(pictureView, operationSchemeValue, 130.0F, 80.0F, true, AppCompatResources.getDrawable(pictureView.getContext(), R.drawable.bg_upload_id_card_emblem), null);
        }

        if ((dirtyFlags & 3221241856L) != 0L) {
            ImageView avatarView = this.backIdImage;
            ImageLoader2.load(avatarView, avatarValue, 130.0F, 80.0F, true, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.bg_upload_id_card_hand), null);
        }

        if ((dirtyFlags & 3758096384L) != 0L) {
            ImageView logoView = this.frontIdImage;
            ImageLoader2.load(logoView, logoValue, 130.0F, 80.0F, true, AppCompatResources.getDrawable(logoView.getContext(), R.drawable.bg_upload_id_card_portrait), null);
        }

        if ((dirtyFlags & 3489660928L) != 0L) {
            ImageView previewView = this.extraImage;
            ImageLoader2.load(previewView, previewValue, 130.0F, 80.0F, true, AppCompatResources.getDrawable(previewView.getContext(), R.drawable.bg_upload_id_card_portrait), null);
        }

        // The status write-out. imageView gets its drawable even while hidden. labelText's
        // visibility is set here and its text under the slot 5 mask, so after a new view model
        // both writes happen in the same pass.
        if ((dirtyFlags & 3221226496L) != 0L) {
            ViewBindingAdapter.setVisible(this.imageView, resultIsTwo);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, resultDrawable);
            ViewBindingAdapter.setVisible(this.labelText, resultNotThree);
            ViewBindingAdapter.setVisible(this.subtitleText, resultIsTwo);
            ViewBindingAdapter.setVisible(this.tvEdit, resultNotTwo);
        }

        // Exactly one of the two views is made visible, because the booleans were set as a pair
        // from the same value.
        if ((dirtyFlags & 3221225536L) != 0L) {
            ViewBindingAdapter.setVisible(this.panelStartView, visibleIsOne);
            ViewBindingAdapter.setVisible(this.panelEndView, visibleNotOne);
        }

        // Text writes follow, one per slot. Each passes null when the LiveData or view model is
        // absent.
        if ((dirtyFlags & 3221225488L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, enabledValue);
        }

        if ((dirtyFlags & 3254779904L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
        }

        if ((dirtyFlags & 3222274048L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, idCardByHandValue);
        }

        if ((dirtyFlags & 3225419776L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, labelValue);
        }

        if ((dirtyFlags & 3221225728L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, startTimeValue);
        }

        if ((dirtyFlags & 3355443200L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }

        if ((dirtyFlags & 3221291008L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, iconValue);
        }

        if ((dirtyFlags & 3221749760L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, enterpriseLegalPersonValue);
        }

        if ((dirtyFlags & 3223322624L) != 0L) {
            TextViewBindingAdapter.setText(this.typeText, typeValue);
        }

        if ((dirtyFlags & 3221233664L) != 0L) {
            TextViewBindingAdapter.setText(this.sizeText, procurementResultValue);
        }

        if ((dirtyFlags & 3238002688L) != 0L) {
            TextViewBindingAdapter.setText(this.authorText, latestOperationMsgValue);
        }

        if ((dirtyFlags & 3221229568L) != 0L) {
            TextViewBindingAdapter.setText(this.tagText, procurementValue);
        }

        // Exactly one panel is made visible, from the paired booleans of slot 23.
        if ((dirtyFlags & 3229614080L) != 0L) {
            ViewBindingAdapter.setVisible(this.leftPanel, expiredNotOne);
            ViewBindingAdapter.setVisible(this.rightPanel, expiredIsOne);
        }

        if ((dirtyFlags & 3221225600L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, companyNameValue);
        }

        if ((dirtyFlags & 3221487616L) != 0L) {
            TextViewBindingAdapter.setText(this.extraText, extraValue);
        }

        if ((dirtyFlags & 3221225473L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, addressValue);
        }

        // Applies the slot 2 boolean to headerText's selected state, not to its text.
        if ((dirtyFlags & 3221225476L) != 0L) {
            ViewBindingAdapter.setTextSelected(this.headerText, favoriteValue);
        }

        if ((dirtyFlags & 3221225504L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, nameValue);
        }

        if ((dirtyFlags & 3221225474L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
    }

    /**
     * Reads the flags under the same lock the writers use. The result is true from construction
     * until the first executeBindings, because invalidateAll leaves bit 31 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns bit 31 instead of ORing it in. Since every mask contains bit 31, that one bit
     * already forces every block, so other pending bits would add nothing. requestRebind is called
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2147483648L;
        }

        this.requestRebind();
    }

    /**
     * Routes an observer callback, by slot, to its onChange method. Slot n must be the slot
     * executeBindings registered for that LiveData, because each method sets bit n. The casts
     * assume the registered type. Any id outside 0 to 29 returns false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 29:
                return this.onChangeExtra((StringLiveData) object, fieldId);
            case 28:
                return this.onChangeNote((StringLiveData) object, fieldId);
            case 27:
                return this.onChangeUrl((StringLiveData) object, fieldId);
            case 26:
                return this.onChangeThumbnail((StringLiveData) object, fieldId);
            case 25:
                return this.onChangeDescription((MutableLiveData<Spanned>) object, fieldId);
            case 24:
                return this.onChangeSummary((StringLiveData) object, fieldId);
            case 23:
                return this.onChangeEnabled((StringLiveData) object, fieldId);
            case 22:
                return this.onChangeIcon((StringLiveData) object, fieldId);
            case 21:
                return this.onChangeBanner((StringLiveData) object, fieldId);
            case 20:
                return this.onChangeLabel((StringLiveData) object, fieldId);
            case 19:
                return this.onChangeStatus((StringLiveData) object, fieldId);
            case 18:
                return this.onChangeWidth((StringLiveData) object, fieldId);
            case 17:
                return this.onChangeHeight((StringLiveData) object, fieldId);
            case 16:
                return this.onChangeCover((StringLiveData) object, fieldId);
            case 15:
                return this.onChangeType((StringLiveData) object, fieldId);
            case 14:
                return this.onChangeLength((StringLiveData) object, fieldId);
            case 13:
                return this.onChangeWeight((StringLiveData) object, fieldId);
            case 12:
                return this.onChangeTag((StringLiveData) object, fieldId);
            case 11:
                return this.onChangeFileSize((StringLiveData) object, fieldId);
            case 10:
                return this.onChangeLevel((StringLiveData) object, fieldId);
            case 9:
                return this.onChangeCategoryName((StringLiveData) object, fieldId);
            case 8:
                return this.onChangeCount((StringLiveData) object, fieldId);
            case 7:
                return this.onChangeRating((StringLiveData) object, fieldId);
            case 6:
                return this.onChangeVisible((StringLiveData) object, fieldId);
            case 5:
                return this.onChangeCategory((StringLiveData) object, fieldId);
            case 4:
                return this.onChangeDate((StringLiveData) object, fieldId);
            case 3:
                return this.onChangeAuthor((StringLiveData) object, fieldId);
            case 2:
                return this.onChangeFavorite((BooleanLiveData) object, fieldId);
            case 1:
                return this.onChangeSubtitle((StringLiveData) object, fieldId);
            case 0:
                return this.onChangeTitle((StringLiveData) object, fieldId);
        }
    }

    /**
     * Accepts only variable id 6, the same id setViewModel passes to notifyPropertyChanged. Any
     * other id returns false, which tells the caller this layout has no such variable. An object
     * of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (6 == variableId) {
            this.setViewModel((VendorVerifyViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Stores the model before setting bit 30, so the pass that requestRebind schedules reads the
     * new model. Bit 30 is in every mask, so all thirty LiveData are re-read and re-registered. A
     * null model empties every slot and sets every text to null. notifyPropertyChanged(6) tells
     * observers of this binding that the variable changed.
     */
    @Override
    public void setViewModel(@Nullable VendorVerifyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1073741824L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}
