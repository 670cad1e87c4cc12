/*
 * Keeps typed references to an edit field, an image, a RecyclerView and the tvCancel text, plus a
 * bindable SearchViewModel that a concrete subclass binds through setItem. The constructor
 * forwards component, root and field count to ViewDataBinding, then stores the four views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.message.ui.SearchViewModel;

import com.tanis.baselib.widget.FakeStatusBar;

public abstract class ItemEditBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCancel;
    /**
     * Bindable property; null until assigned.
     */
    @Bindable
    public SearchViewModel item;

    public ItemEditBinding(Object component, View view, int localFieldCount,
                              FakeStatusBar bar,
                              EditText editText,
                              ImageView imageView,
                              RecyclerView recyclerView,
                              TextView tvCancel
    ) {
        super(component, view, localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
    }

    /**
     * Implemented by a concrete subclass; null is accepted per the annotation.
     */
    public abstract void setItem(@Nullable SearchViewModel item);
}
