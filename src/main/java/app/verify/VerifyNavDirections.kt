/*
 * Provides the same two navigation actions as VerifyFragmentDirections under different factory
 * names, with the same action ids and argument keys. Bundles built here are read back by the
 * matching fromBundle functions. Any key change therefore has to be made in both directions
 * classes and in the args classes together.
 */
package app.verify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class VerifyNavDirections private constructor() {
  companion object {
    fun verifyNavAction(forEdit: Boolean, forUpdate: Boolean): NavDirections =
        ActionToPersonVerifyFragment(forEdit, forUpdate)

    fun actionVerify(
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

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not affect
     * later navigations.
     */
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
      result.putString("type", this.type)
      return result
    }
  }
}
