/*
 * Restores the buyer id for the usable rights-card screen from a navigation Bundle. It rejects a
 * missing key or a null value with IllegalArgumentException, so buyerId is never null afterwards.
 */
package app.customer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class UsableRightsCardFragmentArgs(val buyerId: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UsableRightsCardFragmentArgs {
      bundle.classLoader = UsableRightsCardFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("buyerId")) {
        throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
      }
      val buyerId : String?
      buyerId = bundle.getString("buyerId")
      // A key present with a null value passes the containsKey check, so this second check is
      // needed.
      if (buyerId == null) {
        throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
      }
      return UsableRightsCardFragmentArgs(buyerId)			
    }
  }
}
