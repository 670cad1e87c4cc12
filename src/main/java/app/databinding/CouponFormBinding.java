/*
 * Holds a simple form layout: three plain Views, one EditText for a code, and three text views for
 * a label, a hint and an action. The constructor passes the base values to ViewDataBinding and
 * stores seven of its ten view arguments. No variable is bound here, so the class only gives typed
 * access to views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CouponFormBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final View sectionView;
    @NonNull
    public final View footerView;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView actionText;

    /**
     * The first three arguments are all plain Views, stored in order as header, section and
     * footer. The three trailing extra text views are accepted but not kept.
     */
    public CouponFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull android.view.View headerView
            , @NonNull android.view.View sectionView
            , @NonNull android.view.View footerView
            , @NonNull android.widget.EditText codeEdit
            , @NonNull android.widget.TextView labelText
            , @NonNull android.widget.TextView hintText
            , @NonNull android.widget.TextView actionText
            , @NonNull android.widget.TextView firstExtraText
            , @NonNull android.widget.TextView secondExtraText
            , @NonNull android.widget.TextView thirdExtraText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.sectionView = sectionView;
        this.footerView = footerView;
        this.codeEdit = codeEdit;
        this.labelText = labelText;
        this.hintText = hintText;
        this.actionText = actionText;
    }
}
