/*
 * Holds the goods id and order number the refund screen receives through navigation. fromBundle
 * reads both back from a Bundle and throws IllegalArgumentException if either key is missing or
 * holds null.
 */
package app.refund

import android.os.Bundle
import androidx.navigation.NavArgs

data class BusinessRefundFragmentArgs(
    val goodsId: String,
    val orderSn: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BusinessRefundFragmentArgs {
            // The class loader is set before any read, so the bundle unpacks its values with this
            // app's classes.
            bundle.setClassLoader(BusinessRefundFragmentArgs::class.java.classLoader)
            val __goodsId : String?
            if (bundle.containsKey("goodsId")) {
                __goodsId = bundle.getString("goodsId")
                // A key that is present but holds null is rejected, just like a missing key.
                if (__goodsId == null) {
                    throw IllegalArgumentException("Argument \"goodsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"goodsId\" is missing and does not have an android:defaultValue")
            }
            val __orderSn : String?
            if (bundle.containsKey("orderSn")) {
                __orderSn = bundle.getString("orderSn")
                if (__orderSn == null) {
                    throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
            }
            return BusinessRefundFragmentArgs(goodsId = __goodsId, orderSn = __orderSn)
        }
    }
}
