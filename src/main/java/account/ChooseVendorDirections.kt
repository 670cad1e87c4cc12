/*
 * Provides the navigation directions for one global action to the vendor chooser fragment, with no
 * arguments.
 */
package account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class ChooseVendorDirections private constructor() {
    companion object {
        fun actionToChooseVendor(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_ChooseVendorFragment)
    }
}
