package app.goodsedit

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

public class VideoPreviewNavDirections {
  public companion object {
    /**
     * These four actions carry no arguments.
     */
    public fun actionFirst(): NavDirections = ActionOnlyNavDirections(R.id.action_first)

    public fun actionSecond(): NavDirections = ActionOnlyNavDirections(R.id.action_second)

    public fun actionThird(): NavDirections = ActionOnlyNavDirections(R.id.action_third)

    public fun actionFourth(): NavDirections = ActionOnlyNavDirections(R.id.action_fourth)

    public fun actionToVideoPreview(videoUrl: String): NavDirections =
        ActionToVideoPreviewFragment(videoUrl)
  }

  public data class ActionToVideoPreviewFragment(
    public val videoUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_video_preview

    /**
     * Each read builds a new Bundle. The key "videoUrl" must match the argument name on the
     * destination.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoUrl", this.videoUrl)
        return result
      }
  }
}
