/*
 * Abstract binding base that exposes no views and no model; all five views passed to its
 * constructor are discarded.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView checkedTextView
        , ImageView firstImage
        , ImageView secondImage
        , ImageView thirdImage
        , TextView textView
        ) {
        // Only the binding component, the root and the local field count reach ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
