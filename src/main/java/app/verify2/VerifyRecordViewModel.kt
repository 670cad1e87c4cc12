/*
 * Loads verification records for the list screen, one request per page, filtered by record type
 * and, when a day is picked, by a one-day time window. Each returned entity becomes an operator
 * row, followed by goods rows for type "1" or a count row for type "2". The flattened list is
 * posted together with a summary of the entity count.
 */
package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.util.formatDate
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import app.core.map

/**
 * 核销记录列表
 */
class VerifyRecordViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    /**
     * 0 means no day is picked, so the request leaves out the time window.
     */
    var selectedTime: Long = 0L
        private set
    var recordType = "1"
    val summaryText = StringLiveData()
    val dateText = StringLiveData("全部")
    private val _records = MutableLiveData<Resource<PageData<VerifyListItem>>>()
    val records: LiveData<Resource<PageData<VerifyListItem>>>
        get() = _records

    fun updateSelectedTime(time: Long) {
        selectedTime = time
        dateText.postValue(time.formatDate())
    }

    override fun loadData() {
        launch {
            val list = mutableListOf<VerifyListItem>()
            val result = request(ApiProvider.apiService.listVerifications(
                if (selectedTime == 0L) buildRequestParams("type" to recordType)
                else buildRequestParams(
                    "type" to recordType,
                    "startTime" to selectedTime,
                    "endTime" to selectedTime + 24 * 60 * 60 * 1000
                )
            ))
            result.data?.list?.forEach { entity ->
                list.add(VerifyListItem.factory.createOperatorItem(entity))
                when (recordType) {
                    "1" -> list.addAll(VerifyListItem.factory.createGoodsItems(entity))
                    "2" -> list.add(VerifyListItem.factory.createCountItem(entity))
                }
            }
            // The summary counts entities, not rows, and is only updated on success. For example,
            // 3 entities of type "2" give 6 rows but the text "共核销3笔".
            if (result.isSuccess()) {
                summaryText.postValue("共核销${result.data?.list?.size ?: 0}笔")
            }
            // The more-pages flag comes from hasMore and falls back to false when data is missing.
            _records.postValue(
                result.map(
                    PageData(pageNum, result.data?.hasMore ?: false,
                        list,
                    )
                )
            )
        }
    }
}
