/*
 * Reads the usage-list screen's single argument back out of a Bundle and rejects it when the key
 * is absent or holds null.
 */
package app.shipping

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ShippingTemplateUsageListFragmentArgs(
  public val templateId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShippingTemplateUsageListFragmentArgs {
      bundle.setClassLoader(ShippingTemplateUsageListFragmentArgs::class.java.classLoader)
      val __templateId : String?
      if (bundle.containsKey("templateId")) {
        __templateId = bundle.getString("templateId")
        // Checking containsKey alone is not enough, because a key mapped to null also throws. As a
        // result, templateId is never null.
        if (__templateId == null) {
          throw IllegalArgumentException("Argument \"templateId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
      }
      return ShippingTemplateUsageListFragmentArgs(__templateId)
    }
  }
}
