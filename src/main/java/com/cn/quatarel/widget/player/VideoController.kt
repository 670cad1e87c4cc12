package com.cn.quatarel.widget.player

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView

/**
 * Plays one video in a VideoView with the platform's play/pause controls. It is attached to a
 * screen's view and detached from it, and released when the screen goes.
 */
class VideoController(context: Context) {
    private val container = FrameLayout(context)
    private val videoView = VideoView(context)

    init {
        container.addView(
            videoView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        val controls = MediaController(context)
        controls.setAnchorView(videoView)
        videoView.setMediaController(controls)
        videoView.setOnPreparedListener { it.start() }
    }

    fun attach(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        detach()
        parent.addView(container, params)
    }

    fun detach() {
        (container.parent as? ViewGroup)?.removeView(container)
    }

    fun setVideoUrl(url: String) {
        videoView.setVideoURI(Uri.parse(url))
    }

    fun release() {
        videoView.stopPlayback()
    }
}
