/*
 * Exposes the views of a page with left and right containers and title and subtitle texts, bound
 * to an AboutViewModel. The constructor receives seven views, passes the base values to
 * ViewDataBinding and stores four. The view model is assigned through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.profile.AboutViewModel;

public abstract class PageToolbarBinding extends ViewDataBinding {
    @Bindable
    public AboutViewModel viewModel;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Four FrameLayouts arrive in a row. Only the first, leftContainer, and the fourth,
     * rightContainer, are kept. xToolbar, rootRefresh and rootContent are accepted but not stored.
     */
    public PageToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar xToolbar
            , @NonNull android.widget.FrameLayout leftContainer
            , @NonNull android.widget.FrameLayout rootRefresh
            , @NonNull android.widget.FrameLayout rootContent
            , @NonNull android.widget.FrameLayout rightContainer
            , @NonNull android.widget.TextView titleText
            , @NonNull android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * A subclass supplies the body. Setting through here, not through the field, is what raises a
     * change notification.
     */
    public abstract void setViewModel(@Nullable AboutViewModel viewModel);
}
