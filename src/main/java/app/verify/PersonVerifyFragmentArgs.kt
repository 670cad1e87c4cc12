/*
 * Rebuilds the person verification screen's two boolean arguments from a navigation Bundle and
 * throws IllegalArgumentException when either key is absent. The keys match those written by both
 * ActionToPersonVerifyFragment classes.
 */
package app.verify

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PersonVerifyFragmentArgs(
  public val forEdit: Boolean,
  public val forUpdate: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PersonVerifyFragmentArgs {
      bundle.setClassLoader(PersonVerifyFragmentArgs::class.java.classLoader)
      val __forEdit : Boolean
      // The key is checked before reading because getBoolean returns false for a missing key, and
      // that would be indistinguishable from a passed false.
      if (bundle.containsKey("forEdit")) {
        __forEdit = bundle.getBoolean("forEdit")
      } else {
        throw IllegalArgumentException("Required argument \"forEdit\" is missing and does not have an android:defaultValue")
      }
      val __forUpdate : Boolean
      if (bundle.containsKey("forUpdate")) {
        __forUpdate = bundle.getBoolean("forUpdate")
      } else {
        throw IllegalArgumentException("Required argument \"forUpdate\" is missing and does not have an android:defaultValue")
      }
      return PersonVerifyFragmentArgs(__forEdit, __forUpdate)
    }
  }
}
