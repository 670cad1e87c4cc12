package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import app.util.DateUtils
import app.util.ToastUtils

/**
 * Adding a shop announcement: its text ([keywordLiveData], bound two-way to the input of
 * ToolbarInputBinding) and the time it is published ([titleLiveData] shows it in the time row).
 * The screen calls the members by their short names: [o] the save result, [p] the chosen time,
 * [r] save, [s] choose a time.
 */
class SearchViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val keywordLiveData = StringLiveData()

    /** The chosen publish time as shown; empty until one is chosen. */
    val titleLiveData = StringLiveData()

    /** The chosen publish time in milliseconds; 0 until one is chosen. */
    val publishTime = MutableLiveData(0L)
    private val saveResult = MutableLiveData<Resource<Any>>()

    fun o(): LiveData<Resource<Any>> = saveResult

    fun p(): Long = publishTime.value ?: 0L

    fun s(timestamp: Long) {
        publishTime.value = timestamp
        titleLiveData.value = DateUtils.formatTime(timestamp)
    }

    /** Saves the announcement; only a successful save is posted. */
    fun r() {
        if (keywordLiveData.value.isBlank()) {
            ToastUtils.show("请输入公告内容")
            return
        }
        launch {
            showLoading("正在保存")
            val params = mutableMapOf<String, Any>("content" to keywordLiveData.value)
            if (p() > 0) params["publishTime"] = p()
            val result = request(ApiProvider.apiService.addAnnouncement(params))
            hideLoading()
            if (result.isSuccess()) saveResult.postValue(result)
        }
    }
}
