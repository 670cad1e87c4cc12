/*
 * Function object that sets up an ImageUploader with the application context, a Glide-backed
 * loader and a RetryView, all created from App.instance.
 */
package com.cn.quatarel.ui.goods.editor

import com.cn.quatarel.App
import imageviewer.ImageUploader
import image.GlideImageLoader
import app.image.RetryView

object ImageViewerConfigurator : (ImageUploader) -> Unit {
    override fun invoke(imageViewer: ImageUploader) {
        imageViewer.setContext(App.instance)
        imageViewer.setLoader(GlideImageLoader(App.instance))
        imageViewer.setRetryView(RetryView(App.instance))
    }
}
