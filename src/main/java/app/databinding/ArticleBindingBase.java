package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ArticleDetailBinding: holds the views it passes in, in the same order.
 */
public abstract class ArticleBindingBase extends ViewDataBinding {
    @Bindable
    protected app.verify.VendorVerifyViewModel viewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar actionBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.ImageView thumbnailView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView coverView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView iconView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView bannerView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView photoView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView pictureView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView avatarView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView logoView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView previewView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout panelStartView;
    @NonNull
    public final android.widget.LinearLayout panelEndView;
    @NonNull
    public final android.widget.ScrollView contentLayout;
    @NonNull
    public final android.widget.TextView scrollView;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView mirrorView;

    public ArticleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar actionBar
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.ImageView thumbnailView
        , com.tanis.baselib.widget.RoundImageView coverView
        , com.tanis.baselib.widget.RoundImageView iconView
        , com.tanis.baselib.widget.RoundImageView bannerView
        , com.tanis.baselib.widget.RoundImageView photoView
        , com.tanis.baselib.widget.RoundImageView pictureView
        , com.tanis.baselib.widget.RoundImageView avatarView
        , com.tanis.baselib.widget.RoundImageView logoView
        , com.tanis.baselib.widget.RoundImageView previewView
        , android.widget.ImageView imageView
        , android.widget.LinearLayout panelStartView
        , android.widget.LinearLayout panelEndView
        , android.widget.ScrollView contentLayout
        , android.widget.TextView scrollView
        , android.widget.TextView labelText
        , android.widget.TextView subtitleText
        , android.widget.TextView mirrorView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.bottomLayout = bottomLayout;
        this.thumbnailView = thumbnailView;
        this.coverView = coverView;
        this.iconView = iconView;
        this.bannerView = bannerView;
        this.photoView = photoView;
        this.pictureView = pictureView;
        this.avatarView = avatarView;
        this.logoView = logoView;
        this.previewView = previewView;
        this.imageView = imageView;
        this.panelStartView = panelStartView;
        this.panelEndView = panelEndView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.mirrorView = mirrorView;
    }

    public abstract void setViewModel(@Nullable app.verify.VendorVerifyViewModel viewModel);

    @Nullable
    public app.verify.VendorVerifyViewModel getViewModel() {
        return viewModel;
    }
}
