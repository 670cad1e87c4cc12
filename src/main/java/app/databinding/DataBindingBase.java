/*
 * Holds typed references to a form screen and the view model bound to it. The screen has a
 * toolbar, a number EditText, several frames, five image views and eight rounded image views
 * inside a ScrollView hierarchy. Twenty-one views arrive through the constructor. Three more are
 * looked up by id under the root once the superclass is set up. The concrete subclass implements
 * setViewModel, and getViewModel returns what it stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ItemEditBinding2: holds the views it passes in, in the same order.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    /**
     * Shares its name with the setter's parameter, so a subclass's setViewModel needs
     * this.viewModel to assign it. Until then it is null.
     */
    @Bindable
    protected app.verify.VendorVerifyViewModel2 viewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar titleBar;
    @NonNull
    public final android.widget.FrameLayout editFrame;
    @NonNull
    public final android.widget.FrameLayout validForeverFrame;
    @NonNull
    public final android.widget.EditText numberEdit;
    @NonNull
    public final android.widget.FrameLayout optionalFrame;
    @NonNull
    public final android.widget.ImageView emblemImage;
    @NonNull
    public final android.widget.ImageView idCardByHandImage;
    @NonNull
    public final android.widget.ImageView foreignPortraitImage;
    @NonNull
    public final android.widget.ImageView foreignIdCardByHandImage;
    @NonNull
    public final android.widget.ImageView portraitImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView emblemFrame;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView foreignIdCardByHandView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView idCardByHandFrame;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView foreignPortraitView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView foreignPortraitFrame;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView foreignIdCardByHandFrame;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView portraitFrame;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView portraitView;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView idCardByHandView;
    @NonNull
    public final android.widget.TextView numberValidUntilView;
    /** Not bound by the impl: found by id in the layout (certificate type picker, submit button and its bar). */
    @NonNull
    public final View btnSelectCertificate;
    @NonNull
    public final View tvSubmit;
    @NonNull
    public final View flBottom;

    /**
     * Arguments are matched by position. Eight rounded image views and five image views share
     * types, so a swapped pair compiles without complaint. _root must be the inflated layout root,
     * because the last three fields are searched for beneath it.
     */
    public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar titleBar
        , android.widget.FrameLayout editFrame
        , android.widget.FrameLayout validForeverFrame
        , android.widget.EditText numberEdit
        , android.widget.FrameLayout optionalFrame
        , android.widget.ImageView emblemImage
        , android.widget.ImageView idCardByHandImage
        , android.widget.ImageView foreignPortraitImage
        , android.widget.ImageView foreignIdCardByHandImage
        , android.widget.ImageView portraitImage
        , com.tanis.baselib.widget.RoundImageView emblemFrame
        , com.tanis.baselib.widget.RoundImageView foreignIdCardByHandView
        , com.tanis.baselib.widget.RoundImageView idCardByHandFrame
        , com.tanis.baselib.widget.RoundImageView foreignPortraitView
        , com.tanis.baselib.widget.RoundImageView foreignPortraitFrame
        , com.tanis.baselib.widget.RoundImageView foreignIdCardByHandFrame
        , com.tanis.baselib.widget.RoundImageView portraitFrame
        , com.tanis.baselib.widget.RoundImageView portraitView
        , android.widget.ScrollView scrollView
        , android.widget.TextView idCardByHandView
        , android.widget.TextView numberValidUntilView
        ) {
        // Runs first, as Java requires. The assignments after it only store references and do not
        // touch the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.editFrame = editFrame;
        this.validForeverFrame = validForeverFrame;
        this.numberEdit = numberEdit;
        this.optionalFrame = optionalFrame;
        this.emblemImage = emblemImage;
        this.idCardByHandImage = idCardByHandImage;
        this.foreignPortraitImage = foreignPortraitImage;
        this.foreignIdCardByHandImage = foreignIdCardByHandImage;
        this.portraitImage = portraitImage;
        this.emblemFrame = emblemFrame;
        this.foreignIdCardByHandView = foreignIdCardByHandView;
        this.idCardByHandFrame = idCardByHandFrame;
        this.foreignPortraitView = foreignPortraitView;
        this.foreignPortraitFrame = foreignPortraitFrame;
        this.foreignIdCardByHandFrame = foreignIdCardByHandFrame;
        this.portraitFrame = portraitFrame;
        this.portraitView = portraitView;
        this.scrollView = scrollView;
        this.idCardByHandView = idCardByHandView;
        this.numberValidUntilView = numberValidUntilView;
        // findViewById searches _root and its descendants and returns null when no view has that
        // id. These three fields therefore depend on the layout containing those ids; the @NonNull
        // annotation is not checked here. They are typed as View, so callers cast to use anything
        // more specific.
        this.btnSelectCertificate = _root.findViewById(com.cn.quatarel.R.id.btnSelectCertificate);
        this.tvSubmit = _root.findViewById(com.cn.quatarel.R.id.tvSubmit);
        this.flBottom = _root.findViewById(com.cn.quatarel.R.id.flBottom);
    }

    /**
     * Abstract: the concrete binding stores the model and applies it. A null argument is
     * permitted.
     */
    public abstract void setViewModel(@Nullable app.verify.VendorVerifyViewModel2 viewModel);

    /**
     * Returns the stored model, or null until one is set.
     */
    @Nullable
    public app.verify.VendorVerifyViewModel2 getViewModel() {
        return viewModel;
    }
}
