/*
 * Holds direct references to the views of an area-selection layout: an arrow icon, an AreaPicker,
 * and two text views for the province and city names. The constructor passes the binding
 * component, root view and local field count up to ViewDataBinding, then stores each view in a
 * final field so callers can reach the views without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.picker.AreaPicker;

public abstract class AreaSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final AreaPicker areaPicker;
    @NonNull
    public final TextView provinceText;
    @NonNull
    public final TextView cityText;

    public AreaSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull android.widget.ImageView arrowIcon
            , @NonNull com.cn.quatarel.widget.picker.AreaPicker areaPicker
            , @NonNull android.widget.TextView provinceText
            , @NonNull android.widget.TextView cityText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.areaPicker = areaPicker;
        this.provinceText = provinceText;
        this.cityText = cityText;
    }
}
