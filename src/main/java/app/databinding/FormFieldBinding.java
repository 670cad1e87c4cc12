/*
 * Abstract view holder for a single form row: two plain Views, an EditText for input and two
 * labels, with no bound model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldBinding extends ViewDataBinding {

    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    public FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View firstView
        , View secondView
        , EditText inputEdit
        , TextView firstText
        , TextView secondText
        , TextView unboundText
        ) {
        // Parameter order fixes which view lands in which field. The trailing unboundText is
        // accepted but not stored, and the local field count goes to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.inputEdit = inputEdit;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
