/*
 * Reads the required non-null "mobile" navigation argument from a Bundle; fromBundle throws
 * IllegalArgumentException when the key is absent or its value is null.
 */
package app.account.verify

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyMobileForModifyFragmentArgs(val mobile: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyMobileForModifyFragmentArgs {
      bundle.setClassLoader(VerifyMobileForModifyFragmentArgs::class.java.classLoader)
      val __mobile : String
      // Checking containsKey first gives a missing key and a null value different messages.
      if (bundle.containsKey("mobile")) {
        __mobile = bundle.getString("mobile") ?: throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
      }
      return VerifyMobileForModifyFragmentArgs(__mobile)
    }
  }
}
