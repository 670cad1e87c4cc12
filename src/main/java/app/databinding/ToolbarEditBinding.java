/*
 * Exposes a layout's NoEmojiEditText, image and tvSave text together with a bindable
 * SetShopNameViewModel, which a concrete subclass binds via setItem. The constructor hands
 * component, root and field count to ViewDataBinding, then stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.SetShopNameViewModel;

import com.cn.quatarel.widget.NToolbar;
import com.cn.quatarel.widget.NoEmojiEditText;

public abstract class ToolbarEditBinding extends ViewDataBinding {
    @Bindable
    public SetShopNameViewModel item;

    @NonNull
    public final NoEmojiEditText noEmojiEditText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvSave;

    public ToolbarEditBinding(Object component, View view, int localFieldCount,
                                 NToolbar toolbar,
                                 NoEmojiEditText noEmojiEditText,
                                 ImageView imageView,
                                 TextView tvSave

                                 ) {
        super(component, view, localFieldCount);
        this.noEmojiEditText = noEmojiEditText;
        this.imageView = imageView;
        this.tvSave = tvSave;
    }

    /**
     * Abstract; the subclass decides how the model reaches the views, and null is allowed.
     */
    public abstract void setItem(@Nullable SetShopNameViewModel item);
}
