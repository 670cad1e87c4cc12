/*
 * Abstract binding base for a searchable list screen, holding references to its toolbar,
 * empty-state layout, search box, clear-search icon, RecyclerView and two text views. The
 * constructor takes ten views but stores seven: downView, subtitleLayout and hintView are accepted
 * and dropped. _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field
 * slots from it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditListBinding extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmpty;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivClearSearchBox;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvCompanyListConfirm;
    @NonNull
    public final android.widget.TextView tvFeedback;

    /**
     * Arguments are positional and several share a type, so a caller must keep exactly this order.
     * A swap of two TextViews or two ImageViews would compile but store the wrong view.
     */
    public EditListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout clEmpty
        , android.widget.EditText etSearch
        , android.widget.ImageView downView
        , android.widget.ImageView ivClearSearchBox
        , android.widget.RelativeLayout subtitleLayout
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView hintView
        , android.widget.TextView tvCompanyListConfirm
        , android.widget.TextView tvFeedback
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.clEmpty = clEmpty;
        this.etSearch = etSearch;
        this.ivClearSearchBox = ivClearSearchBox;
        this.rv = rv;
        this.tvCompanyListConfirm = tvCompanyListConfirm;
        this.tvFeedback = tvFeedback;
    }
}
