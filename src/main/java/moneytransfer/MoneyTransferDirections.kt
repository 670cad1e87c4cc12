/*
 * Supplies a navigation action to the vendor profession buy screen that carries no arguments.
 */
package moneytransfer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class MoneyTransferDirections {
    companion object {
        fun actionToVendorProfessionBuy(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_VendorProfessionBuyFragment)
    }
}
