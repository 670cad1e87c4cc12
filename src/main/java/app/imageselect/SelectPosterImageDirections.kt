/*
 * Builds the navigation action that opens the poster image selection screen, carrying the selected
 * positions and the full image list.
 */
package app.imageselect

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class SelectPosterImageDirections private constructor() {
  private data class ActionToSelectPosterImageFragment(
    val selectedImagePositionList: IntArray,
    val allImageList: Array<String>
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_to_SelectPosterImageFragment

    /**
     * A new Bundle is built on each read from the two stored arrays.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putIntArray("selectedImagePositionList", this.selectedImagePositionList)
      result.putStringArray("allImageList", this.allImageList)
      return result
    }
  }

  companion object {
    fun actionToSelectPosterImageFragment(selectedImagePositionList: IntArray, allImageList:
        Array<String>): NavDirections = ActionToSelectPosterImageFragment(selectedImagePositionList,
        allImageList)
  }
}
