/*
 * Turns a navigation argument Bundle into a typed argument holder for the goods share poster
 * screen, failing fast when any argument is absent. fromBundle is the only way in: it checks the
 * three keys in a fixed order and builds the data class from them.
 */
package app.imageselect

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoodsSharePosterFragmentArgs(
  val vendorSpuId: String,
  val vendorSkuId: String,
  val forMiniProgram: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GoodsSharePosterFragmentArgs {
      // Set before any read so the bundle unparcels its values with this class's loader.
      bundle.classLoader = GoodsSharePosterFragmentArgs::class.java.classLoader
      val __vendorSpuId : String?
      if (bundle.containsKey("vendorSpuId")) {
        __vendorSpuId = bundle.getString("vendorSpuId")
        if (__vendorSpuId == null) {
          throw IllegalArgumentException("Argument \"vendorSpuId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vendorSpuId\" is missing and does not have an android:defaultValue")
      }
      val __vendorSkuId : String?
      if (bundle.containsKey("vendorSkuId")) {
        __vendorSkuId = bundle.getString("vendorSkuId")
        if (__vendorSkuId == null) {
          throw IllegalArgumentException("Argument \"vendorSkuId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vendorSkuId\" is missing and does not have an android:defaultValue")
      }
      val __forMiniProgram : Boolean
      // The containsKey check is what makes this argument required, since getBoolean alone would
      // give false for an absent key; a bundle holding both ids but not this flag throws here.
      if (bundle.containsKey("forMiniProgram")) {
        __forMiniProgram = bundle.getBoolean("forMiniProgram")
      } else {
        throw IllegalArgumentException("Required argument \"forMiniProgram\" is missing and does not have an android:defaultValue")
      }
      return GoodsSharePosterFragmentArgs(__vendorSpuId, __vendorSkuId, __forMiniProgram)
    }
  }
}
