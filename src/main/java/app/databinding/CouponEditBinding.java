/*
 * Exposes the views of an edit form and the LabelEditViewModel behind it. These are a toolbar,
 * five EditTexts, a container and scroll view, two CheckedTextViews and several status text views.
 * The constructor takes twenty views by position, stores eighteen in final fields after handing
 * the base values to ViewDataBinding, and leaves header and footer unstored. The view model is set
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.label.LabelEditViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class CouponEditBinding extends ViewDataBinding {
    /**
     * Bindable, so it should be written through setViewModel. A direct assignment raises no change
     * notification.
     */
    @Bindable
    public LabelEditViewModel viewModel;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText addressEdit;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ScrollView scrollView;
    /**
     * agreeCheck and termsCheck are the two checkable views. They arrive at different argument
     * positions, ninth and fifteenth among the views.
     */
    @NonNull
    public final CheckedTextView agreeCheck;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final CheckedTextView termsCheck;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView errorText;

    /**
     * Many arguments are TextViews or EditTexts, so swapping two of the same type still compiles.
     * The view passed in each position lands in the field with that parameter's name.
     */
    public CouponEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull android.widget.EditText codeEdit
            , @NonNull android.widget.EditText nameEdit
            , @NonNull android.widget.EditText phoneEdit
            , @NonNull android.widget.EditText addressEdit
            , @NonNull android.widget.EditText remarkEdit
            , @NonNull android.widget.FrameLayout container
            , @NonNull android.widget.ScrollView scrollView
            , @NonNull android.widget.CheckedTextView agreeCheck
            , @NonNull android.widget.TextView nameText
            , @NonNull android.widget.TextView hintText
            , @NonNull android.widget.TextView timeText
            , @NonNull android.widget.TextView amountText
            , @NonNull android.widget.TextView submitText
            , @NonNull android.widget.CheckedTextView termsCheck
            , @NonNull android.widget.TextView tipText
            , @NonNull android.widget.TextView extraText
            , @NonNull android.widget.TextView errorText
            , @NonNull android.widget.TextView header
            , @NonNull android.widget.TextView footer
    ) {
        // ViewDataBinding is initialised before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.codeEdit = codeEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.remarkEdit = remarkEdit;
        this.container = container;
        this.scrollView = scrollView;
        this.agreeCheck = agreeCheck;
        this.nameText = nameText;
        this.hintText = hintText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.submitText = submitText;
        this.termsCheck = termsCheck;
        this.tipText = tipText;
        this.extraText = extraText;
        this.errorText = errorText;
    }

    /**
     * A subclass supplies the body. null is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable LabelEditViewModel viewModel);
}
