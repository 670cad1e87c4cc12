package com.cn.quatarel.repository.entity

/**
 * Where an image goes in object storage: bucket, domain and object name; watermarkExt is appended
 * to the url.
 */
data class ImageUploadInfoEntity(
    val domain: String = "",
    val bucketName: String = "",
    val objectName: String = "",
    val watermarkExt: String = ""
)
