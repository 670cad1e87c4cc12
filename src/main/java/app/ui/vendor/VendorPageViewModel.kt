/*
 * Loads vendor pages by cursor: loadData sends the id of the last item seen as lastId, moves it
 * forward on success, and posts every finished result, success or not, to pages. refresh clears
 * the cursor before the inherited refresh, so the next request sends an empty lastId.
 */
package app.ui.vendor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.ApiResult
import app.core.PageData
import com.cn.quatarel.repository.entity.VendorPageEntity

class VendorPageViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    var lastId: String? = null
    private val _pages = MutableLiveData<ApiResult<PageData<VendorPageEntity>>>()
    val pages: LiveData<ApiResult<PageData<VendorPageEntity>>> get() = _pages

    override fun loadData() {
        launch {
            requestList(
                ApiProvider.apiService.listVendorPages(
                    mapOf(
                        "lastId" to (lastId ?: "")
                    )
                )
            ).apply {
                if (isSuccess()) {
                    // A successful page with no items sets lastId to null, so the following
                    // request again sends an empty lastId; a failure keeps the old cursor.
                    lastId = data?.list?.lastOrNull()?.id
                }
                _pages.postValue(this)
            }
        }
    }

    suspend fun deletePages(id: String): Boolean = request(
        ApiProvider.apiService.deleteVendorPages(
            listOf(id)
        )
    ).isSuccess()

    override fun refresh() {
        lastId = null
        super.refresh()
    }

}
