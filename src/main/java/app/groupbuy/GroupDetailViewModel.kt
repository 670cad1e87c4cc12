/*
 * Holds the display state for the detail screen of one group-buy activity. setGroupListEntity
 * stores the entity and posts its name, time, image, product name, price and group size into
 * separate string LiveData. loadStatistics then fills the waiting, success and failure counts from
 * the server, using that entity's id as the activity id. Call setGroupListEntity first: before
 * that, the request uses a default-constructed entity. The three tab lists are matched by index,
 * and an ArgbEvaluator is exposed for the view to blend colors.
 */
package app.groupbuy

import android.animation.ArgbEvaluator
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.StringLiveData
import app.prefs.UserSession
import com.cn.quatarel.repository.entity.GroupListEntity

class GroupDetailViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    companion object {

    }

    private val argbEvaluator: ArgbEvaluator = ArgbEvaluator()

    //商品名称
    private val spuNameLiveData = StringLiveData()

    //商品图片
    private val spuImgUrlLiveData = StringLiveData()

    //活动名称
    private val activityNameLiveData = StringLiveData()

    //活动时间
    private val activityTimeLiveData = StringLiveData()

    //成团人数
    private val groupSizeLiveData = StringLiveData()

    //活动价
    private val activityPriceLiveData = StringLiveData()

    //等待中数量
    private val waitNumLiveData = StringLiveData()

    //成功数
    private val successNumLiveData = StringLiveData()

    //失败数
    private val failNumLiveData = StringLiveData()

    /**
     * This list is parallel to tabTypes: the title at index i goes with the status value at the
     * same index. Change both lists together.
     */
    private var tabTitles = listOf(
        "待成团",
        "已成团",
        "成团失败"
    )

    /**
     * These are the status values for each tab, in the same order as tabTitles.
     */
    private var tabTypes = listOf(
        0, 1, 2
    )

    /**
     * This is a default-constructed placeholder until setGroupListEntity replaces it.
     */
    private var groupListEntity = GroupListEntity()

    fun setGroupListEntity(groupListEntity: GroupListEntity) {
        this.groupListEntity = groupListEntity
        // postValue lets this method be called off the main thread. Observers receive the values
        // on a later main-thread pass, and only the latest value posted before delivery is seen.
        activityNameLiveData.postValue(groupListEntity.activityName)
        activityTimeLiveData.postValue(this.groupListEntity.activityTime)
        spuImgUrlLiveData.postValue(this.groupListEntity.spuImgUrl)
        spuNameLiveData.postValue(this.groupListEntity.spuName)
        activityPriceLiveData.postValue(this.groupListEntity.activityPrice)
        // The displayed group size is the raw groupSize string with a fixed suffix appended.
        groupSizeLiveData.postValue(this.groupListEntity.groupSize + "人团")
    }

    fun getActivityNameLiveData(): StringLiveData {
        return activityNameLiveData
    }

    fun getArgbEvaluator(): ArgbEvaluator {
        return argbEvaluator
    }

    fun getGroupListEntity(): GroupListEntity {
        return groupListEntity
    }

    fun getFailNumLiveData(): StringLiveData {
        return failNumLiveData
    }

    fun getSuccessNumLiveData(): StringLiveData {
        return successNumLiveData
    }

    fun getActivityPriceLiveData(): StringLiveData {
        return activityPriceLiveData
    }

    fun getSpuImgUrlLiveData(): StringLiveData {
        return spuImgUrlLiveData
    }

    fun getSpuNameLiveData(): StringLiveData {
        return spuNameLiveData
    }

    fun getTabTypes(): List<Int> {
        return tabTypes
    }

    fun getTabTitles(): List<String> {
        return tabTitles
    }

    fun getGroupSizeLiveData(): StringLiveData {
        return groupSizeLiveData
    }

    fun getActivityTimeLiveData(): StringLiveData {
        return activityTimeLiveData
    }

    fun getWaitNumLiveData(): StringLiveData {
        return waitNumLiveData
    }


    /**
     * 统计数据
     */
    fun loadStatistics() {
        launch {
            // This reuses the group listing request with status 0 and no lastId. Only the counter
            // fields of the response are used; the group list itself is ignored.
            val response = request(
                ApiProvider.apiService.listGroupActivityGroups(
                    mapOf(
                        "activityId" to getGroupListEntity().id,
                        "vendorId" to UserSession.getVendorId(),
                        "status" to 0
                    )
                )
            )
            // On failure or null data, the three counts keep their previous values.
            if (response.isSuccess()) {
                response.data?.let {
                    getWaitNumLiveData().postValue(it.waitNum)
                    getSuccessNumLiveData().postValue(it.successNum)
                    getFailNumLiveData().postValue(it.failNum)
                }
            }
        }

    }
}
