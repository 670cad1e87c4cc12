/*
 * Represents group detail data as list rows for a multi-type adapter. A DataItemHead carries a
 * group's id, status and remaining-member count, and each DataItemContent carries one member's
 * avatar, nickname, join time and join type. Each subclass sets type in its init block, and
 * itemType reports that value so the adapter can choose a layout.
 */
package com.cn.quatarel.repository.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/***************************************************************************
 * 拼团列表详情数据分组后的实体
 **************************************************************************/
sealed class GroupDataItemEntity(e: RawGroupDataEntity.GroupListEntity) : MultiItemEntity {
    companion object {

        /**
         * 团详情头类型
         */
        const val TYPE_GROUP_DATA_HEAD = 0

        /**
         * 团详情内容类型
         */
        const val TYPE_GROUP_DATA_CONTENT = 1
    }


    //类型
    var type = TYPE_GROUP_DATA_HEAD

    /**
     * Reads type on every call, so assigning type after construction changes the layout the
     * adapter picks.
     */
    override val itemType
        get() = this.type

    /**
     * 团列表头
     */
    class DataItemHead(e: RawGroupDataEntity.GroupListEntity) : GroupDataItemEntity(e){
        //团id
        val id = e.id
        //团状态
        val status = e.status
        //剩余拼团人数
        val missCount = e.missCount

        init {
            type = TYPE_GROUP_DATA_HEAD
        }
    }

    /**
     * 团列表内容
     */
    class DataItemContent(e: RawGroupDataEntity.GroupListEntity,entity : RawGroupDataEntity.GroupMemberListEntity) : GroupDataItemEntity(e){
        //用户头像
        val avatarUrl = entity.avatarUrl
        //昵称
        val nickName = entity.nickName
        //申请加入拼团时间
        val joinTime = entity.joinTime
        //参团方式
        val joinType = entity.joinType

        init {
            type = TYPE_GROUP_DATA_CONTENT
        }
    }

}
