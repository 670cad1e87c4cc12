package com.cn.quatarel.ui.goods.editor

import com.cn.quatarel.App
import imageviewer.ImageUploader
import media.PlaceholderConfig
import app.image.RetryView

/**
 * Gives every viewer the app context, the default placeholder and a retry view shown on error.
 */
object ImageViewerConfigurator : (ImageUploader) -> Unit {
    override fun invoke(imageViewer: ImageUploader) {
        imageViewer.setApp(App.instance)
        imageViewer.setPlaceholder(PlaceholderConfig.defaultConfig)
        imageViewer.setErrorView(RetryView(App.instance))
    }
}
