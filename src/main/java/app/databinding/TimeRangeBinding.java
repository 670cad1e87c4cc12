/*
 * Abstract binding base for a time-range picker panel, keeping its close icon,
 * TimeRangeWheelPicker and title. Every view argument is stored, and no bindable variable is
 * declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimeRangeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final com.cn.quatarel.widget.picker.TimeRangeWheelPicker timePicker;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Argument order matches the fields, and _localFieldCount is handed to ViewDataBinding
     * unchanged.
     */
    public TimeRangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeIcon
        , com.cn.quatarel.widget.picker.TimeRangeWheelPicker timePicker
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.timePicker = timePicker;
        this.titleView = titleView;
    }
}
