/*
 * Keeps direct, typed references to the five views of a title bar: a toolbar, a background view
 * and three text views. A concrete subclass passes them in once through the constructor, and the
 * final fields then let other code reach them without any lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of TitleBarBinding: holds the views it passes in, in the same order.
 */
public abstract class BaseTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.view.View bg;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvWx;
    @NonNull
    public final android.widget.TextView tvWxMoment;

    public BaseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.view.View bg
        , android.widget.TextView tvCode
        , android.widget.TextView tvWx
        , android.widget.TextView tvWxMoment
        ) {
        // Java requires this call to come first. The local field count tells the data binding base
        // how many observable fields the subclass tracks, and the view fields are assigned only
        // after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.bg = bg;
        this.tvCode = tvCode;
        this.tvWx = tvWx;
        this.tvWxMoment = tvWxMoment;
    }
}
