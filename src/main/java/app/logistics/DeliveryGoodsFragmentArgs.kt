/*
 * Carries the order number and refund flag for a navigation destination, and rebuilds them from a
 * Bundle through fromBundle.
 */
package app.logistics

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryGoodsFragmentArgs(
  val orderSn: String,
  val refundFlag: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryGoodsFragmentArgs {
      // The class loader is set before any read so the bundle unpacks its values with this class's
      // loader.
      bundle.setClassLoader(DeliveryGoodsFragmentArgs::class.java.getClassLoader())
      val __orderSn : String?
      if (bundle.containsKey("orderSn")) {
        __orderSn = bundle.getString("orderSn")
        // A key that holds null is rejected just like a missing key, so orderSn is never null.
        if (__orderSn == null) {
          throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
      }
      val __refundFlag : Boolean
      // refundFlag has no default, so a missing key throws instead of reading false.
      if (bundle.containsKey("refundFlag")) {
        __refundFlag = bundle.getBoolean("refundFlag")
      } else {
        throw IllegalArgumentException("Required argument \"refundFlag\" is missing and does not have an android:defaultValue")
      }
      return DeliveryGoodsFragmentArgs(__orderSn, __refundFlag)
    }
  }
}
