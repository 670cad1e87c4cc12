/*
 * Holds the order manager screen's two integer navigation arguments and rebuilds them from a
 * Bundle. Each argument falls back to 0 when its key is missing, matching the constructor
 * defaults, so an empty bundle gives OrderManagerFragmentArgs(0, 0). Neither value is
 * range-checked here.
 */
package app.order.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderManagerFragmentArgs(
    val index: Int = 0,
    val orderTabIndex: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderManagerFragmentArgs {
            bundle.setClassLoader(OrderManagerFragmentArgs::class.java.classLoader)
            val __index : Int
            if (bundle.containsKey("index")) {
                __index = bundle.getInt("index")
            } else {
                __index = 0
            }
            val __orderTabIndex : Int
            if (bundle.containsKey("orderTabIndex")) {
                __orderTabIndex = bundle.getInt("orderTabIndex")
            } else {
                __orderTabIndex = 0
            }
            return OrderManagerFragmentArgs(__index, __orderTabIndex)
        }
    }
}
