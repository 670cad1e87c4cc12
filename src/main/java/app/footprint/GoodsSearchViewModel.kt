/*
 * Holds the two tab labels, the search keyword and text, and a filter flag for a goods search
 * screen, and clears the search box on request.
 */
package app.footprint

import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.StringLiveData
import app.util.ToastUtils

/**
 * 出售中/买家足迹标签页与搜索框状态
 */
class GoodsSearchViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    val statusOptions = arrayListOf("出售中", "买家足迹")
    var keyword = ""
    val searchText = StringLiveData()
    val filterState = BooleanLiveData()


    fun clearSearch(view: View) {
        // The write happens only when there is text, so observers get no extra empty update.
        if (searchText.value.isNotEmpty()) {
            searchText.value = ""
        }
        view.clearFocus()
        ToastUtils.hideKeyboard(view)
    }

}
