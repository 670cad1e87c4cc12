package com.cn.quatarel.repository.entity

import android.graphics.BitmapFactory
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import java.io.File

/**
 * One row of the chat list: who sent it (own side or the buyer), with which avatar and name, and
 * when (ms). The item type picks the row layout of ChatMsgAdapter: 11–13 own text, image, goods,
 * 14–16 the same from the other side, 20 a question, 18 a time divider.
 */
sealed class ChatMsg(
    val self: Boolean,
    val avatar: String,
    val nickname: String,
    val time: Long,
) : MultiItemEntity {

    class TextMsg(self: Boolean, avatar: String, nickname: String, time: Long, val text: String) :
        ChatMsg(self, avatar, nickname, time) {
        override val itemType get() = if (self) 11 else 14
    }

    /** index: where the picked picture stood among those sent together (-1 for a received one). */
    class ImageMsg(
        self: Boolean, avatar: String, nickname: String, time: Long,
        val thumbnailUrl: String,
        val largeUrl: String,
        val originalWidth: Int,
        val originalHeight: Int,
        val index: Int = -1,
    ) : ChatMsg(self, avatar, nickname, time) {
        /** A picture from the device, shown from its file until it is sent. */
        constructor(self: Boolean, avatar: String, nickname: String, time: Long, index: Int, file: File) :
            this(self, avatar, nickname, time, file.path, file.path,
                bounds(file).outWidth.coerceAtLeast(0), bounds(file).outHeight.coerceAtLeast(0), index)

        override val itemType get() = if (self) 12 else 15
    }

    /** A goods card; sent as the data of a custom message {"customType":"good","data":{…}}. */
    class GoodsMsg(
        self: Boolean, avatar: String, nickname: String, time: Long,
        val vendorSpuId: String,
        val vendorSkuId: String,
        val goodName: String,
        val goodImgUrl: String,
        val goodPrice: String,
    ) : ChatMsg(self, avatar, nickname, time) {
        override val itemType get() = if (self) 13 else 16
    }

    /** A question the buyer picked; a custom message {"customType":"question","data":{"question":…}}. */
    class QuestionMsg(self: Boolean, avatar: String, nickname: String, time: Long, val question: String) :
        ChatMsg(self, avatar, nickname, time) {
        override val itemType get() = 20
    }

    /** The time label between messages far apart. */
    class MiddleTimeMsg(val visibleTime: String) : ChatMsg(false, "", "", 0L) {
        override val itemType get() = 18
    }

    companion object {
        /**
         * The row for an IM message, or null for a kind the chat doesn't show (other elements,
         * custom data that isn't a goods card or a question).
         */
        fun convertTIMMessage(
            msg: V2TIMMessage,
            isMySelf: Boolean,
            avatar: String?,
            nickname: String?,
            time: Long,
        ): ChatMsg? {
            val face = avatar.orEmpty()
            val name = nickname.orEmpty()
            return when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> TextMsg(isMySelf, face, name, time, msg.textElem.text)
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    val images = msg.imageElem.imageList
                    val origin = images.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN }
                    val thumb = images.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB } ?: origin
                    val large = images.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE } ?: origin
                    ImageMsg(
                        isMySelf, face, name, time,
                        thumb?.url ?: msg.imageElem.path.orEmpty(),
                        large?.url ?: msg.imageElem.path.orEmpty(),
                        origin?.width ?: 0,
                        origin?.height ?: 0
                    )
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    val json = runCatching {
                        JsonParser.parseString(String(msg.customElem.data, Charsets.UTF_8)).asJsonObject
                    }.getOrNull() ?: return null
                    val data = json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
                    when (json.string("customType")) {
                        "good" -> GoodsMsg(
                            isMySelf, face, name, time,
                            data.string("vendorSpuId"),
                            data.string("vendorSkuId"),
                            data.string("goodName"),
                            data.string("goodImgUrl"),
                            data.string("goodPrice")
                        )
                        "question" -> QuestionMsg(isMySelf, face, name, time, data.string("question"))
                        else -> null
                    }
                }
                else -> null
            }
        }

        /** The pixel size of a picture file, read without decoding it (-1 when it isn't one). */
        private fun bounds(file: File) = BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.path, it)
        }

        private fun JsonObject.string(key: String): String =
            get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    }
}
