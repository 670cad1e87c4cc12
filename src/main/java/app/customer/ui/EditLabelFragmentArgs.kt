/*
 * Carries the already picked labels and an optional buyer id into the label-editing screen.
 * fromBundle rebuilds it from a navigation Bundle. Both keys must be present, and only buyerId may
 * hold null.
 */
package app.customer.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.LabelEntity

data class EditLabelFragmentArgs(
  val selectedLabelList: Array<LabelEntity>,
  val buyerId: String?
) : NavArgs {
  /**
   * Arrays print an identity hash by default, so contentToString is used to list each label
   * instead.
   */
  override fun toString(): String {
    return "EditLabelFragmentArgs(selectedLabelList=" +
        "${selectedLabelList.contentToString()}, buyerId=$buyerId" + ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditLabelFragmentArgs {
      // The class loader is set first so the Bundle can unparcel LabelEntity objects.
      bundle.classLoader = EditLabelFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("selectedLabelList")) {
        throw IllegalArgumentException(
                "Required argument \"selectedLabelList\" is missing and does not have an android:defaultValue")
      }
      val selectedLabelList : Array<LabelEntity>?
      selectedLabelList = bundle.getParcelableArray("selectedLabelList")?.map {
        it as LabelEntity}?.toTypedArray()
      if (selectedLabelList == null) {
        throw IllegalArgumentException(
                "Argument \"selectedLabelList\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("buyerId")) {
        throw IllegalArgumentException(
                "Required argument \"buyerId\" is missing and does not have an android:defaultValue")
      }
      // Unlike selectedLabelList, a present but null buyerId is accepted and passed through.
      val buyerId : String?
      buyerId = bundle.getString("buyerId")
      return EditLabelFragmentArgs(selectedLabelList, buyerId)			
    }
  }
}
