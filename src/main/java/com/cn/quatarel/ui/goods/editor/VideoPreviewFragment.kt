/*
 * Plays a video whose URL arrives as a navigation argument, using a VideoController that is
 * created on first use and laid over the whole root view. The controller outlives the view: it is
 * detached when the view is torn down and released only when the fragment itself is destroyed. A
 * recreated view therefore gets the same controller attached again.
 */
package com.cn.quatarel.ui.goods.editor

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.widget.player.VideoController
import app.databinding.AppFragmentVideoPreviewBinding
import app.goodsedit.VideoPreviewFragmentArgs
import app.goodsedit.VideoPreviewNavDirections
import app.util.navigateSafely

class VideoPreviewFragment : BaseTrackedFragment<AppFragmentVideoPreviewBinding, BaseViewModel>() {
    companion object {
        /**
         * Does nothing when the controller is null. The URL travels as the destination's argument
         * and is read back here through args.
         */
        fun navigate(toNav: NavController?, videoUrl: String) {
            toNav?.navigateSafely(VideoPreviewNavDirections.actionToVideoPreview(videoUrl))
        }
    }

    override val layoutId: Int = R.layout.app_fragment_video_preview
    override val viewModel: BaseViewModel by viewModels()

    private val videoController by lazy {
        VideoController(requireContext())
    }
    private val args: VideoPreviewFragmentArgs by navArgs()

    private fun attachController() {
        videoController.attach(
            binding.root as ViewGroup, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        attachController()
    }

    override fun loadData() {
        videoController.setVideoUrl(args.videoUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoController.release()
    }

    override fun onDestroyView() {
        videoController.detach()
        super.onDestroyView()
    }
}
