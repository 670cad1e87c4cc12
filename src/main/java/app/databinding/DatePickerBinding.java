/*
 * Abstract view holder for a date selection layout with an icon, a DateYMWheelPicker and a label.
 * The constructor's last TextView, unboundText, is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.picker.DateYMWheelPicker;

public abstract class DatePickerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final DateYMWheelPicker datePicker;
    @NonNull
    public final TextView labelText;
    public DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , DateYMWheelPicker datePicker
        , TextView labelText
        , TextView unboundText
        ) {
        // Views arrive by position and are kept as final fields. The local field count sizes the
        // base class's observer table.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.datePicker = datePicker;
        this.labelText = labelText;
    }

}
