/*
 * Holds the state of the goods search screen: the keyword, loading and keyboard flags, and the two
 * status tabs. search() sends the current keyword to the goods-change count endpoint in a
 * coroutine and posts the Resource into goodsCount. The UI reads that through getGoodsCount().
 * clearSearch() empties the keyword and dismisses the keyboard.
 */
package app.goods

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.GoodsCountEntity
import app.util.ToastUtils.hideKeyboard
import app.base.BaseViewModel

class GoodsSearchViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {

    /**
     * Matched by index with statusLabels: 1 is "出售中" and 2 is "仓库中", so both arrays must keep the
     * same length and order.
     */
    val statusIds = intArrayOf(1, 2)
    val statusLabels = arrayListOf("出售中", "仓库中")

    //关键字搜索
    private val _keyword = StringLiveData()
    val keyword: StringLiveData get() = _keyword
    //搜索结果
    private val goodsCount = MutableLiveData<Resource<GoodsCountEntity>>()
    private val _loading = BooleanLiveData()
    val loading: BooleanLiveData get() = _loading
    val keyboardVisible = BooleanLiveData()

    //取消搜索
    fun clearSearch(view: View) {
        // Writes "" only when the keyword has text, so observers aren't notified of an unchanged
        // empty value.
        if (_keyword.value.isNotEmpty()) {
            _keyword.value = ""
        }
        view.clearFocus()
        hideKeyboard(view)
    }


    //商品搜索
    fun search() {
        launch {
            // The ?: "" fallback means the request always carries a keywords entry, even when the
            // keyword is null.
            val params = mutableMapOf<String, Any>(
                "keywords" to (_keyword.value ?: "")
            )

            val result = request(ApiProvider.apiService.getGoodsChangeCount(params)
                )
            // postValue is safe to call from any thread, so the result reaches observers whichever
            // dispatcher the coroutine ran on.
            goodsCount.postValue(result)
        }
    }

    fun getGoodsCount(): LiveData<Resource<GoodsCountEntity>> = goodsCount

    companion object
}
