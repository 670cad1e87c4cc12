/*
 * Abstract binding holder for a rule row, bound to a FreeShippingEntity.RuleEntity. The row has a
 * value input, an icon, a label, two CheckedTextView options and two TextViews. The constructor
 * copies chosen arguments into final fields, and setRule is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.repository.entity.FreeShippingEntity;

public abstract class FreeShippingRuleBinding extends ViewDataBinding {
  @NonNull
  public final EditText valueInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final CheckedTextView firstOption;

  @NonNull
  public final CheckedTextView secondOption;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView errorView;

  @Bindable
  public FreeShippingEntity.RuleEntity mRule;

  public FreeShippingRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText valueInput, ImageView iconView, TextView labelView, CheckedTextView firstOption,
      TextView firstOtherOption, TextView firstExceedOption, TextView firstWithin,
      CheckedTextView secondOption, TextView secondExceedOption, TextView secondWithin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueInput = valueInput;
    this.iconView = iconView;
    this.labelView = labelView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    // hintView takes the secondExceedOption argument and errorView takes secondWithin. These two
    // fields therefore reference whatever views the caller passes in those two positions.
    this.hintView = secondExceedOption;
    this.errorView = secondWithin;
  }

  public abstract void setRule(@Nullable FreeShippingEntity.RuleEntity rule);
}
