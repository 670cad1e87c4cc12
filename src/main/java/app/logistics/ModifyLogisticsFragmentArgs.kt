/*
 * Carries one orderSn string to a destination and rebuilds it from a Bundle; fromBundle throws
 * IllegalArgumentException when the key is absent or holds null, so the sender must always put it.
 */
package app.logistics

import android.os.Bundle
import androidx.navigation.NavArgs

class ModifyLogisticsFragmentArgs(val orderSn: String) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifyLogisticsFragmentArgs) return false
        if (this.orderSn != other.orderSn) return false

        return true
    }

    override fun hashCode(): Int {
        // Equality and hash both depend only on orderSn.
        return orderSn.hashCode()
    }

    override fun toString(): String {
        return "ModifyLogisticsFragmentArgs(orderSn=${this.orderSn})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifyLogisticsFragmentArgs {
            // Set before reading, so unparcelling uses this class's loader.
            bundle.classLoader = ModifyLogisticsFragmentArgs::class.java.classLoader

            val orderSn: String
            if (bundle.containsKey("orderSn")) {
                orderSn = bundle.getString("orderSn") ?: throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
            }

            // Only reached with a non-null orderSn.
            return ModifyLogisticsFragmentArgs(orderSn)
        }
    }
}
