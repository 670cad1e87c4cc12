/*
 * Each call returns a new viewer from kdImageViewer, set up by ImageViewerConfigurator.
 */
package com.cn.quatarel.ui.goods.editor

import imageviewer.ImageUploader
import imageviewer.kdImageViewer

object ImageViewerProvider : () -> ImageUploader {
    override fun invoke(): ImageUploader {
        return kdImageViewer(ImageViewerConfigurator)
    }
}
