package com.cn.quatarel.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A common question with its answer; use marks it as shown to buyers. id is null for a question
 * not saved yet. Parcelable: it travels as the edit screen's navigation argument.
 */
@Parcelize
data class UsualQuestionEntity(
    val id: String? = null,
    val question: String = "",
    val answer: String = "",
    var use: Boolean = false
) : Parcelable
