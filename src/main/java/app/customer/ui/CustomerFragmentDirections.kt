package app.customer.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

/**
 * Navigation directions from the customer detail screen.
 */
class CustomerFragmentDirections private constructor() {

    /** Class for the Action which navigates to customer information page . */
    data class ActionToCustomerInfoFragment(val buyerId: String) : NavDirections {

        /**
         * The "buyerId" key must match the argument name the destination reads; a different key
         * leaves the destination without its required argument.
         */
        override fun getArguments() =
                Bundle().apply {
                    putString("buyerId", buyerId)
                }

        /**
         * This action must be reachable from the current destination in the navigation graph, or
         * navigating with it throws.
         */
        override fun getActionId() =
                R.id.action_to_customer_info_fragment
    }


    /** Class for the Action which navigates to coupon page . */
    data class ActionToUsableCouponFragment(val buyerId: String) : NavDirections {

        /**
         * Same "buyerId" key contract as the customer information action.
         */
        override fun getArguments() =
                Bundle().apply {
                    putString("buyerId", buyerId)
                }

        override fun getActionId() =
                R.id.action_to_usableCoupon_fragment
    }


    /** Class for the Action which navigates to integral class page . */
    data class ActionToUsableIntegralFragment(val buyerId: String) : NavDirections {

        override fun getArguments() =
                Bundle().apply {
                    putString("buyerId", buyerId)
                }

        override fun getActionId() =
                R.id.action_to_usableIntegral_fragment
    }


    /** Class for the Action which navigates to rights card page . */
    data class ActionToUsableRightsCardFragment(val buyerId: String) : NavDirections {

        override fun getArguments() =
                Bundle().apply {
                    putString("buyerId", buyerId)
                }

        override fun getActionId() =
                R.id.action_to_usableRightsCard_fragment
    }

    /**
     * The factories return NavDirections, so callers depend only on the action id and arguments.
     * Being data classes, two actions with equal buyerId are equal.
     */
    companion object {

        /** Returns an Action which navigates to customer information page . */
        fun actionToCustomerInfoFragment(buyerId: String): NavDirections =
                ActionToCustomerInfoFragment(buyerId)

        /** Returns an Action which navigates to coupon page . */
        fun actionToUsableCouponFragment(buyerId: String): NavDirections =
                ActionToUsableCouponFragment(buyerId)

        /** Returns an Action which navigates to integral class page . */
        fun actionToUsableIntegralFragment(buyerId: String): NavDirections =
                ActionToUsableIntegralFragment(buyerId)

        /** Returns an Action which navigates to rights card page . */
        fun actionToUsableRightsCardFragment(buyerId: String): NavDirections =
                ActionToUsableRightsCardFragment(buyerId)
    }

}
