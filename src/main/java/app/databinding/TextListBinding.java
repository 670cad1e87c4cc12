/*
 * Abstract binding base that stores only titleView out of its view arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Twelve views arrive: three icons and nine text views. Eleven of them, including the address,
     * email and name text views, are accepted and dropped, and _localFieldCount is passed on
     * unchanged.
     */
    public TextListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView clearIcon
        , android.widget.ImageView locationIcon
        , android.widget.ImageView icon03
        , android.widget.TextView locationAddress
        , android.widget.TextView pickAddress
        , android.widget.TextView titleView
        , android.widget.TextView titleGuide
        , android.widget.TextView address01
        , android.widget.TextView address02
        , android.widget.TextView email01
        , android.widget.TextView email02
        , android.widget.TextView name01
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
