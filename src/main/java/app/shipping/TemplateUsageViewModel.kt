package app.shipping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.GoodsEntity

class TemplateUsageViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    /**
     * Stays "" until setGoodsId is called, and loadData sends whatever value is set at that
     * moment.
     */
    private var goodsId = ""

    private val goodsLiveData = MutableLiveData<Resource<PageData<GoodsEntity>>>()
    val goods: MutableLiveData<Resource<PageData<GoodsEntity>>> = goodsLiveData
    override fun loadData() {
        launch {
            // pageNum is sent together with goodsId under the key "id".
            requestList(ApiProvider.apiService().getShippingTemplateGoodsList(mapOf("pageNum" to pageNum, "id" to goodsId))
                )
                .run(goodsLiveData::postValue)
        }
    }

    fun setGoodsId(id: String) {
        goodsId = id
    }

    fun getGoodsId() = goodsId
}
