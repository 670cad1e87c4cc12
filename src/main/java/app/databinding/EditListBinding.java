package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Stores seven of its ten views; downView, subtitleLayout and hintView are accepted but not kept.
 */
public abstract class EditListBinding extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;

    /**
     * Argument order must match what subclasses pass. Swapping two arguments of the same type
     * compiles but binds the wrong views.
     */
    public EditListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.EditText searchEdit
        , android.widget.ImageView downView
        , android.widget.ImageView iconView
        , android.widget.RelativeLayout subtitleLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView hintView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.searchEdit = searchEdit;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
