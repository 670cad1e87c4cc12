/*
 * Holds one promotion list item, and pairs fixed tab labels with codes.
 */
package com.cn.quatarel.repository.entity

data class PromotionListEntity(
    var logo: String = "",//封面
    var title: String = "",//事件标题
    var type: Int = 1,//类别
    var tag: String = "",//标签
) {
    companion object {
        val TAB_LIST = listOf("未开始", "进行中", "已结束")
        /**
         * Codes match TAB_LIST labels by index, so both lists must change together.
         */
        val TAB_LIST_CODE = listOf(0, 1, 2)
    }
}
