package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for a web page. It is bound to a WebViewModel.
 */
public abstract class WebPageBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.TextView actionText;
  @NonNull
  public final android.widget.LinearLayout rootContent;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final com.cn.quatarel.widget.webview.BaseWebView webView;
  // variables
  @Bindable
  public app.web.WebViewModel viewModel;

  // methods
  public abstract void setViewModel(@Nullable app.web.WebViewModel viewModel);

  /**
   * Three TextViews arrive in the order titleText, subtitleText, actionText. Swapping them
   * compiles silently.
   */
  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar, android.widget.LinearLayout rootContent,
      android.widget.TextView titleText, android.widget.TextView subtitleText,
      android.widget.TextView actionText,
      com.cn.quatarel.widget.webview.BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContent = rootContent;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.webView = webView;
  }
}
