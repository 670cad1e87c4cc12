/*
 * Holds five views of a memo dialog, an EditText, a close ImageView and three TextViews, as final
 * fields that a subclass fills once through the protected constructor. No bindable property is
 * declared, so there is no model setter or getter here.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Order memo dialog (app_dialog_order_memo): the views of ItemSettingBindingImpl.
 */
public abstract class ItemSettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText et;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvDelete;
    /**
     * Protected, so instances only come from a subclass, which must pass the views in this order.
     */
    protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText et
            , android.widget.ImageView ivClose
            , android.widget.TextView tvConfirm
            , android.widget.TextView tvCount
            , android.widget.TextView tvDelete
            , android.widget.TextView view5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.et = et;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvCount = tvCount;
        this.tvDelete = tvDelete;
    }
}
