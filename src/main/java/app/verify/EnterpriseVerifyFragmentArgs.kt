/*
 * Rebuilds the enterprise verification screen's three arguments from a navigation Bundle. It
 * throws IllegalArgumentException when any argument is missing, so the screen never starts with
 * partial arguments. The keys match those written by both ActionToEnterpriseVerifyFragment
 * classes, so renaming a key on one side breaks the other.
 */
package app.verify

import android.os.Bundle
import androidx.navigation.NavArgs

public data class EnterpriseVerifyFragmentArgs(
  public val forEdit: Boolean,
  public val forUpdate: Boolean,
  public val type: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EnterpriseVerifyFragmentArgs {
      // Set before any read so that the Bundle unmarshals its contents with this app's class
      // loader.
      bundle.setClassLoader(EnterpriseVerifyFragmentArgs::class.java.classLoader)
      val __forEdit : Boolean
      // containsKey is checked first because getBoolean returns false for a missing key, which
      // would look the same as a passed false.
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
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        // The key can be present and still map to null, so the key being there is not enough for
        // the non-null type property.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return EnterpriseVerifyFragmentArgs(__forEdit, __forUpdate, __type)
    }
  }
}
