/*
 * Offers the navigation action from this screen to the mobile-modify destination, which carries no
 * arguments.
 */
package app.account.verify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class VerifyMobileForModifyFragmentDirections private constructor() {
  companion object {
    fun actionToModifyMobile(): NavDirections = ActionOnlyNavDirections(R.id.action_to_ModifyMobileFragment)
  }
}
