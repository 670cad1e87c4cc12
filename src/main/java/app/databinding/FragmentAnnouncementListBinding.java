/*
 * Holds final references to a toolbar, a RecyclerView, a question icon, a bottom FrameLayout and
 * an add text. It has no bound model, and its only logic is the constructor copying each view into
 * the field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ListBinding: holds the views it passes in, in the same order.
 */
public abstract class FragmentAnnouncementListBinding extends ViewDataBinding {
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final android.widget.ImageView ivQuestion;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvAdd;

    /**
     * The five views must be passed in the declared order, one per field.
     */
    public FragmentAnnouncementListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.widget.FrameLayout flBottom
        , android.widget.ImageView ivQuestion
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvAdd
        ) {
        // ViewDataBinding is initialised with the component, root and local field count before the
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.flBottom = flBottom;
        this.ivQuestion = ivQuestion;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
    }
}
