/*
 * Loads pages of optional promotion gifts that match a keyword and publishes each result through
 * giftResult. The id of the last gift received is the cursor for the next request. Every loaded
 * page is re-marked against selectedGifts, so checked flags carry across refreshes and new
 * searches. refresh and clearSearch both reset the cursor before reloading.
 */
package promotion

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import com.cn.quatarel.repository.entity.GiftInfoEntity
import app.core.BooleanLiveData
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import app.util.ToastUtils.hideKeyboard
import app.base.BaseListViewModel

class GiftSearchViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    /**
     * Paging cursor. Null means the first page and is sent as an empty string.
     */
    var lastId: String? = null
    var keywords = StringLiveData()
        private set
    val clearVisible = BooleanLiveData()
    
    var selectedGifts: MutableList<GiftInfoEntity> = arrayListOf()
    
    val status = StringLiveData()
    
    private val _giftResult = MutableLiveData<Resource<PageData<GiftInfoEntity>>>()
    val giftResult: LiveData<Resource<PageData<GiftInfoEntity>>>
        get() = _giftResult
    
    override fun loadData() {
        launch {
            val apiCall = ApiProvider.apiService.listOptionalPromotionGifts(
                mapOf(
                    "lastId" to (lastId ?: ""),
                    "keywords" to keywords.value,
                )
            )
            val result = requestList(apiCall).apply {
                if (isSuccess()) {
                    // An empty or missing list sets lastId back to null.
                    lastId = data?.list?.lastOrNull()?.id
                    // mark the gifts that are already selected
                    data?.list?.forEach { goods ->
                        goods.checked = selectedGifts.map { it.id }.contains(goods.id)
                    }
                }
            }
            _giftResult.postValue(result)
        }
    }
    
    override fun refresh() {
        lastId = null
        super.refresh()
    }
    
    /**
     * keywords is written only when it is non-empty. Focus and the keyboard are dropped before
     * refreshing, so the reload runs with an empty keyword and no cursor.
     */
    fun clearSearch(view: View) {
        if (keywords.value.isNotEmpty()) {
            keywords.value = ""
        }
        clearVisible.value = false
        view.clearFocus()
        hideKeyboard(view)
        refresh()
    }
    
}
