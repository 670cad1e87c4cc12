/*
 * Exposes the views of a search input area and the OrderSearchViewModel bound to it: a search
 * EditText with a clear icon, an order-type label with its arrow icon, a result RecyclerView and a
 * cancel text. The constructor passes the base values to ViewDataBinding and stores six of its
 * eight view arguments. The view model is set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.dialog.OrderSearchViewModel;

public abstract class InputFooterBinding extends ViewDataBinding {
    @Bindable
    public OrderSearchViewModel viewModel;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClearSearchBox;
    @NonNull
    public final ImageView ivOrderTypeArrow;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvOrderType;
    @NonNull
    public final TextView tvCancel;

    public InputFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @Nullable com.tanis.baselib.widget.FakeStatusBar statusBar
            , @NonNull android.widget.EditText etSearch
            , @NonNull android.widget.ImageView ivClearSearchBox
            , @NonNull android.widget.ImageView ivOrderTypeArrow
            , @NonNull android.widget.RelativeLayout inputLayout
            , @NonNull androidx.recyclerview.widget.RecyclerView rv
            , @NonNull android.widget.TextView tvOrderType
            , @NonNull android.widget.TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClearSearchBox = ivClearSearchBox;
        this.ivOrderTypeArrow = ivOrderTypeArrow;
        this.rv = rv;
        this.tvOrderType = tvOrderType;
        this.tvCancel = tvCancel;
    }

    /**
     * The implementation is left to a subclass. Assign viewModel through here rather than writing
     * the field.
     */
    public abstract void setViewModel(@Nullable OrderSearchViewModel viewModel);
}
