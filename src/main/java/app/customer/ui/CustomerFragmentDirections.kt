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
        override val arguments: Bundle get() =
                Bundle().apply {
                    putString("buyerId", buyerId)
                }

        /**
         * This action must be reachable from the current destination in the navigation graph, or
         * navigating with it throws.
         */
        override val actionId: Int get() =
                R.id.action_to_CustomerInfoFragment
    }


    /** Class for the Action which navigates to coupon page . */
    data class ActionToUsableCouponFragment(val buyerId: String) : NavDirections {

        /**
         * Same "buyerId" key contract as the customer information action.
         */
        override val arguments: Bundle get() =
                Bundle().apply {
                    putString("buyerId", buyerId)
                }

        override val actionId: Int get() =
                R.id.action_to_UsableCouponFragment
    }


    /** Class for the Action which navigates to integral class page . */
    data class ActionToUsableIntegralFragment(val buyerId: String) : NavDirections {

        override val arguments: Bundle get() =
                Bundle().apply {
                    putString("buyerId", buyerId)
                }

        override val actionId: Int get() =
                R.id.action_to_UsableIntegralFragment
    }


    /** Class for the Action which navigates to rights card page . */
    data class ActionToUsableRightsCardFragment(val buyerId: String) : NavDirections {

        override val arguments: Bundle get() =
                Bundle().apply {
                    putString("buyerId", buyerId)
                }

        override val actionId: Int get() =
                R.id.action_to_UsableRightsCardFragment
    }

    /**
     * The factories return NavDirections, so callers depend only on the action id and arguments.
     * Being data classes, two actions with equal buyerId are equal.
     */
    companion object {

        /** Returns an Action which navigates to customer information page . */
        fun actionCustomerInfo(buyerId: String): NavDirections =
                ActionToCustomerInfoFragment(buyerId)

        /** Returns an Action which navigates to coupon page . */
        fun actionUsableCoupon(buyerId: String): NavDirections =
                ActionToUsableCouponFragment(buyerId)

        /** Returns an Action which navigates to integral class page . */
        fun actionToUsableIntegral(buyerId: String): NavDirections =
                ActionToUsableIntegralFragment(buyerId)

        /** Returns an Action which navigates to rights card page . */
        fun usableRights(buyerId: String): NavDirections =
                ActionToUsableRightsCardFragment(buyerId)
    }

}
