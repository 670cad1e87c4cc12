/*
 * Holds the home screen's state as LiveData and plain fields, first filled from cached JSON and
 * then refreshed by four network requests. loadAllData starts the order, balance, goods-change and
 * home-page requests together; each successful result is written back to CacheStore as JSON and
 * pushed through the same update methods the cache path uses, while the balance is posted
 * directly. Every LiveData write uses postValue, so it can run from any thread.
 */
package app.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ApiProvider
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.base.BaseViewModel
import app.prefs.CacheStore
import com.cn.quatarel.repository.entity.HomeEntity
import com.cn.quatarel.repository.entity.HomeGoodsChangeEntity
import com.cn.quatarel.repository.entity.HomeOrderEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async

class HomeViewModel(state: SavedStateHandle): BaseViewModel(state) {
    val announcement = StringLiveData()
    var announcementUrl = ""

    var offShelfUrl = ""
    val toBePaidCount = StringLiveData("0")
    val toBeDeliveredCount = StringLiveData("0")
    val refundCount = StringLiveData("0")

    val amountStr = StringLiveData("0")
    val count = StringLiveData("0")
    val balance = StringLiveData("\uffe50")
    /**
     * These are plain fields, unlike the counts beside them, so observers get no notice when
     * updateOrderCounts changes them.
     */
    var amountDesc = ""
    var countDesc = ""

    val tag = StringLiveData()
    val description = StringLiveData()

    val hasAppList = BooleanLiveData()
    val hasGuideList = BooleanLiveData()

    /**
     * Carries the whole home-page result, failures included, since updateHome posts it whatever
     * its status.
     */
    private val _uiModel = MutableLiveData<Resource<HomeEntity>>()
    val uiModel: LiveData<Resource<HomeEntity>> get() = _uiModel
    private val gson = Gson()

    init {
        // Show the cached results until fresh data arrives
        try {
            val sp = CacheStore
            // If the stored JSON cannot produce an object, this throws and the later cache reads
            // are skipped; the catch only prints the error.
            updateOrderCounts(gson.fromJson(sp.getHomeOrder(),HomeOrderEntity::class.java))
            updateGoodsChange(gson.fromJson(sp.getGoodsChangeInfo(),HomeGoodsChangeEntity::class.java))

            // TypeToken keeps the generic Resource<HomeEntity> type that a class literal would
            // lose to erasure.
            val t = object : TypeToken<Resource<HomeEntity>>(){}.type
            updateHome(gson.fromJson(sp.getHomeModule(),t))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun loadAllData() {
        // All four async blocks are started here, before any await, so their requests are not made
        // one after another.
        val orderData = viewModelScope.async {
            request(ApiProvider.apiService.getHomepageOrderData()).let {
                if (it.isSuccess()) {
                    it.data?.also {
                        CacheStore.setHomeOrder(gson.toJson(it))
                        updateOrderCounts(it)
                    }
                }
            }
        }

        val balanceData = viewModelScope.async {
            request(ApiProvider.apiService.getBalance()).let {
                if (it.isSuccess()){
                    // On success with no data the balance becomes an empty string; a failure
                    // leaves the old value.
                    balance.postValue(it.data ?: "")
                }
            }
        }

        val goodsChangeData = viewModelScope.async {
            request(ApiProvider.apiService.getGoodsChangeMessage()).let {
                if (it.isSuccess()) {
                    it.data?.also {
                        CacheStore.setGoodsChangeInfo(gson.toJson(it))
                        updateGoodsChange(it)
                    }
                }
            }
        }

        val homeData = viewModelScope.async {
            request(ApiProvider.apiService.getIndexPage()).let {
                // Called before the success check so observers of uiModel also receive failed
                // results; only successes are cached.
                updateHome(it)
                if (it.isSuccess()) {
                    CacheStore.setHomeModule(gson.toJson(it))
                }
            }
        }

        // Waits for the four requests one after another
        launch{
            orderData.await()
            balanceData.await()
            goodsChangeData.await()
            homeData.await()
        }
    }

    // The value is not kept
    fun setHelpCenterUrl(helpCenterUrl: String) {
    }

    // The value is not kept
    fun setBuyServiceUrl(s:String){

    }
    private fun updateGoodsChange(info: HomeGoodsChangeEntity){
        tag.postValue(info.tag)
        description.postValue(info.description)
    }

    /**
     * Fields and flags change only for a successful result with non-null data; e.g. a failure
     * posts the resource but keeps the previous announcement and URLs.
     */
    private fun updateHome(resource: Resource<HomeEntity>) {
        resource.apply {
            if (isSuccess()) {
                val home = data
                if (home != null) {
                    announcement.postValue(home.announcement)
                    announcementUrl = home.announcementUrl

                    setHelpCenterUrl(home.helpCenterUrl)
                    setBuyServiceUrl(home.buyServiceUrl)
                    offShelfUrl = home.offShelfUrl

                    // Each flag is true only when its list holds at least one entry.
                    hasAppList.postValue(home.appList.isNotEmpty())
                    hasGuideList.postValue(home.guideList.isNotEmpty())
                }
            }
        }
        _uiModel.postValue(resource)
    }

    private fun updateOrderCounts(info: HomeOrderEntity) {
        toBePaidCount.postValue(info.toBePaidCount)
        toBeDeliveredCount.postValue(info.toBeDeliveredCount)
        refundCount.postValue(info.refundCount)
        amountStr.postValue(info.amountStr)
        count.postValue(info.count)
        amountDesc = info.amountDesc
        countDesc = info.countDesc
    }
}
