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
    @Bindable
    protected app.shortcut.RealNameViewModel summaryModel;
    @Bindable
    protected app.shortcut.HomeViewModel detailModel;
    @NonNull
    public final com.tanis.baselib.widget.FakeStatusBar contentPanel;
    @NonNull
    public final android.widget.LinearLayout subtitleBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout labelPanel4;
    @NonNull
    public final android.widget.LinearLayout iniarrow3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout iniarrow4;
    @NonNull
    public final android.widget.LinearLayout iniarrow;
    @NonNull
    public final android.widget.LinearLayout iniarrow2;
    @NonNull
    public final android.widget.LinearLayout progressView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout labelPanel3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout divider16;
    @NonNull
    public final android.widget.FrameLayout verifyStateBar;
    @NonNull
    public final android.widget.FrameLayout authStatusBar;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow iniInreviewBadge2;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow iniInreviewBadge3;
    @NonNull
    public final android.widget.ImageView link3;
    @NonNull
    public final android.widget.ImageView link2;
    @NonNull
    public final android.widget.ImageView countPanel;
    @NonNull
    public final android.widget.ImageView iniarrow5;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView avatarView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView link;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView actionPanel;
    @NonNull
    public final androidx.core.widget.NestedScrollView headerPanel;
    @NonNull
    public final com.cn.quatarel.widget.MarqueeTextView captionText;
    @NonNull
    public final android.widget.TextView iniInreviewBadge4;
    @NonNull
    public final android.widget.TextView iniarrow6;
    @NonNull
    public final android.widget.TextView labelPanel2;
    @NonNull
    public final android.widget.TextView labelPanel5;
    @NonNull
    public final android.widget.TextView labelPanel6;
    @NonNull
    public final android.widget.TextView labelPanel;
    @NonNull
    public final android.widget.TextView iniInreviewBadge;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView refundCountText;
    @NonNull
    public final android.widget.TextView inreviewBadge;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView userNameText;
    @NonNull
    public final android.widget.TextView toBePaidText;
    @NonNull
    public final android.widget.TextView deliveredCountText;
    @NonNull
    public final android.widget.TextView balanceText;

    public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tanis.baselib.widget.FakeStatusBar contentPanel
        , android.widget.LinearLayout subtitleBar
        , androidx.constraintlayout.widget.ConstraintLayout labelPanel4
        , android.widget.LinearLayout iniarrow3
        , androidx.constraintlayout.widget.ConstraintLayout iniarrow4
        , android.widget.LinearLayout iniarrow
        , android.widget.LinearLayout iniarrow2
        , android.widget.LinearLayout progressView
        , androidx.constraintlayout.widget.ConstraintLayout labelPanel3
        , androidx.constraintlayout.widget.ConstraintLayout divider16
        , android.widget.FrameLayout verifyStateBar
        , android.widget.FrameLayout authStatusBar
        , androidx.constraintlayout.helper.widget.Flow iniInreviewBadge2
        , androidx.constraintlayout.helper.widget.Flow iniInreviewBadge3
        , android.widget.ImageView link3
        , android.widget.ImageView link2
        , android.widget.ImageView countPanel
        , android.widget.ImageView iniarrow5
        , com.tanis.baselib.widget.RoundImageView avatarView
        , androidx.recyclerview.widget.RecyclerView link
        , androidx.recyclerview.widget.RecyclerView actionPanel
        , androidx.core.widget.NestedScrollView headerPanel
        , com.cn.quatarel.widget.MarqueeTextView captionText
        , android.widget.TextView iniInreviewBadge4
        , android.widget.TextView iniarrow6
        , android.widget.TextView labelPanel2
        , android.widget.TextView labelPanel5
        , android.widget.TextView labelPanel6
        , android.widget.TextView labelPanel
        , android.widget.TextView iniInreviewBadge
        , android.widget.TextView countText
        , android.widget.TextView refundCountText
        , android.widget.TextView inreviewBadge
        , android.widget.TextView amountText
        , android.widget.TextView userNameText
        , android.widget.TextView toBePaidText
        , android.widget.TextView deliveredCountText
        , android.widget.TextView balanceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPanel = contentPanel;
        this.subtitleBar = subtitleBar;
        this.labelPanel4 = labelPanel4;
        this.iniarrow3 = iniarrow3;
        this.iniarrow4 = iniarrow4;
        this.iniarrow = iniarrow;
        this.iniarrow2 = iniarrow2;
        this.progressView = progressView;
        this.labelPanel3 = labelPanel3;
        this.divider16 = divider16;
        this.verifyStateBar = verifyStateBar;
        this.authStatusBar = authStatusBar;
        this.iniInreviewBadge2 = iniInreviewBadge2;
        this.iniInreviewBadge3 = iniInreviewBadge3;
        this.link3 = link3;
        this.link2 = link2;
        this.countPanel = countPanel;
        this.iniarrow5 = iniarrow5;
        this.avatarView = avatarView;
        this.link = link;
        this.actionPanel = actionPanel;
        this.headerPanel = headerPanel;
        this.captionText = captionText;
        this.iniInreviewBadge4 = iniInreviewBadge4;
        this.iniarrow6 = iniarrow6;
        this.labelPanel2 = labelPanel2;
        this.labelPanel5 = labelPanel5;
        this.labelPanel6 = labelPanel6;
        this.labelPanel = labelPanel;
        this.iniInreviewBadge = iniInreviewBadge;
        this.countText = countText;
        this.refundCountText = refundCountText;
        this.inreviewBadge = inreviewBadge;
        this.amountText = amountText;
        this.userNameText = userNameText;
        this.toBePaidText = toBePaidText;
        this.deliveredCountText = deliveredCountText;
        this.balanceText = balanceText;
    }

    public abstract void setSummaryModel(@Nullable app.shortcut.RealNameViewModel summaryModel);

    @Nullable
    public app.shortcut.RealNameViewModel getSummaryModel() {
        return summaryModel;
    }

    public abstract void setDetailModel(@Nullable app.shortcut.HomeViewModel detailModel);

    @Nullable
    public app.shortcut.HomeViewModel getDetailModel() {
        return detailModel;
    }
}
