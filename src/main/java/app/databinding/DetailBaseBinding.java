/*
 * Gives typed access to thirty-eight views of one screen and carries two separately bound view
 * models. The views include clickable containers, count and amount texts, two recycler lists, a
 * nested scroll container and a marquee caption. Every view passed to the constructor is kept in a
 * final field of the same name, in the same order. Each model has its own abstract setter and
 * plain getter, so the two are set by separate calls. Each getter returns null until its setter
 * has stored a value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ProfileDetailBinding2: holds the views it passes in, in the same order.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {
    /**
     * Shares its name with the setter's parameter, so a subclass implementing setSummaryModel must
     * assign through this.summaryModel. It is null until then.
     */
    @Bindable
    protected app.shortcut.RealNameViewModel summaryModel;
    /**
     * Set independently of summaryModel. The same this.detailModel rule applies in the subclass
     * setter.
     */
    @Bindable
    protected app.shortcut.HomeViewModel detailModel;
    @NonNull
    public final com.tanis.baselib.widget.FakeStatusBar contentPanel;
    /**
     * Despite its name, this field is a LinearLayout, not a text view.
     */
    @NonNull
    public final android.widget.LinearLayout tvAnnouncement;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnOrderCountToday;
    @NonNull
    public final android.widget.LinearLayout btnWaitShipping;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnRefundAndAfterSale;
    @NonNull
    public final android.widget.LinearLayout btnGoodsChange;
    @NonNull
    public final android.widget.LinearLayout btnWaitPay;
    @NonNull
    public final android.widget.LinearLayout progressView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnTransactionAmountToday;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnWalletBalance;
    @NonNull
    public final android.widget.FrameLayout flBottomTip;
    @NonNull
    public final android.widget.FrameLayout flVerifyStatus;
    /**
     * Flow is a ConstraintLayout helper that arranges the views it references and draws nothing
     * itself. It is not a text badge, whatever its name suggests.
     */
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow iniInreviewBadge2;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow iniInreviewBadge3;
    @NonNull
    public final android.widget.ImageView ivTransactionExplain;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.ImageView ivBanner;
    @NonNull
    public final android.widget.ImageView ivOrderExplain;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView avatarView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGuide;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvApps;
    /**
     * A NestedScrollView, which may hold only one direct child.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView headerPanel;
    @NonNull
    public final com.cn.quatarel.widget.MarqueeTextView captionText;
    /**
     * Unlike the two Flow fields with similar names above, this field and iniInreviewBadge below
     * are TextViews.
     */
    @NonNull
    public final android.widget.TextView iniInreviewBadge4;
    @NonNull
    public final android.widget.TextView iniarrow6;
    @NonNull
    public final android.widget.TextView tvGoHelpCenter;
    @NonNull
    public final android.widget.TextView labelPanel5;
    @NonNull
    public final android.widget.TextView labelPanel6;
    @NonNull
    public final android.widget.TextView tvShareVendor;
    @NonNull
    public final android.widget.TextView iniInreviewBadge;
    @NonNull
    public final android.widget.TextView tvOrderCount;
    @NonNull
    public final android.widget.TextView refundCountText;
    @NonNull
    public final android.widget.TextView inreviewBadge;
    @NonNull
    public final android.widget.TextView tvTransactionAmount;
    @NonNull
    public final android.widget.TextView userNameText;
    @NonNull
    public final android.widget.TextView toBePaidText;
    @NonNull
    public final android.widget.TextView deliveredCountText;
    @NonNull
    public final android.widget.TextView tvWalletBalance;

    /**
     * Arguments bind by position. Fifteen are TextViews, five are LinearLayouts and four are
     * ConstraintLayouts, so two swapped arguments of one type compile but end up in the wrong
     * fields. Keep the call in step with the declaration order.
     */
    public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tanis.baselib.widget.FakeStatusBar contentPanel
        , android.widget.LinearLayout tvAnnouncement
        , androidx.constraintlayout.widget.ConstraintLayout btnOrderCountToday
        , android.widget.LinearLayout btnWaitShipping
        , androidx.constraintlayout.widget.ConstraintLayout btnRefundAndAfterSale
        , android.widget.LinearLayout btnGoodsChange
        , android.widget.LinearLayout btnWaitPay
        , android.widget.LinearLayout progressView
        , androidx.constraintlayout.widget.ConstraintLayout btnTransactionAmountToday
        , androidx.constraintlayout.widget.ConstraintLayout btnWalletBalance
        , android.widget.FrameLayout flBottomTip
        , android.widget.FrameLayout flVerifyStatus
        , androidx.constraintlayout.helper.widget.Flow iniInreviewBadge2
        , androidx.constraintlayout.helper.widget.Flow iniInreviewBadge3
        , android.widget.ImageView ivTransactionExplain
        , android.widget.ImageView ivScan
        , android.widget.ImageView ivBanner
        , android.widget.ImageView ivOrderExplain
        , com.tanis.baselib.widget.RoundImageView avatarView
        , androidx.recyclerview.widget.RecyclerView rvGuide
        , androidx.recyclerview.widget.RecyclerView rvApps
        , androidx.core.widget.NestedScrollView headerPanel
        , com.cn.quatarel.widget.MarqueeTextView captionText
        , android.widget.TextView iniInreviewBadge4
        , android.widget.TextView iniarrow6
        , android.widget.TextView tvGoHelpCenter
        , android.widget.TextView labelPanel5
        , android.widget.TextView labelPanel6
        , android.widget.TextView tvShareVendor
        , android.widget.TextView iniInreviewBadge
        , android.widget.TextView tvOrderCount
        , android.widget.TextView refundCountText
        , android.widget.TextView inreviewBadge
        , android.widget.TextView tvTransactionAmount
        , android.widget.TextView userNameText
        , android.widget.TextView toBePaidText
        , android.widget.TextView deliveredCountText
        , android.widget.TextView tvWalletBalance
        ) {
        // Java requires the superclass call first. The field count tells the base how many
        // observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPanel = contentPanel;
        this.tvAnnouncement = tvAnnouncement;
        this.btnOrderCountToday = btnOrderCountToday;
        this.btnWaitShipping = btnWaitShipping;
        this.btnRefundAndAfterSale = btnRefundAndAfterSale;
        this.btnGoodsChange = btnGoodsChange;
        this.btnWaitPay = btnWaitPay;
        this.progressView = progressView;
        this.btnTransactionAmountToday = btnTransactionAmountToday;
        this.btnWalletBalance = btnWalletBalance;
        this.flBottomTip = flBottomTip;
        this.flVerifyStatus = flVerifyStatus;
        this.iniInreviewBadge2 = iniInreviewBadge2;
        this.iniInreviewBadge3 = iniInreviewBadge3;
        this.ivTransactionExplain = ivTransactionExplain;
        this.ivScan = ivScan;
        this.ivBanner = ivBanner;
        this.ivOrderExplain = ivOrderExplain;
        this.avatarView = avatarView;
        this.rvGuide = rvGuide;
        this.rvApps = rvApps;
        this.headerPanel = headerPanel;
        this.captionText = captionText;
        this.iniInreviewBadge4 = iniInreviewBadge4;
        this.iniarrow6 = iniarrow6;
        this.tvGoHelpCenter = tvGoHelpCenter;
        this.labelPanel5 = labelPanel5;
        this.labelPanel6 = labelPanel6;
        this.tvShareVendor = tvShareVendor;
        this.iniInreviewBadge = iniInreviewBadge;
        this.tvOrderCount = tvOrderCount;
        this.refundCountText = refundCountText;
        this.inreviewBadge = inreviewBadge;
        this.tvTransactionAmount = tvTransactionAmount;
        this.userNameText = userNameText;
        this.toBePaidText = toBePaidText;
        this.deliveredCountText = deliveredCountText;
        this.tvWalletBalance = tvWalletBalance;
    }

    /**
     * Abstract: the concrete binding stores this model and applies it, separately from the detail
     * model.
     */
    public abstract void setSummaryModel(@Nullable app.shortcut.RealNameViewModel summaryModel);

    /**
     * Returns null until setSummaryModel's implementation has stored a model.
     */
    @Nullable
    public app.shortcut.RealNameViewModel getSummaryModel() {
        return summaryModel;
    }

    /**
     * Abstract setter for the second model. Setting it leaves summaryModel untouched.
     */
    public abstract void setDetailModel(@Nullable app.shortcut.HomeViewModel detailModel);

    /**
     * Returns null until setDetailModel's implementation has stored a model.
     */
    @Nullable
    public app.shortcut.HomeViewModel getDetailModel() {
        return detailModel;
    }
}
