/*
 * Builds the navigation action that opens the rights-card settings screen for a buyer id. The
 * private constructor leaves the companion factory as the way in.
 */
package app.customer.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class RightsCardNavDirections private constructor() {
  private data class ActionToSettingRightsCardFragment(val buyerId: String) : NavDirections {
    override val actionId: Int get() = R.id.action_to_SettingRightsCardFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // This is the same key that SettingRightsCardFragmentArgs.fromBundle reads.
      result.putString("buyerId", this.buyerId)
      return result
    }
  }

  companion object {
    fun actionToSettingRightsCard(buyerId: String): NavDirections =
        ActionToSettingRightsCardFragment(buyerId)
  }
}
