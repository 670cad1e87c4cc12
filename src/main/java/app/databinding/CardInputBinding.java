/*
 * Abstract view holder for an input screen with two BankCardStyleEditText card fields, a frame, a
 * scroll view and two labels, bound to a ReceiveAccountViewModel through the abstract
 * setCardState.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.NToolbar;
import com.tanis.baselib.widget.edittext.BankCardStyleEditText;

import moneytransfer.ReceiveAccountViewModel;

public abstract class CardInputBinding extends ViewDataBinding {

    /**
     * Bound model field. The abstract setCardState below is the only entry point declared here for
     * replacing it.
     */
    @Bindable
    public ReceiveAccountViewModel cardState;
    @NonNull
    public final BankCardStyleEditText firstCardEdit;
    @NonNull
    public final BankCardStyleEditText secondCardEdit;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    public CardInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , BankCardStyleEditText firstCardEdit
        , BankCardStyleEditText secondCardEdit
        , FrameLayout frameLayout
        , ScrollView scrollView
        , TextView firstText
        , TextView secondText
        ) {
        // The toolbar argument is not stored, so this class has no toolbar field. Every other view
        // is kept as a final field in parameter order, and the local field count is forwarded to
        // size the observer table.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCardEdit = firstCardEdit;
        this.secondCardEdit = secondCardEdit;
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setCardState(@Nullable ReceiveAccountViewModel CardState);

}
