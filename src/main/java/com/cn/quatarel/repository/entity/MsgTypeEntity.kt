package com.cn.quatarel.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 消息类别
 */
@Parcelize
data class MsgTypeEntity(
    val icon:String="",//图标
    val name:String="",//名称
    val type:Int=0,//消息类型
    val url:String="",//跳转地址
    var unReadNum:Int=0//未读数量
):Parcelable
