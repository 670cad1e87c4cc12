package app.verify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

/**
 * Same two actions as VerifyFragmentDirections, with identical action ids and argument keys.
 */
class VerifyNavDirections private constructor() {
  companion object {
    fun actionToPersonVerify(forEdit: Boolean, forUpdate: Boolean): NavDirections =
        ActionToPersonVerifyFragment(forEdit, forUpdate)

    fun actionToEnterpriseVerify(
      forEdit: Boolean,
      forUpdate: Boolean,
      type: String
    ): NavDirections = ActionToEnterpriseVerifyFragment(forEdit, forUpdate, type)
  }

  data class ActionToPersonVerifyFragment(
    public val forEdit: Boolean,
    public val forUpdate: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_toPersonVerifyFragment

    /**
     * The receiving args class requires both booleans, so removing either key makes fromBundle
     * throw.
     */
    public override fun getArguments(): Bundle {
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
    public override fun getActionId(): Int = R.id.action_toEnterpriseVerifyFragment

    /**
     * "type" must be put alongside both booleans; EnterpriseVerifyFragmentArgs.fromBundle rejects
     * a bundle without it.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("forEdit", this.forEdit)
      result.putBoolean("forUpdate", this.forUpdate)
      result.putString("type", this.type)
      return result
    }
  }
}
