package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of PostEditBinding: holds the views it passes in, in the same order.
 */
public abstract class BasePostEditBinding extends ViewDataBinding {
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.widget.FrameLayout barrier;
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
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivQuickReply;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout panelContainer;
    @NonNull
    public final android.widget.FrameLayout panelEmotion;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout panelFunction;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmotion;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView tvSend;

    public BasePostEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.widget.FrameLayout barrier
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
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivQuickReply
        , androidx.constraintlayout.widget.ConstraintLayout panelContainer
        , android.widget.FrameLayout panelEmotion
        , androidx.constraintlayout.widget.ConstraintLayout panelFunction
        , androidx.recyclerview.widget.RecyclerView rvEmotion
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView tvSend
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.barrier = barrier;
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
        this.ivDelete = ivDelete;
        this.ivQuickReply = ivQuickReply;
        this.panelContainer = panelContainer;
        this.panelEmotion = panelEmotion;
        this.panelFunction = panelFunction;
        this.rvEmotion = rvEmotion;
        this.rvList = rvList;
        this.tvSend = tvSend;
    }
}
