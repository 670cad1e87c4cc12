/*
 * Builds argument-free navigation actions toward the vendor setting screen and the vendor
 * management graph.
 */
package app.notifyset

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class VendorDirections {
    companion object {
        fun actionToVendorSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_VendorSettingFragment)
        fun toVendorDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_GraphVendorManage)
    }
}
