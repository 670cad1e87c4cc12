/*
 * Abstract view holder for a selection list screen: a toolbar, a RecyclerView and two labels,
 * bound to a PosterSelectViewModel through the abstract setSectionState.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

import app.imageselect.PosterSelectViewModel;

public abstract class SectionListBinding extends ViewDataBinding {

    /**
     * Bound model. The abstract setSectionState is the only setter declared for it here.
     */
    @Bindable
    public PosterSelectViewModel sectionState;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView secondText;
    public SectionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , FrameLayout frameLayout
        , RecyclerView listView
        , TextView titleText
        , TextView secondText
        ) {
        // frameLayout is accepted but not stored. The other four views become final fields under
        // their parameter names, and the local field count sizes the observer table.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.listView = listView;
        this.titleText = titleText;
        this.secondText = secondText;
    }
    public abstract void setSectionState(@Nullable PosterSelectViewModel SectionState);

}
