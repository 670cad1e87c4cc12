/*
 * Holds final references to a toolbar and a RecyclerView, copied in by the constructor; there is
 * no bound model and no other logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ToolbarRecyclerBinding: holds the views it passes in, in the same order.
 */
public abstract class FragmentUsualQuestionSettingBinding extends ViewDataBinding {
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    public FragmentUsualQuestionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar toolbar
        , androidx.recyclerview.widget.RecyclerView rv
        ) {
        // The base class is initialised with the root and local field count before the two fields
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rv = rv;
    }
}
