/*
 * Runs a keyword search over distribution goods, paging with the same lastId cursor, and can fetch
 * a single goods detail after a 500 ms delay. Each response moves the cursor on success, advances
 * pageNum, clears refreshing and then posts the page.
 */
package app.distribution

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import com.cn.quatarel.repository.entity.DistributionGoodsEntity
import app.core.BooleanLiveData
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import kotlinx.coroutines.delay
import app.base.BaseListViewModel

class DistributionGoodsSearchViewModel(
    state: SavedStateHandle
) : BaseListViewModel(state) {

    val keywords = StringLiveData()
    val loading = BooleanLiveData()
    /** Whether the soft keyboard is up, as the screen reports it from the bottom margin. */
    val keyboardShown = BooleanLiveData()
    val goodsListLiveData = MutableLiveData<Resource<PageData<DistributionGoodsEntity>>>()
    private val _goodsDetailLiveData = MutableLiveData<Resource<DistributionGoodsEntity>>()
    val goodsDetailLiveData: LiveData<Resource<DistributionGoodsEntity>> get() = _goodsDetailLiveData

    var lastId: String? = null

    init {
        // Posts false at creation, so observers start with refreshing turned off.
        refreshing.postValue(false)
    }

    fun loadGoodsDetail(vendorSpuId: String) {
        launch {
            delay(500L)
            val req = request(
                ApiProvider.apiService.getDistributionGoodsById(
                    mapOf(
                        "spuId" to vendorSpuId
                    )
                )
            )
            _goodsDetailLiveData.postValue(req)
        }
    }

    override fun loadData() {
        launch {
            val params = mutableMapOf<String, Any?>(
                "lastId" to lastId,
            )
            // Keywords are the only filter; the value is sent even when it is empty or null.
            params["keywords"] = keywords.getValue()
            val req = requestList(
                ApiProvider.apiService.listDistributionGoods(params as Map<String, Any>)
            )
            if (req.isSuccess()) {
                lastId = req.data?.list?.lastOrNull()?.lastId
            }
            // pageNum and refreshing are updated after every response, whether it succeeded or
            // failed.
            pageNum = pageNum + 1
            refreshing.postValue(false)
            goodsListLiveData.postValue(req)
        }
    }

    override fun refresh() {
        // Clearing the cursor first makes the refreshed search start from the first page.
        lastId = null
        super.refresh()
    }

    fun clearKeywords(view: View){
        // Only the keyword value is emptied; no new search is started here.
        keywords.setValue("")
    }
}
