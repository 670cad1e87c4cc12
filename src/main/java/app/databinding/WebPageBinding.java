/*
 * Holds a web view, its container and three text views for a page layout, plus a bindable
 * WebViewModel. Subclasses supply the views and implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.TextView tvChangeShelveStatus;
  @NonNull
  public final android.widget.LinearLayout webContainer;
  @NonNull
  public final android.widget.TextView tvShare;
  @NonNull
  public final android.widget.TextView tvEdit;
  @NonNull
  public final com.cn.quatarel.widget.webview.BaseWebView webView;
  // variables
  @Bindable
  public preview.WebViewModel viewModel;

  // methods
  public abstract void setViewModel(@Nullable preview.WebViewModel viewModel);

  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar, android.widget.LinearLayout rootContent,
      android.widget.TextView titleText, android.widget.TextView subtitleText,
      android.widget.TextView actionText,
      com.cn.quatarel.widget.webview.BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters map onto differently named fields: rootContent to webContainer, titleText to
    // tvEdit, subtitleText to tvShare and actionText to tvChangeShelveStatus.
    this.webContainer = rootContent;
    this.tvEdit = titleText;
    this.tvShare = subtitleText;
    this.tvChangeShelveStatus = actionText;
    this.webView = webView;
  }
}
