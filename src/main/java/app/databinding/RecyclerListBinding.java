/*
 * Abstract view holder for a list screen with a toolbar, a RecyclerView kept as rv and a TextView
 * kept as tvSave.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvSave;
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , RecyclerView recyclerView
        , TextView textView
        ) {
        // Parameters are matched by position. recyclerView and textView are stored under the
        // shorter field names rv and tvSave.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rv = recyclerView;
        this.tvSave = textView;
    }

}
