/*
 * Supplies NavDirections objects for five navigation actions. Four carry only an action id, and
 * one also carries a video URL in its argument Bundle.
 */
package app.goodsedit

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

public class VideoPreviewNavDirections {
  public companion object {
    public fun toGoodsClassSelect(): NavDirections = ActionOnlyNavDirections(R.id.action_to_GoodsClassSelectFragment)

    public fun actionEditGoodsDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_EditGoodsDetailFragment)

    public fun toBrandList(): NavDirections = ActionOnlyNavDirections(R.id.action_to_BrandListFragment)

    public fun actionFourth(): NavDirections = ActionOnlyNavDirections(R.id.action_to_EditGoodsSpecFragment)

    public fun actionToVideoPreview(videoUrl: String): NavDirections =
        ActionToVideoPreviewFragment(videoUrl)
  }

  /**
   * Because this is a data class, two directions with the same URL are equal.
   */
  public data class ActionToVideoPreviewFragment(
    public val videoUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_VideoPreviewFragment

    /**
     * A fresh Bundle is built on each read, storing videoUrl under the key "videoUrl". The
     * receiving destination has to read it back under that same key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoUrl", this.videoUrl)
        return result
      }
  }
}
