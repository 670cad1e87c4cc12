/*
 * Reads the edit-goods screen's navigation argument from a Bundle into a typed holder.
 */
package app.goodsedit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditGoodsFragmentArgs(
  public val vendorSpuId: String?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditGoodsFragmentArgs {
      // The class loader is set before reading so that the bundle's contents unparcel with this
      // app's classes.
      bundle.classLoader = EditGoodsFragmentArgs::class.java.classLoader
      val __vendorSpuId : String?
      if (bundle.containsKey("vendorSpuId")) {
        __vendorSpuId = bundle.getString("vendorSpuId")
      } else {
        throw IllegalArgumentException("Required argument \"vendorSpuId\" is missing and does not have an android:defaultValue")
      }
      return EditGoodsFragmentArgs(__vendorSpuId)
    }
  }
}
