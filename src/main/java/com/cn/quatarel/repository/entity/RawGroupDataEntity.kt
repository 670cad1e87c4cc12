/*
 * Holds one page of group data: three counts kept as strings, a flag for whether more follows, and
 * a mutable list of groups with their members.
 */
package com.cn.quatarel.repository.entity

import androidx.annotation.Keep

data class RawGroupDataEntity(
    val waitNum: String = "",   // 待成团
    val successNum: String = "",    // 已成功
    val failNum: String = "",   // 失败
    val hasNext: Boolean = false,
    val groupList: MutableList<GroupListEntity> = mutableListOf()
) {
    /**
     * One group; status and missCount default to 0 and its member list starts empty.
     */
    @Keep
    data class GroupListEntity(
        val id: String = "",
        val status: Int = 0,
        val missCount: Int = 0,
        val groupMemberList: MutableList<GroupMemberListEntity> = mutableListOf()
    )

    /**
     * One group member; joinTime is kept as a string, unlike numeric joinType.
     */
    @Keep
    data class GroupMemberListEntity(
        val avatarUrl: String = "",
        val nickName: String = "",
        val joinTime: String = "",
        val joinType: Int = 0,
    )
}
