/*
 * Builds navigation actions for the shipping template screen. Each factory wraps its arguments in
 * a private NavDirections object, and that object's arguments getter packs them into a fresh
 * Bundle under the keys the destination reads.
 */
package app.shipping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class ShippingTemplateFragmentDirections private constructor() {
  private data class ActionToAddShippingTemplateFragment(
    public val templateId: String?,
    public val canModify: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_AddShippingTemplateFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so a null templateId is still written under the key.
        result.putString("templateId", this.templateId)
        result.putBoolean("canModify", this.canModify)
        return result
      }
  }

  private data class ActionToShippingTemplateUsageListFragment(
    public val templateId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_ShippingTemplateUsageListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the one that ShippingTemplateUsageListFragmentArgs.fromBundle
        // requires.
        result.putString("templateId", this.templateId)
        return result
      }
  }

  public companion object {
    public fun actionAddShippingTemplate(templateId: String?, canModify: Boolean):
        NavDirections = ActionToAddShippingTemplateFragment(templateId, canModify)

    public fun actionShippingTemplateUsageList(templateId: String): NavDirections =
        ActionToShippingTemplateUsageListFragment(templateId)
  }
}
