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

/**
 * Search input with icons and a result list, bound to an OrderSearchViewModel.
 */
public abstract class InputFooterBinding extends ViewDataBinding {
    /**
     * Marked Bindable. Assign it through setViewModel, because a plain field write raises no
     * change notification.
     */
    @Bindable
    public OrderSearchViewModel viewModel;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * statusBar is the only nullable argument and no field holds it, so it may be absent. leftIcon
     * and rightIcon share a type, as do titleText and subtitleText, so swapping either pair
     * compiles.
     */
    public InputFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @Nullable com.tanis.baselib.widget.FakeStatusBar statusBar
            , @NonNull android.widget.EditText inputEdit
            , @NonNull android.widget.ImageView leftIcon
            , @NonNull android.widget.ImageView rightIcon
            , @NonNull android.widget.RelativeLayout inputLayout
            , @NonNull androidx.recyclerview.widget.RecyclerView listView
            , @NonNull android.widget.TextView titleText
            , @NonNull android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable OrderSearchViewModel viewModel);
}
