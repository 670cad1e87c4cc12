/*
 * Models a leave-message template as a named, described list of message items, each tagged with an
 * integer format code; the companion defines codes 1 to 8, and getTypeStr maps a code to its
 * Chinese display label.
 */
package com.cn.quatarel.repository.entity

data class LeaveMsgTemplateEntity(
    val id: String? = null,
    val name: String = "",
    val desc: String = "",
    val list: List<LeaveMsgEntity> = emptyList()
) {
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_NUMBER = 2
        const val TYPE_MOBILE = 3
        const val TYPE_ID_CARD = 4
        const val TYPE_DATE = 5
        const val TYPE_TIME = 6
        const val TYPE_IMAGE = 7
        const val TYPE_MAIL = 8

        /** 0-选择格式 1-文本格式 2-数字格式 3-手机号 4-身份证号 5-日期 6-时间 7-图片 8-邮件 */
        fun getTypeStr(type: Int) = when (type) {
            TYPE_TEXT -> "文本格式"
            TYPE_NUMBER -> "数字格式"
            TYPE_MOBILE -> "手机号"
            TYPE_ID_CARD -> "身份证号"
            TYPE_DATE -> "日期"
            TYPE_TIME -> "时间"
            TYPE_IMAGE -> "图片"
            TYPE_MAIL -> "邮件"
            else -> "选择格式"
        }
    }

    /** 留言项 */
    data class LeaveMsgEntity(
        val id: String = "",
        val title: String = "",
        val type: Int = 0,
        val require: Boolean = false,
        var multiline: Boolean? = null,
        var withDate: Boolean? = null,
        val content: String = ""
    )
}
