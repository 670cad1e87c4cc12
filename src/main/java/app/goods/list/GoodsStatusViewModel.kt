package app.goods.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util.ToastUtils

/**
 * The batch-manage page's model (GoodsBatchManageFragment), shared with its status lists
 * (GoodsListFragment): the search text, the select-all box, the status tabs and the batch
 * change of groups.
 */
class GoodsStatusViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val searchInput = MutableLiveData("")
    var searchKeyword: String? = null
    val hasUnreadMessages = BooleanLiveData()
    val selectAllState = MutableLiveData(false)
    val batchResult = MutableLiveData<Resource<Any>>()

    /** The list statuses: 1 出售中, 2 仓库中 (GoodsListFragment's statusLabel). */
    val statusTypes = listOf(1, 2)
    val statusTitleArray = listOf("出售中", "仓库中")

    /** Puts the checked goods into the chosen groups. */
    fun changeGroup(ids: List<String>, groupIds: List<String>) {
        launch {
            showLoading()
            val result = request(
                ApiProvider.apiService.addGoodsToGroup(mapOf("vendorSpuIds" to ids, "goodsGroupIds" to groupIds))
            )
            hideLoading()
            if (result.isSuccess()) {
                ToastUtils.show("修改成功")
                LiveEventBus.get("BUS_UPDATE_GOODS_LIST", String::class.java).post("")
            } else {
                ToastUtils.show(result.message.orEmpty())
            }
            batchResult.postValue(result)
        }
    }
}
