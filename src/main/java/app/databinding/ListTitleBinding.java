/*
 * Abstract binding base that stores only titleView. The recyclerView and actionView arguments are
 * accepted and dropped, and _localFieldCount is passed straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;

    public ListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView recyclerView
        , android.widget.TextView titleView
        , android.widget.TextView actionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
