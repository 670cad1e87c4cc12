/*
 * Callback that accepts an ImageUploadEntity and discards it, for callers that require a consumer.
 */
package com.cn.quatarel.ui.goods.editor

import com.cn.quatarel.ui.adapter.ImageUploadEntity

object ImageUploadConsumer : (ImageUploadEntity) -> Unit {
    override fun invoke(img: ImageUploadEntity) {
        // 空实现，不做任何处理
    }
}
