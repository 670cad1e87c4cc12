/*
 * Provides argument-free navigation actions from the customer list to customer search, the
 * customer list fragment and the add customer screen, each wrapping a fixed action id.
 */
package app.customer.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class CustomerListDirections {
  public companion object OnlyActionFactory {
    public fun createCustomerSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_to_CustomerSearchFragment)

    public fun toCustomerList(): NavDirections = ActionOnlyNavDirections(R.id.action_to_MyCustomerListFragment)

    public fun toAddCustomer(): NavDirections = ActionOnlyNavDirections(R.id.action_to_AddCustomerFragment)
  }
}
