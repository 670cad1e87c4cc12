/*
 * Abstract view holder for a bank card form. It keeps typed references to a toolbar, two plain
 * EditText fields, a BankCardStyleEditText for the card number and three labels, plus a bindable
 * BankCardAddViewModel. Concrete subclasses pass the views through the constructor and implement
 * setViewState.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.NToolbar;
import com.tanis.baselib.widget.edittext.BankCardStyleEditText;

import app.addbankcard.BankCardAddViewModel;

public abstract class BankCardFormBinding extends ViewDataBinding {

    /**
     * Current model, held here so every subclass shares one field. How it is stored and how views
     * refresh is left to the abstract setViewState.
     */
    @Bindable
    public BankCardAddViewModel viewState;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final BankCardStyleEditText cardNumberEdit;
    @NonNull
    public final EditText secondEdit;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    public BankCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , EditText firstEdit
        , BankCardStyleEditText cardNumberEdit
        , EditText secondEdit
        , LinearLayout linearLayout
        , ScrollView scrollView
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        ) {
        // Views are matched by position, so callers must pass them in exactly this order.
        // linearLayout and scrollView are accepted but not kept in fields. The local field count
        // sizes the base class's table of observable listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.firstEdit = firstEdit;
        this.cardNumberEdit = cardNumberEdit;
        this.secondEdit = secondEdit;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    public abstract void setViewState(@Nullable BankCardAddViewModel ViewState);

}
