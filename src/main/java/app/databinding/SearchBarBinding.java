/*
 * Exposes an input field and a clear text view, bound to an EditWelcomeViewModel that is set
 * through the abstract setViewModel. The constructor initialises ViewDataBinding and then stores
 * the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.edit.EditWelcomeViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {
    @Bindable
    public EditWelcomeViewModel viewModel;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView clearText;

    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @Nullable com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull android.widget.EditText inputEdit
            , @NonNull android.widget.TextView clearText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.clearText = clearText;
    }

    public abstract void setViewModel(@Nullable EditWelcomeViewModel viewModel);
}
