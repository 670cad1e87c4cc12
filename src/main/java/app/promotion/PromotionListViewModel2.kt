/*
 * Holds the filters, paging cursor and cross-page selection for a goods list used to build a
 * promotion. loadData sends lastId, keyword, type and labels to the list request, marks rows
 * already in selectedGoods as checked, moves lastId on success and posts the page to results.
 * setItemsSelected and updateAllSelected keep selectedGoods and the allSelected flag in step with
 * the rows on screen. clearSearch and reset drop the cursor, so the next load starts from the
 * first page.
 */
package app.promotion

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.util.ToastUtils.hideKeyboard
import com.cn.quatarel.repository.entity.PromotionEntity
import app.core.BooleanLiveData
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData

class PromotionListViewModel2(state: SavedStateHandle) : BaseListViewModel(state) {
    // Some modes preset the type filter and/or label filters
    var promotionType: Int = 0
        set(value) {
            field = value
            // Modes 2, 3, 6 and 9 preset type "1". Mode 5 presets type "1" and label "1". Mode 7
            // adds labels "1" and "3" but leaves type as it is. Any other value changes neither.
            when (value) {
                2, 3, 6, 9 -> type = "1"
                5, 7 -> labels.apply {
                    if (value == 7) {
                        add("1")
                        add("3")
                    } else {
                        type = "1"
                        add("1")
                    }
                }
            }
        }
    var allChecked = false

    /** One goods only (single SPU) is chosen, as the calling form asks. */
    val singleChoice = BooleanLiveData()

    /** One specification (SKU) of the goods only. */
    var singleSpec = false
    var selectAll = BooleanLiveData()
        private set

    var lastId: String? = null
    var keyword = StringLiveData()
        private set
    val searchActive = BooleanLiveData()
    var type = ""
        private set
    private val labels = mutableSetOf<String>()
    var allSelected = BooleanLiveData()
        private set
    var selectedGoods = mutableListOf<PromotionEntity>()
        private set
    private val _results = MutableLiveData<Resource<PageData<PromotionEntity>>>()
    val results: LiveData<Resource<PageData<PromotionEntity>>>
        get() = _results

    override fun loadData() {
        launch {
            val result = requestList(ApiProvider.apiService.listGoodsForPromotion(mapOf(Pair("lastId", lastId ?: ""), Pair("keyword", keyword.value), Pair("type", type), Pair("labels", labels))))
            // Marks are reapplied only while selectAll is false, so rows on a new page show goods
            // picked on earlier pages as checked.
            if (!selectAll.value) {
                var count = 0
                result.data?.list?.forEach { entity ->
                    selectedGoods.forEach {
                        if (entity.vendorSpuId == it.vendorSpuId) {
                            count++
                            entity.checked = true
                        }
                    }
                }
            }
            if (result.isSuccess()) {
                // The last row's lastId becomes the cursor for the next page; a failed request
                // keeps the old cursor.
                lastId = result?.data?.list?.lastOrNull()?.lastId
            }
            _results.postValue(result)
        }
    }

    override fun reset() {
        // Dropping the cursor before the base reset makes the following load start from the first
        // page.
        lastId = null
        super.reset()
    }

    fun setItemsSelected(list: List<PromotionEntity>) {
        // The flag is flipped first and then decides the direction: true checks and adds every
        // allowed row, false unchecks every row and removes its vendorSpuId from selectedGoods.
        allSelected.value = !allSelected.value
        list.forEach { entity ->
            if (allSelected.value) {
                // In mode 4, items whose promotionTypes contain 1 or 6 are never selected. Nor are
                // the pre-sale goods that a tap refuses: any pre-sale in mode 5, a deposit pre-sale
                // ("2") in modes 1, 4 and 6.
                // Skipping rows that are already checked keeps duplicates out of selectedGoods.
                if ((!(promotionType == 4 && (entity.promotionTypes.contains(1) || entity.promotionTypes.contains(6)))) && (!entity.checked)
                    && !(promotionType == 5 && entity.preSaleType != "0")
                    && !((promotionType == 4 || promotionType == 1 || promotionType == 6) && entity.preSaleType == "2")) {
                    entity.checked = true
                    selectedGoods.add(entity)
                }
            } else {
                entity.checked = false
                selectedGoods.run {
                    // An explicit iterator lets matching entries be removed during the walk, which
                    // forEach cannot do without a concurrent-modification error.
                    val iterator = iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (entity.vendorSpuId == item.vendorSpuId) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
    }

    fun clearSearch(view: View) {
        if (keyword.value.isNotEmpty()) {
            keyword.value = ""
        }
        searchActive.value = false
        view.clearFocus()
        hideKeyboard(view)
        // reset also clears lastId, so the next request carries neither the old keyword nor the
        // old cursor.
        reset()
    }

    fun updateAllSelected(list: List<PromotionEntity>) {
        var count = 0
        list.forEach { entity ->
            selectedGoods.forEach { selected ->
                if (entity.vendorSpuId == selected.vendorSpuId) {
                    count++
                }
            }
        }
        // Counts rows whose vendorSpuId appears in selectedGoods. With 3 rows all selected the
        // count is 3 and the flag is true; with one row missing it is 2 and the flag is false. An
        // empty list gives 0 == 0, so the flag becomes true.
        allSelected.value = count == list.size
    }


}
