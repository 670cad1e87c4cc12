/*
 * Holds the refund status filter and two streams: page results for the whole list and single
 * refunds reloaded by refundSn. loadData is driven by BaseListViewModel paging and requests the
 * current pageNum filtered by status. loadItem queries the same endpoint by refundSn at page 1 and
 * posts the first match. setStatus must be called before the first load for the filter to apply.
 */
package app.aftersale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.AfterSaleEntity
import com.tanis.baselib.ui.UiStatus

class RefundListViewModel(stateHandle: SavedStateHandle): BaseListViewModel(stateHandle) {

    private val listData = MutableLiveData<Resource<PageData<AfterSaleEntity>>>()
    private val itemData = MutableLiveData<Resource<AfterSaleEntity>>()
    /**
     * Stays null until setStatus is called and is then sent as an empty string.
     */
    private var status: String? = null

    fun getStatus() = status

    fun setStatus(status: String?) {
        this.status = status
    }

    fun getListLiveData(): LiveData<Resource<PageData<AfterSaleEntity>>> = listData

    fun getItemLiveData(): LiveData<Resource<AfterSaleEntity>> = itemData

    fun loadItem(refundSn: String) {
        launch {
            val result = request(
                ApiProvider.apiService.listRefunds(
                    mapOf(
                        "refundSn" to refundSn,
                        "pageNum" to 1
                    )
                )
            )
            // A failed or empty reply posts nothing, so the fragment keeps the old row.
            if (result.isSuccess()) {
                // Only the first entry of the filtered page is used as the reloaded refund.
                result.data?.list?.firstOrNull()?.run {
                    itemData.postValue(
                        Resource(
                            UiStatus.SUCCESS,
                            "",
                            this
                        )
                    )
                }
            }
        }
    }

    override fun loadData() {
        launch {
            // The raw response goes to requestList, which builds the page Resource, instead of
            // going through request as in loadItem.
            val response = ApiProvider.apiService.listRefunds(
                mapOf(
                    "status" to status.orEmpty(),
                    "pageNum" to pageNum
                )
            )
            listData.postValue(
                requestList(
                    response
                )
            )
        }
    }
}
