/*
 * Keeps a list, three labels and two dividers of one toolbar layout, plus a bindable
 * BankCardVerifyViewModel slot that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.addbankcard.BankCardVerifyViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddBankCard;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @Bindable
  public BankCardVerifyViewModel mViewModel;

  /**
   * Parameter and field names differ: list becomes rv and firstLabel becomes tvAddBankCard, so
   * there is no firstLabel field.
   */
  public RecyclerToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, RecyclerView list, TextView firstLabel, TextView secondLabel,
      TextView thirdLabel, View firstDivider, View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = list;
    this.tvAddBankCard = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    // The two dividers are plain Views and the three labels are TextViews, so within each group
    // argument order alone picks the field.
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  public abstract void setViewModel(@Nullable BankCardVerifyViewModel viewModel);
}
