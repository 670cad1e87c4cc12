/*
 * Holds a buyer's details plus a list of rights entries; the top-level fields default to empty
 * strings and an empty list.
 */
package com.cn.quatarel.repository.entity

data class VerifyRightsEntity(
    val id: String = "",
    val buyerName: String = "",
    val buyerAvatar: String = "",
    val buyerMobile: String = "",
    val rightsList: List<VerifyListEntity> = ArrayList(),

    val name: String = "",
    val cardName: String = "",
    val timeRangeStr: String = ""
){
    /**
     * Only verifyTimes and checked can change after creation; verifyTimes starts at 1 and checked
     * at false.
     */
    data class VerifyListEntity(
        val id: String = "",
        val name: String = "",
        val cardName: String = "",
        val timeRangeStr: String = "",
        val remainTimes: Int = 0,
        var verifyTimes: Int = 1,
        var checked: Boolean = false
    )
}
