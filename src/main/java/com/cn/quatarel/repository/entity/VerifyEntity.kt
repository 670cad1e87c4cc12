/*
 * Holds one verification record's fields, each defaulting to an empty string or a default nested
 * order and rights entity, plus the status value meaning complete.
 */
package com.cn.quatarel.repository.entity

/**
 * @ClassName VerifyEntity
 */
class VerifyEntity {
    val id: String = ""
    val type: String = ""
    val furtherType: String = ""
    val operatorName: String = ""
    val mobile: String = ""
    val confirmTime: String = ""
    val status: String = ""
    val cantVerifyReason: String = ""
    val num: String = ""
    val pickupOrder: RawOrderEntity = RawOrderEntity()
    val rights: VerifyRightsEntity = VerifyRightsEntity()


    companion object{
        // A string, so compare it with status as text.
        const val STATUS_COMPLETE = "1"
    }
}
