/*
 * Exposes a container frame, a tab strip, a title label and a ViewPager of one toolbar layout as
 * final fields, with no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.quatarel.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class TabPagerBinding4 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final KDTabLayout tab;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ViewPager vp;

  /**
   * Two fields are renamed from their parameters: tabLayout becomes tab and pager becomes vp.
   */
  public TabPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout container, KDTabLayout tabLayout, TextView titleLabel,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tab = tabLayout;
    this.titleLabel = titleLabel;
    this.vp = pager;
  }
}
