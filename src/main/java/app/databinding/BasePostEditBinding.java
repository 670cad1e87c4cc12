/*
 * Abstract binding base that keeps final public references to a toolbar, two RecyclerViews, an
 * emoji-capable input box, and the buttons and panels around them. A subclass supplies the views
 * through the protected constructor, which stores them in the matching fields. The class itself
 * declares no variables and does no binding work.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Conversation screen (app_fragment_conversation): the views of PostEditBinding.
 */
public abstract class BasePostEditBinding extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout panelFunctionContainer;
    @NonNull
    public final android.widget.ImageView btnEmotion;
    @NonNull
    public final android.widget.ImageView btnFunction;
    @NonNull
    public final android.widget.TextView btnReport;
    @NonNull
    public final android.widget.TextView btnSelectPhoto;
    @NonNull
    public final android.widget.TextView btnSend;
    @NonNull
    public final android.widget.TextView btnSendGoods;
    @NonNull
    public final android.widget.TextView btnTakePhoto;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMenu;
    @NonNull
    public final com.cn.quatarel.widget.emoji.EmotionEditText etInput;
    @NonNull
    public final android.widget.ImageView ivCustomCenter;
    /**
     * Like btnEmotion and btnFunction, this is an ImageView, while btnReport, btnSelectPhoto,
     * btnSend, btnSendGoods and btnTakePhoto are TextViews; the btn prefix does not tell which
     * type a field has.
     */
    @NonNull
    public final android.widget.ImageView btnDelete;
    @NonNull
    public final android.widget.ImageView ivQuickReply;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout panelEmotionFunction;
    @NonNull
    public final android.widget.FrameLayout panelEmotion;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmotion;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMsg;
    @NonNull
    public final android.widget.TextView tvSend;
    /**
     * Protected, so only subclasses and code in this package can call it. Parameters are matched
     * by position. btnReport through btnTakePhoto are five TextViews in a row, and rvEmotion and
     * rvMsg are two RecyclerViews in a row, so swapping a pair in the subclass call compiles and
     * binds the wrong view.
     */
    protected BasePostEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.cn.quatarel.widget.NToolbar toolbar
            , android.widget.FrameLayout panelFunctionContainer
            , android.widget.ImageView btnEmotion
            , android.widget.ImageView btnFunction
            , android.widget.TextView btnReport
            , android.widget.TextView btnSelectPhoto
            , android.widget.TextView btnSend
            , android.widget.TextView btnSendGoods
            , android.widget.TextView btnTakePhoto
            , androidx.constraintlayout.widget.ConstraintLayout clMenu
            , com.cn.quatarel.widget.emoji.EmotionEditText etInput
            , android.widget.ImageView ivCustomCenter
            , android.widget.ImageView btnDelete
            , android.widget.ImageView ivQuickReply
            , androidx.constraintlayout.widget.ConstraintLayout panelEmotionFunction
            , android.widget.FrameLayout panelEmotion
            , androidx.constraintlayout.widget.ConstraintLayout view16
            , androidx.recyclerview.widget.RecyclerView rvEmotion
            , androidx.recyclerview.widget.RecyclerView rvMsg
            , android.widget.TextView tvSend
    ) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observable slots from it; this
        // class registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.panelFunctionContainer = panelFunctionContainer;
        this.btnEmotion = btnEmotion;
        this.btnFunction = btnFunction;
        this.btnReport = btnReport;
        this.btnSelectPhoto = btnSelectPhoto;
        this.btnSend = btnSend;
        this.btnSendGoods = btnSendGoods;
        this.btnTakePhoto = btnTakePhoto;
        this.clMenu = clMenu;
        this.etInput = etInput;
        this.ivCustomCenter = ivCustomCenter;
        this.btnDelete = btnDelete;
        this.ivQuickReply = ivQuickReply;
        this.panelEmotionFunction = panelEmotionFunction;
        this.panelEmotion = panelEmotion;
        this.rvEmotion = rvEmotion;
        this.rvMsg = rvMsg;
        this.tvSend = tvSend;
    }
}
