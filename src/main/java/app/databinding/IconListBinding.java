package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Stores only ivClose (the close icon); the recyclerView and actionView arguments are accepted but not kept.
 */
public abstract class IconListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;

    public IconListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView recyclerView
        , android.widget.TextView actionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
    }
}
