/*
 * Builds navigation actions from the verification screen to the person and enterprise verification
 * screens. Each factory returns a data class whose actionId selects the graph action. Its
 * arguments getter writes a fresh Bundle under the keys that PersonVerifyFragmentArgs and
 * EnterpriseVerifyFragmentArgs read back in fromBundle.
 */
package app.verify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

/**
 * The private constructor leaves the companion factories as the only way to get these actions.
 */
class VerifyFragmentDirections private constructor() {
  companion object {
    fun actionToPersonVerify(forEdit: Boolean, forUpdate: Boolean): NavDirections =
        ActionToPersonVerifyFragment(forEdit, forUpdate)

    fun actionVerifyFragment(
      forEdit: Boolean,
      forUpdate: Boolean,
      type: String
    ): NavDirections = ActionToEnterpriseVerifyFragment(forEdit, forUpdate, type)
  }

  data class ActionToPersonVerifyFragment(
    public val forEdit: Boolean,
    public val forUpdate: Boolean
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_to_PersonVerifyFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("forEdit", this.forEdit)
      result.putBoolean("forUpdate", this.forUpdate)
      return result
    }
  }

  data class ActionToEnterpriseVerifyFragment(
    public val forEdit: Boolean,
    public val forUpdate: Boolean,
    public val type: String
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_to_EnterpriseVerifyFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("forEdit", this.forEdit)
      result.putBoolean("forUpdate", this.forUpdate)
      // The type property is non-null, so the null check in EnterpriseVerifyFragmentArgs never
      // fires for Bundles built here.
      result.putString("type", this.type)
      return result
    }
  }
}
