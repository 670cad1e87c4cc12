/*
 * Carries the two area id arrays for the area selection screen and rebuilds them from a navigation
 * Bundle. Equality, hash and toString all use array contents, so two instances holding the same
 * ids in the same order are equal even when the arrays are distinct objects. fromBundle needs both
 * keys.
 */
package app.shipping

import android.os.Bundle
import androidx.navigation.NavArgs

class ShippingAreaSelectFragmentArgs(
  val checkedAreaIdArray: Array<String>,
  val deletedAreaIdArray: Array<String>,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShippingAreaSelectFragmentArgs) return false
    if (!checkedAreaIdArray.contentEquals(other.checkedAreaIdArray)) return false
    if (!deletedAreaIdArray.contentEquals(other.deletedAreaIdArray)) return false
    return true
  }

  /**
   * Combines the two content hashes with factor 31, which keeps it consistent with equals
   * comparing both arrays by content.
   */
  override fun hashCode(): Int = checkedAreaIdArray.contentHashCode() * 31 + deletedAreaIdArray.contentHashCode()

  override fun toString(): String = "ShippingAreaSelectFragmentArgs(checkedAreaIdArray=${checkedAreaIdArray.contentToString()}, deletedAreaIdArray=${deletedAreaIdArray.contentToString()})"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShippingAreaSelectFragmentArgs {
      // Sets the loader before any get call, so the bundle unparcels with this class's loader.
      bundle.classLoader = ShippingAreaSelectFragmentArgs::class.java.classLoader
      // An empty array is accepted. Only a missing key or a stored null raises
      // IllegalArgumentException, and the same rule applies to the second array below.
      val __checkedAreaIdArray : Array<String>?
      if (bundle.containsKey("checkedAreaIdArray")) {
        __checkedAreaIdArray = bundle.getStringArray("checkedAreaIdArray")
        if (__checkedAreaIdArray == null) {
          throw IllegalArgumentException("Argument \"checkedAreaIdArray\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkedAreaIdArray\" is missing and does not have an android:defaultValue")
      }
      val __deletedAreaIdArray : Array<String>?
      if (bundle.containsKey("deletedAreaIdArray")) {
        __deletedAreaIdArray = bundle.getStringArray("deletedAreaIdArray")
        if (__deletedAreaIdArray == null) {
          throw IllegalArgumentException("Argument \"deletedAreaIdArray\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deletedAreaIdArray\" is missing and does not have an android:defaultValue")
      }
      return ShippingAreaSelectFragmentArgs(__checkedAreaIdArray, __deletedAreaIdArray)
    }
  }
}
