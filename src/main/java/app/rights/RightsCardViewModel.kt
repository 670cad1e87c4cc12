/*
 * Holds the state of one rights card, identified by cardId, which must be set before any call.
 * Fetching the card's detail fills summary fields and a grouped list that is exposed through
 * items. enable, disable, putOnShelf and takeOffline each send one request under a loading
 * indicator and, on success, reload the detail. enable and disable also re-query the card list by
 * id and new status, then post the first match as a list-update event. checkCardValid reuses the
 * detail request only to report whether it succeeded.
 */
package app.rights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.map
import app.util.formatDate
import app.util.NavigationUtils.postEvent
import app.util.toIntOrDefault
import app.util.toLongOrDefault
import app.util.ToastUtils

class RightsCardViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    //卡id
    var cardId = ""
    var type = ""
    var onShelf = false
    var consumerCount = 0
    var status = ""

    var name = ""
    var statusText = ""
    var validityText = ""
    var bgImageUrl = ""

    val slots = Array(4) { "" }

    /**
     * Header rows (true) and label/value rows (false) are appended in a fixed order: basic info,
     * then rights and gift packs, then usage settings. If data is null, the list stays empty.
     */
    fun loadDetail() {
        launch {
            refreshing.postValue(true)
            val result = request(ApiProvider.apiService.getRightsCardDetail(mapOf("id" to cardId)))
            val list = arrayListOf<GoodsGroupAdapter>()
            result.data?.let {
                type = it.type
                status = it.status
                onShelf = it.onShelf

                // Each label's characters are separated by line breaks, so it reads vertically
                // with one character per line.
                statusText = when (it.status) {
                    "1" -> "使\n用\n中"
                    "2" -> "已\n禁\n用"
                    "3" -> "已\n过\n期"
                    else -> ""
                }
                name = it.name
                validityText = when (it.validityType) {
                    "1" -> "永久有效"
                    "2" -> "领取后${it.effectiveDays}天内有效"
                    "3" -> "${it.effectiveStartTime.toLongOrDefault().formatDate()}至${
                        it.effectiveEndTime.toLongOrDefault().formatDate()
                    }"
                    else -> ""
                }
                bgImageUrl = it.bgImageUrl
                // toIntOrDefault turns a non-numeric count into the helper's default instead of
                // throwing.
                consumerCount = it.consumerCount.toIntOrDefault()
                list.add(GoodsGroupAdapter(true, "基础信息"))
                list.add(GoodsGroupAdapter(false, "卡名称", it.name))
                list.add(GoodsGroupAdapter(false, "有效期", validityText))
                list.add(GoodsGroupAdapter(false, "领取规则", it.receiveRuleDesc))
                list.add(GoodsGroupAdapter(false, "每人限领", if (it.perLimit.isEmpty()) "不限次数" else "${it.perLimit}次"))
                val rightsList = arrayListOf<GoodsGroupAdapter>()
                it.rightsList.forEach {
                    rightsList.add(
                        GoodsGroupAdapter(
                            false,
                            if (it.type == "2") "包邮权益" else it.displayName,
                            it.desc
                        )
                    )
                }
                it.giftPackList.forEach {
                    rightsList.add(GoodsGroupAdapter(false, it.name, it.desc))
                }
                // The rights header is inserted at index 0 only when at least one right or gift
                // pack exists, so a card without any shows no empty section.
                if (rightsList.isNotEmpty()) {
                    rightsList.add(0, GoodsGroupAdapter(true, "权益礼包"))
                }
                list.addAll(rightsList)
                list.add(GoodsGroupAdapter(true, "使用设置"))
                list.add(GoodsGroupAdapter(false, "客服电话", it.customerHotline))
                list.add(GoodsGroupAdapter(false, "使用须知", it.usageNotice))
            }
            // The built list is posted through result.map, so observers receive it together with
            // the request's outcome; when data was null, the posted list is empty.
            val itemResource: Resource<List<GoodsGroupAdapter>> = result.map(list)
            _items.postValue(itemResource)
            if (result.isSuccess()) {
                refreshing.postValue(false)
            }
        }
    }

    //启用
    fun enable() {
        launch {
            showLoading("正在启用")
            val result = request(ApiProvider.apiService.enableRightsCard(mapOf("id" to cardId)))
            hideLoading()
            if (result.isSuccess()) {
                // loadDetail and updateStatus each launch their own coroutine, so the detail
                // reload and the list-event request run in no set order.
                loadDetail()
                updateStatus("1")
            }
        }
    }

    //禁用
    fun disable() {
        launch {
            showLoading("正在禁用")
            val result = request(ApiProvider.apiService.disableRightsCard(mapOf("id" to cardId)))
            hideLoading()
            if (result.isSuccess()) {
                loadDetail()
                updateStatus("2")
            }
        }
    }

    //卡上架
    fun putOnShelf() {
        launch {
            showLoading("正在上架")
            val result = request(ApiProvider.apiService.turnOnRightsCard(mapOf("id" to cardId)))
            hideLoading()
            if (result.isSuccess()) {
                ToastUtils.show("上架成功")
                loadDetail()
            }
        }
    }

    //卡下架
    fun takeOffline() {
        launch {
            showLoading("正在下架")
            val result = request(ApiProvider.apiService.turnOffRightsCard(mapOf("id" to cardId)))
            hideLoading()
            if (result.isSuccess()) {
                ToastUtils.show("下架成功")
                loadDetail()
            }
        }
    }

    /**
     * Suspends rather than launching, so callers must already be in a coroutine. Only whether the
     * detail request succeeded is returned; the fetched data is discarded.
     */
    suspend fun checkCardValid(): Boolean {
        val api = ApiProvider.apiService.getRightsCardDetail(mapOf("id" to cardId))
        val resource = request(api)
        return resource.isSuccess()
    }

    //按状态重新取回该卡，通知列表刷新
    private fun updateStatus(status: String) {
        launch {
            // Only the first item of the returned page is posted, or null if the page is empty.
            val result = request(ApiProvider.apiService.listRightsCardsForPage(mapOf("id" to cardId, "status" to status)))
            if (result.isSuccess()) {
                postEvent("BUS_RIGHTS_CARD_LIST_ITEM_UPDATE", result.data?.list?.firstOrNull())
            }
        }
    }

    private val _items = MutableLiveData<Resource<List<GoodsGroupAdapter>>>()
    val items: LiveData<Resource<List<GoodsGroupAdapter>>>
        get() = _items
}
