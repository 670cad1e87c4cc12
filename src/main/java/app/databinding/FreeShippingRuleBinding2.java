/*
 * Binds a free-shipping rule object to one rule row: a unit label, the hint of a value input, and
 * two checkable options chosen by the rule's type. setRule or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock. If the rule bit or the full-refresh bit is set, it recomputes all four outputs at
 * once. No observable fields are tracked, so the views change only after setRule or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cn.quatarel.R;

public class FreeShippingRuleBinding2 extends FreeShippingRuleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Views found by id alone get fixed slots 5 to 10 in the 11-slot bindings array; slots 0
        // to 4 hold the views whose tags the constructor clears below.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_step_num, 5);
        viewsWithIds.put(R.id.tv_free_shipping_area_title, 6);
        viewsWithIds.put(R.id.tv_select_area, 7);
        viewsWithIds.put(R.id.tv_free_shipping_limit_title, 8);
        viewsWithIds.put(R.id.tv_free_shipping_limit_title_1, 9);
        viewsWithIds.put(R.id.iv_delete_rule, 10);
    }
    // 脏标记
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // 构造函数, 必须有一个View root参数
    public FreeShippingRuleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's hierarchy once and returns an array of 11 views indexed by slot, which
        // the three-argument constructor unpacks by fixed index and cast.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    public FreeShippingRuleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 0 tells the base class there are no observed fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[3],
                (android.widget.ImageView) bindings[10], (android.widget.TextView) bindings[4],
                (android.widget.CheckedTextView) bindings[2], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9],
                (android.widget.CheckedTextView) bindings[1], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[5]);
        // Clears the tag that was used to locate each bound view during mapping.
        this.valueInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view even if setRule is never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 为 rule 变量的 id
        if (2 == variableId) {
            setRule((com.cn.quatarel.repository.entity.FreeShippingEntity.RuleEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRule(@Nullable com.cn.quatarel.repository.entity.FreeShippingEntity.RuleEntity rule) {
        this.mRule = rule;
        // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the flags,
        // so a change made during a bind is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2; executeBindings tests mask 0x3, so this bit alone is
            // enough for a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 返回 TRUE 代表实际可以绑定数据
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1 (every bit set), so this is true until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets setRule run during a bind without
        // losing its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ruleTypeINT1CheckedCompareStringFLAG = false;
        com.cn.quatarel.repository.entity.FreeShippingEntity.RuleEntity rule = this.mRule;
        java.lang.String ruleType = null;
        java.lang.String valueInputANDValueInputIsFocusedStatusRULE = null;
        java.lang.String valueInputANDValueInputIsFocusedStatusRULE1 = null;
        boolean ruleTypeINT2CheckedCompareStringFLAG = false;

        // Matches bit 0x1 (setRule) or bit 0x2 (invalidateAll); the initial -1 also matches.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rule != null) {
                ruleType = rule.getType();
            }

            // A null rule or a null type leaves both flags false, so the else branch runs: the
            // count unit and count hint, with neither option checked. contentEquals compares
            // characters, so only exactly "1" or "2" match.
            if (ruleType != null) {
                ruleTypeINT1CheckedCompareStringFLAG = ruleType.contentEquals("1");
                ruleTypeINT2CheckedCompareStringFLAG = ruleType.contentEquals("2");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Example: type "1" gives the currency label and the amount hint and checks
                // secondOption only; type "2" gives the count label and hint and checks
                // firstOption only; any other type checks neither option.
                if (ruleTypeINT1CheckedCompareStringFLAG) { // 如果RuleEntity.getType()为"1"
                    dirtyFlags |= 0x8L;
                    valueInputANDValueInputIsFocusedStatusRULE = "元";
                    valueInputANDValueInputIsFocusedStatusRULE1 = "请输入金额";
                    dirtyFlags |= 0x20L;
                } else { // 其他类型
                    dirtyFlags |= 0x4L;
                    valueInputANDValueInputIsFocusedStatusRULE = "件";
                    valueInputANDValueInputIsFocusedStatusRULE1 = "请输入件数";
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written together, so the options, the unit and the hint come from
            // the same read of the rule.
            this.valueInput.setHint(valueInputANDValueInputIsFocusedStatusRULE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, valueInputANDValueInputIsFocusedStatusRULE);
            this.firstOption.setChecked(ruleTypeINT2CheckedCompareStringFLAG);
            this.secondOption.setChecked(ruleTypeINT1CheckedCompareStringFLAG);
        }
    }

}
