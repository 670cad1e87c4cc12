/*
 * Carries the eight navigation arguments for editing an order's shipping address and rebuilds them
 * from a Bundle. fromBundle checks the keys one at a time in declaration order. It throws
 * IllegalArgumentException at the first key that is absent, or at the first string that is null,
 * so no partially filled instance is ever returned.
 */
package app.logistics

import android.os.Bundle
import androidx.navigation.NavArgs

data class ModifyShippingAddressFragmentArgs(
  val orderSn: String,
  val orderType: String,
  val orderLabel: String,
  val selfPickup: Boolean,
  val modified: Boolean,
  val name: String,
  val mobile: String,
  val address: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModifyShippingAddressFragmentArgs {
      // Sets the class loader before any read so the bundle's contents can be unpacked with this
      // class's loader.
      bundle.setClassLoader(ModifyShippingAddressFragmentArgs::class.java.classLoader)
      // The string arguments are declared nullable only so getString's result can be checked; each
      // null is rejected before construction.
      val __orderSn : String?
      if (bundle.containsKey("orderSn")) {
        __orderSn = bundle.getString("orderSn")
        if (__orderSn == null) {
          throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
      }
      val __orderType : String?
      if (bundle.containsKey("orderType")) {
        __orderType = bundle.getString("orderType")
        if (__orderType == null) {
          throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
      }
      val __orderLabel : String?
      if (bundle.containsKey("orderLabel")) {
        __orderLabel = bundle.getString("orderLabel")
        if (__orderLabel == null) {
          throw IllegalArgumentException("Argument \"orderLabel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderLabel\" is missing and does not have an android:defaultValue")
      }
      // Booleans are read with getBoolean, which cannot yield null, so only the presence of the
      // key is checked.
      val __selfPickup : Boolean
      if (bundle.containsKey("selfPickup")) {
        // If the key holds a non-boolean value, getBoolean yields false rather than failing.
        __selfPickup = bundle.getBoolean("selfPickup")
      } else {
        throw IllegalArgumentException("Required argument \"selfPickup\" is missing and does not have an android:defaultValue")
      }
      val __modified : Boolean
      // Same presence-only check as selfPickup: there is no default, so leaving the key out aborts
      // argument parsing.
      if (bundle.containsKey("modified")) {
        __modified = bundle.getBoolean("modified")
      } else {
        throw IllegalArgumentException("Required argument \"modified\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      // Mobile, like name and address, follows the same present-and-non-null rule as orderSn.
      val __mobile : String?
      if (bundle.containsKey("mobile")) {
        __mobile = bundle.getString("mobile")
        if (__mobile == null) {
          throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
      }
      val __address : String?
      if (bundle.containsKey("address")) {
        __address = bundle.getString("address")
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed by position, so their order must match the constructor's declared
      // order.
      return ModifyShippingAddressFragmentArgs(__orderSn, __orderType, __orderLabel, __selfPickup,
          __modified, __name, __mobile, __address)
    }
  }
}
