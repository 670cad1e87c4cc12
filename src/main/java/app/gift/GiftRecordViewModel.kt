/*
 * Pages through the send records of one gift, optionally filtered by receive status. The id of the
 * last record received serves as the cursor for the next request. Results go to pageResult for the
 * view. Changing the filter updates its label and calls refresh, and reset drops the cursor.
 */
package app.gift

import android.animation.ArgbEvaluator
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.core.AppContextHolder
import app.base.BaseListViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GiftDataEntity
import app.core.IntLiveData
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData

class GiftRecordViewModel(handle: SavedStateHandle) : BaseListViewModel(handle) {
    val highlightSpan = ForegroundColorSpan(
        ContextCompat.getColor(
            AppContextHolder.context,
            R.color.primary
        )
    )
    val boldSpan = StyleSpan(Typeface.BOLD)
    val sizeSpan = AbsoluteSizeSpan(14, true)

    val statusLabels = arrayOf("全部", "已领取", "未领取")

    val colorEvaluator = ArgbEvaluator()

    var giftId = ""

    private var lastId: String? = null

    var receiveStatus: Int? = null
        set(value) {
            // Assigning the current value again is ignored, so the label is not reposted and no
            // reload happens. Otherwise 2 maps to the received label, 1 to the not-received label,
            // and null or any other value to the all label.
            if (field == value) {
                return
            }

            field = value
            receiveStatusLabel.postValue(
                when (value) {
                    2 -> "已领取"
                    1 -> "未领取"
                    else -> "全部"
                }
            )

            refresh()
        }

    val pageCounter = IntLiveData(1)
    val receivedCount = StringLiveData()
    val sentCount = StringLiveData()
    val loadingStatus = StringLiveData()
    val refreshStatus = StringLiveData()
    val labelText = MutableLiveData<CharSequence>()
    val detailText = MutableLiveData<CharSequence>()
    val noteText = MutableLiveData<CharSequence>()

    val pageResult = MutableLiveData<Resource<PageData<GiftDataEntity>>>()
    val receiveStatusLabel = StringLiveData("全部")

    override fun loadData() {
        launch {
            // A null cursor or filter is sent as an empty string, so the first page and the
            // unfiltered list use the same keys.
            val params = mapOf<String, Any>(
                "id" to giftId,
                "lastId" to (lastId ?: ""),
                "receiveStatus" to (receiveStatus ?: "")
            )
            val result = requestList(ApiProvider.apiService.listGiftSendRecords(params))
            // The next page starts after the last record of a page that arrived
            if (result.isSuccess()) lastId = result.data?.list?.lastOrNull()?.id
            pageResult.postValue(result)
        }
    }

    override fun reset() {
        // The cursor is cleared before the base reset, so the next loadData asks for the first
        // page.
        lastId = null
        super.reset()
    }
}
