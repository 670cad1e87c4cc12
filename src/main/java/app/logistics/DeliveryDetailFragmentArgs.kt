/*
 * Carries a delivery detail screen's two navigation arguments and rebuilds them from a Bundle:
 * fromBundle reads each key in turn and throws IllegalArgumentException as soon as one is missing.
 */
package app.logistics

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryDetailFragmentArgs(
  val orderSn: String,
  val trackingId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryDetailFragmentArgs {
      bundle.setClassLoader(DeliveryDetailFragmentArgs::class.java.classLoader)
      val __orderSn : String?
      if (bundle.containsKey("orderSn")) {
        __orderSn = bundle.getString("orderSn")
        if (__orderSn == null) {
          throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
      }
      val __trackingId : String?
      if (bundle.containsKey("trackingId")) {
        // Unlike orderSn, a null trackingId is accepted, but the key itself must still be present
        // in the bundle.
        __trackingId = bundle.getString("trackingId")
      } else {
        throw IllegalArgumentException("Required argument \"trackingId\" is missing and does not have an android:defaultValue")
      }
      return DeliveryDetailFragmentArgs(__orderSn, __trackingId)
    }
  }
}
