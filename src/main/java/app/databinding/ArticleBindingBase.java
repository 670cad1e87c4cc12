/*
 * Abstract binding base that holds final references to nineteen views and a bindable
 * VendorVerifyViewModel. A subclass passes the views to the constructor, which stores them in the
 * fields as given, and implements setViewModel. getViewModel just reads the viewModel field, so
 * whatever a subclass stores there is what callers get back.
 */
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
    public final android.widget.ImageView profileImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView faceImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView signatureImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView sceneImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView otherImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView licenseImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView backIdImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView frontIdImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView extraImage;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout panelStartView;
    @NonNull
    public final android.widget.LinearLayout panelEndView;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView tvEdit;

    /**
     * Parameters are assigned to fields purely by position. Eight RoundImageView parameters run in
     * a row, faceImage through extraImage, so swapping two of them in a subclass call still
     * compiles and silently binds the wrong view.
     */
    public ArticleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar actionBar
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.ImageView profileImage
        , com.tanis.baselib.widget.RoundImageView faceImage
        , com.tanis.baselib.widget.RoundImageView signatureImage
        , com.tanis.baselib.widget.RoundImageView sceneImage
        , com.tanis.baselib.widget.RoundImageView otherImage
        , com.tanis.baselib.widget.RoundImageView licenseImage
        , com.tanis.baselib.widget.RoundImageView backIdImage
        , com.tanis.baselib.widget.RoundImageView frontIdImage
        , com.tanis.baselib.widget.RoundImageView extraImage
        , android.widget.ImageView imageView
        , android.widget.LinearLayout panelStartView
        , android.widget.LinearLayout panelEndView
        , android.widget.ScrollView scrollView
        , android.widget.TextView headerText
        , android.widget.TextView labelText
        , android.widget.TextView subtitleText
        , android.widget.TextView tvEdit
        ) {
        // _bindingComponent may be any object, since ViewDataBinding's constructor takes Object.
        // _localFieldCount sizes the observable slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.bottomLayout = bottomLayout;
        this.profileImage = profileImage;
        this.faceImage = faceImage;
        this.signatureImage = signatureImage;
        this.sceneImage = sceneImage;
        this.otherImage = otherImage;
        this.licenseImage = licenseImage;
        this.backIdImage = backIdImage;
        this.frontIdImage = frontIdImage;
        this.extraImage = extraImage;
        this.imageView = imageView;
        this.panelStartView = panelStartView;
        this.panelEndView = panelEndView;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.tvEdit = tvEdit;
    }

    /**
     * getViewModel returns only the viewModel field, so an implementation must store its argument
     * there for the getter to return it.
     */
    public abstract void setViewModel(@Nullable app.verify.VendorVerifyViewModel viewModel);

    @Nullable
    public app.verify.VendorVerifyViewModel getViewModel() {
        return viewModel;
    }
}
