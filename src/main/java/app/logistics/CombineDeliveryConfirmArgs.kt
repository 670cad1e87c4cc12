/*
 * Carries the four required string arguments for a combined-delivery confirmation screen as
 * navigation arguments, and rebuilds them from a Bundle through fromBundle. fromBundle reads the
 * keys in a fixed order: orderSnList, receiverName, receiverMobile, then receiverAddress. It
 * throws IllegalArgumentException at the first key that is absent or holds null. An object built
 * this way therefore always has all four values non-null. orderSnList stays one string here and is
 * not split.
 */
package app.logistics

import android.os.Bundle
import androidx.navigation.NavArgs

data class CombineDeliveryConfirmArgs(
        val orderSnList: String,
        val receiverName: String,
        val receiverMobile: String,
        val receiverAddress: String
) : NavArgs {

    override fun toString(): String =
            "CombineDeliveryConfirmFragmentArgs(orderSnList=$orderSnList, receiverName=$receiverName, receiverMobile=$receiverMobile, receiverAddress=$receiverAddress)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CombineDeliveryConfirmArgs {
            // Sets the bundle's class loader to this class's loader before any value is read,
            // because reading a value can unparcel the bundle's contents.
            bundle.classLoader = CombineDeliveryConfirmArgs::class.java.classLoader
            val __orderSnList : String?
            if (bundle.containsKey("orderSnList")) {
                __orderSnList = bundle.getString("orderSnList")
                if (__orderSnList == null) {
                    throw IllegalArgumentException("Argument \"orderSnList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderSnList\" is missing and does not have an android:defaultValue")
            }
            val __receiverName : String?
            if (bundle.containsKey("receiverName")) {
                __receiverName = bundle.getString("receiverName")
                if (__receiverName == null) {
                    throw IllegalArgumentException("Argument \"receiverName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiverName\" is missing and does not have an android:defaultValue")
            }
            val __receiverMobile : String?
            if (bundle.containsKey("receiverMobile")) {
                __receiverMobile = bundle.getString("receiverMobile")
                if (__receiverMobile == null) {
                    throw IllegalArgumentException("Argument \"receiverMobile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiverMobile\" is missing and does not have an android:defaultValue")
            }
            val __receiverAddress : String?
            if (bundle.containsKey("receiverAddress")) {
                __receiverAddress = bundle.getString("receiverAddress")
                if (__receiverAddress == null) {
                    throw IllegalArgumentException("Argument \"receiverAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiverAddress\" is missing and does not have an android:defaultValue")
            }
            // Reached only when every check passes. For example, a bundle without receiverMobile
            // throws in that branch, and receiverAddress is never looked at.
            return CombineDeliveryConfirmArgs(__orderSnList, __receiverName, __receiverMobile, __receiverAddress)
        }
    }
}
