/*
 * Loads cash-out records page by page, filtered by a status code and a date, and publishes each
 * page's outcome through results. loadData builds the query from pageNum, status and dateSelection
 * and runs it through requestList. On success it appends one formatted date per record to dates.
 * reset empties dates before the base reset, and setting timestamp refreshes dateSelection.
 */
package app.cashout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.cashout.model.SingleSelectEntity
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import app.util.DateUtils
import com.cn.quatarel.repository.entity.CashOutRecordEntity

class CashOutRecordViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    val statusOptions = listOf(
        SingleSelectEntity("", "全部"),
        SingleSelectEntity("1", "待付款"),
        SingleSelectEntity("2", "提现成功"),
        SingleSelectEntity("-2", "提现失败")
    )

    var status = ""
    val dates = mutableListOf<String>()

    val dateSelection = StringLiveData()

    /**
     * postValue hands the new text to the main thread later, so dateSelection.value, which
     * loadData reads for the date filter, changes only after that delivery.
     */
    var timestamp: Long = 0L
    set(value) {
        field = value
        dateSelection.postValue(DateUtils.formatDate(value))
    }

    private val resultLiveData = MutableLiveData<Resource<PageData<CashOutRecordEntity>>>()

    val results: LiveData<Resource<PageData<CashOutRecordEntity>>>
    get() = resultLiveData

    override fun loadData() {
        launch {
            // The date filter is the selected date text with every hyphen turned into a dot.
            val apiCall = ApiProvider.apiService.listCashOutRecords(
                mapOf(
                    "pageNum" to pageNum,
                    "status" to status,
                    "dateStr" to dateSelection.value.replace("-", ".")
                )
            )

            val rslt = requestList(apiCall)
            if (rslt.isSuccess()) {
                rslt.data?.apply {
                    // dates is not cleared here, so across pages it holds one entry per record
                    // loaded since the last reset, in list order.
                    for (record in list) {
                        dates.add(DateUtils.formatDate(record.time))
                    }
                }
            }
            resultLiveData.postValue(rslt)
        }
    }

    override fun reset() {
        dates.clear()
        super.reset()
    }

    companion object
}
