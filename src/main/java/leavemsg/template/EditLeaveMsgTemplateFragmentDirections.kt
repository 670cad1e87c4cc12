/*
 * Builds the navigation action to the template edit screen and packs templateId into a new Bundle
 * under the key that EditLeaveMsgTemplateFragmentArgs.fromBundle requires.
 */
package leavemsg.template

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class EditLeaveMsgTemplateFragmentDirections private constructor() {
  private data class ActionToEditLeaveMsgTemplateFragment(
    val templateId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_EditLeaveMsgTemplateFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is stored even when templateId is null, so fromBundle finds it and does not
        // throw.
        result.putString("templateId", this.templateId)
        return result
      }
  }

  companion object {
    fun actionEditLeaveMsgTemplate(templateId: String?): NavDirections =
        ActionToEditLeaveMsgTemplateFragment(templateId)
  }
}
