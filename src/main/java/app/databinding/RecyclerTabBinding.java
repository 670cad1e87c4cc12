/*
 * Abstract view holder pairing a toolbar, a RecyclerView and a KDTabLayout, with the list stored
 * as listView and no bound model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class RecyclerTabBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final KDTabLayout tabLayout;
    public RecyclerTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , RecyclerView recyclerView
        , KDTabLayout tabLayout
        ) {
        // The local field count is forwarded unchanged to size the base class's observer table.
        // All three views are kept as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.listView = recyclerView;
        this.tabLayout = tabLayout;
    }

}
