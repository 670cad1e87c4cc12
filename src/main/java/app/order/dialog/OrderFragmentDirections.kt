/*
 * Builds navigation directions that carry no arguments from the order screen. Each function wraps
 * one fixed action id in an ActionOnlyNavDirections.
 */
package app.order.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class OrderFragmentDirections {
    companion object {
        fun toOrderDetailAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_OrderExportFragment)


        fun toOrderLogisticsAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_OrderSearchFragment)

    }
}
