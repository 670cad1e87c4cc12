/*
 * Holds the buyer id for the usable-coupon screen. fromBundle rebuilds it from navigation
 * arguments and throws IllegalArgumentException if the key is missing or stores null.
 */
package app.customer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class UsableCouponFragmentArgs(val buyerId: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UsableCouponFragmentArgs {
      // The loader is set before reading so the Bundle unparcels with this class's loader.
      bundle.classLoader = UsableCouponFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("buyerId")) {
        throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
      }
      val buyerId : String?
      buyerId = bundle.getString("buyerId")
      if (buyerId == null) {
        throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
      }
      return UsableCouponFragmentArgs(buyerId)			
    }
  }
}
