package com.cn.quatarel.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 快捷回复实体
 */
@Parcelize
data class QuickReplyEntity(
    val id: String? = null,
    val content: String? = null
) : Parcelable
