/*
 * Loads the balance-flow filter options once, then fetches pages of balance flows with the chosen
 * filters. While doing so it keeps running income and expense totals for the header. loadData
 * reads the selected* lists, orderSn, the price bounds, startTime and the base class's pageNum at
 * call time, so callers set those first. Totals accumulate across pages and start again only when
 * page 1 arrives, so pages must come in order from 1 for the header to match the listed rows.
 */
package app.balance.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import com.cn.quatarel.repository.entity.BalanceDetailListEntity
import com.cn.quatarel.repository.entity.ClassEntity
import com.tanis.baselib.ui.UiStatus
import app.core.BooleanLiveData
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import app.util.DateUtils
import java.math.BigDecimal
import java.math.RoundingMode

class BalanceDetailViewModel2(state: SavedStateHandle) : BaseListViewModel(state) {

    /**
     * The setter mirrors the value into startTimeState as a formatted date. Null shows today's
     * date but leaves the field null, so loadData then sends an empty startTime.
     */
    var startTime: Long? = null
        set(value) {
            field = value
            if (value != null) startTimeState.value = DateUtils.formatDate(value)
            else startTimeState.value = DateUtils.formatDate(System.currentTimeMillis())
        }
    var lastRefreshTime: Long = System.currentTimeMillis()
    /**
     * orderSn, minPrice and maxPrice go into the list request unchanged, as empty strings when
     * unset. They are request filters, unrelated to the totals held in minPriceState and
     * maxPriceState.
     */
    var orderSn: String = ""
    var minPrice: String = ""
    var maxPrice: String = ""
    var placeholder: String = "无_无_无_无_无"

    val startTimeState = StringLiveData()
    val loading = BooleanLiveData(false)
    val minPriceState = StringLiveData("0")
    val maxPriceState = StringLiveData("0")
    /**
     * These option lists are filled by loadFilters. The selected* lists below hold plain string
     * codes that the caller edits and that every loadData call sends as they stand.
     */
    val tradeTypes = mutableListOf<ClassEntity>()
    val transactionTypes = mutableListOf<ClassEntity>()
    val orderTypes = mutableListOf<ClassEntity>()
    val selectedTradeTypes = mutableListOf<String>()
    val selectedTransactionTypes = mutableListOf<String>()
    val selectedOrderTypes = mutableListOf<String>()
    private val _filterResult = MutableLiveData<Resource<Any>>()
    val filterResult: LiveData<Resource<Any>>
        get() = _filterResult
    private val _listResult = MutableLiveData<Resource<PageData<BalanceDetailListEntity>>>()
    val listResult: LiveData<Resource<PageData<BalanceDetailListEntity>>>
        get() = _listResult

    fun loadFilters() {
        // Once trade types are present no request is made; an empty trade list from the server
        // means every call asks again.
        if (tradeTypes.isNotEmpty()) return

        launch {
            val resp = request(
                ApiProvider.apiService.getBalanceFlowQueryCondition()
            )
            // SUCCESS is posted even when data is null, in which case the option lists keep their
            // previous contents.
            if (resp.isSuccess()) {
                val data = resp.data
                if (data != null) {
                    // Each list is cleared before adding, so it mirrors only the latest response.
                    tradeTypes.clear()
                    tradeTypes.addAll(data.tradeTypeList)
                    transactionTypes.clear()
                    transactionTypes.addAll(data.transactionTypeList)
                    orderTypes.clear()
                    orderTypes.addAll(data.orderTypeList)
                }
                _filterResult.postValue(Resource(UiStatus.SUCCESS, "", Any(), "0000"))
            } else {
                _filterResult.postValue(Resource(UiStatus.FAILED, "", Any(), "1000"))
            }
        }
    }

    private var income = BigDecimal.ZERO
    private var expense = BigDecimal.ZERO

    /**
     * The header's 收入 / 支出 (minPriceState / maxPriceState): the sums of the flows listed for the
     * period and filters, income (transaction type "1") and expense apart; a first page starts them
     * again.
     */
    private fun sumIncomeAndExpense(page: PageData<BalanceDetailListEntity>) {
        if (page.pageNum == 1) {
            income = BigDecimal.ZERO
            expense = BigDecimal.ZERO
        }
        page.list.forEach {
            // Only digits and dots are kept, so "-1,234.50" becomes 1234.50 and any sign is
            // dropped. Text that still fails to parse, such as "1.2.3", counts as zero.
            val amount = it.payAmountStr.filter { c -> c.isDigit() || c == '.' }.toBigDecimalOrNull() ?: BigDecimal.ZERO
            // Only type "1" counts as income; every other type, including empty, adds to expense.
            if (it.transactionType == "1") income += amount else expense += amount
        }
        // The totals are rounded half-up to two places, so 10.005 shows as "10.01"; toPlainString
        // keeps the text out of exponent form.
        minPriceState.postValue(income.setScale(2, RoundingMode.HALF_UP).toPlainString())
        maxPriceState.postValue(expense.setScale(2, RoundingMode.HALF_UP).toPlainString())
    }

    override fun loadData() {
        launch {
            val resp = requestList(
                ApiProvider.apiService.listBalanceFlows(
                    mapOf(
                        "pageNum" to pageNum,
                        "startTime" to (startTime ?: ""),
                        "orderSn" to orderSn,
                        "orderTypeList" to selectedOrderTypes,
                        "tradeTypeList" to selectedTradeTypes,
                        "transactionTypeList" to selectedTransactionTypes,
                        "minPrice" to minPrice,
                        "maxPrice" to maxPrice
                    )
                )
            )
            // Totals change only on a successful response with data, but the response is posted
            // either way, so observers also see failures.
            if (resp.isSuccess()) resp.data?.let { sumIncomeAndExpense(it) }
            _listResult.postValue(resp)
        }
    }
}
