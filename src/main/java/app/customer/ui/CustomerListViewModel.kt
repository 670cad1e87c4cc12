/*
 * Backs a paged customer list and a single-buyer lookup, both served by the listCustomerSorts
 * endpoint. loadData builds a query from the filter fields (type, sort, source, forbid) plus the
 * lastId cursor, keeps the last id of each successful page, and posts the whole Resource to
 * customerListResult. refresh clears the cursor before handing over to the base class. loadBuyer
 * queries the same endpoint by buyerId and posts only the matching entry to buyerResult.
 */
package app.customer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.BooleanLiveData
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.ClassEntity
import com.cn.quatarel.repository.entity.CustomerListEntity

class CustomerListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    // Paging cursor: id of the last loaded customer
    var lastId: String? = null

    private val customerListLiveData = MutableLiveData<Resource<PageData<CustomerListEntity>>>()
    val customerListResult: LiveData<Resource<PageData<CustomerListEntity>>>
        get() = customerListLiveData

    private val buyerLiveData = MutableLiveData<Resource<CustomerListEntity>>()
    val buyerResult: LiveData<Resource<CustomerListEntity>>
        get() = buyerLiveData

    var forbid = false

    var type = "0"

    val sortText: StringLiveData = StringLiveData("成为客户时间")

    /**
     * Index-aligned with sortValues: the label at position i is shown for the value at the same
     * position.
     */
    val sortLabels = arrayOf("成为客户时间", "最近下单时间")

    val sortValues = arrayOf(
        "0",
        "1"
    )

    val sort: StringLiveData =
        StringLiveData("1")

    var source: List<String> = ArrayList()

    var placeholder: String = "无_无"

    val loading = BooleanLiveData(false)

    val typeList = mutableListOf(
        ClassEntity(classId = "1", name = "微信小程序"),
        ClassEntity(classId = "4", name = "微信-商家小程序"),
        ClassEntity(classId = "2", name = "H5"),
        ClassEntity(classId = "0", name = "全球好物"),
        ClassEntity(classId = "5", name = "其他")
    )

    val forbidTypes = mutableListOf(
        ClassEntity(name = "禁止购买")
    )

    fun loadBuyer(buyerId: String) {
        launch {
            requestList(
                ApiProvider.apiService.listCustomerSorts(
                    mapOf(
                        "buyerId" to buyerId
                    )
                )
            ).let {
                // The response list is searched for the entry whose buyerId equals the requested
                // one; status, message and code are kept, and data is null when no entry matches
                // or the list is absent.
                buyerLiveData.postValue(
                    Resource(
                        it.status,
                        it.message,
                        it.data?.list?.find { buyerId == it.buyerId },
                        it.code
                    )
                )
            }
        }
    }

    override fun loadData() {
        launch {
            requestList(
                ApiProvider.apiService.listCustomerSorts(
                    mapOf(
                        "type" to type,
                        "sort" to sort.value,
                        "source" to source,
                        "forbid" to forbid,
                        "lastId" to (lastId ?: ""),
                    )
                )
            ).apply {
                // The cursor advances only on success, so a failed request can be repeated with
                // the same lastId; an empty or missing list sets it back to null.
                if (isSuccess()) {
                    lastId = data?.list?.lastOrNull()?.id
                }
            }.let {
                customerListLiveData.postValue(it)
            }
        }
    }

    override fun refresh() {
        // Cleared before delegating so the next page request carries no cursor.
        lastId = null
        super.refresh()
    }
}
