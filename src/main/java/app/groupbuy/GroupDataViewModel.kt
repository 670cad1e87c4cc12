/*
 * Loads one page at a time of the groups in a group-buy activity and publishes each page through a
 * LiveData. Each group is turned into a header row followed by one row per member. Paging uses a
 * cursor: after a successful load, lastId holds the id of the last group returned, and the next
 * request sends that id. refresh clears the cursor before the base class reloads. activityId and
 * status are read into every request, so they must be set before loadData runs.
 */
package app.groupbuy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.prefs.UserSession
import com.cn.quatarel.repository.entity.GroupDataItemEntity
import com.cn.quatarel.repository.entity.RawGroupDataEntity

class GroupDataViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    private val groupsLiveData = MutableLiveData<Resource<PageData<GroupDataItemEntity>>>()
    /**
     * Sent as the activity filter. The default is empty until setActivityId is called.
     */
    private var activityId = ""
    /**
     * Paging cursor. Null means the first page is wanted.
     */
    private var lastId: String? = null
    private var status = 0
    fun getGroupsLiveData(): LiveData<Resource<PageData<GroupDataItemEntity>>> {
        return groupsLiveData
    }

    fun getStatus(): Int {
        return status
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    fun getActivityId(): String {
        return activityId
    }

    fun setActivityId(activityId: String) {
        this.activityId = activityId
    }

    fun getLastId(): String? {
        return lastId
    }

    fun setLastId(lastId: String?) {
        this.lastId = lastId
    }


    /**
     * Each group adds one head item and then one content item per member, and each content item
     * also keeps its group. For example, groups with 3 and 0 members give 5 items: head, content,
     * content, content, head. An empty input gives an empty list.
     */
    fun toGroupItems(list: List<RawGroupDataEntity.GroupListEntity>): List<GroupDataItemEntity> {
        val items = mutableListOf<GroupDataItemEntity>()
        list.forEach {
            val childItems = mutableListOf<GroupDataItemEntity>()
            childItems.add(GroupDataItemEntity.DataItemHead(it))
            it.groupMemberList.forEach { item ->
                childItems.add(GroupDataItemEntity.DataItemContent(it, item))
            }
            items.addAll(childItems)
        }
        return items
    }

    override fun loadData() {
        launch {
            val response = request(
                ApiProvider.apiService.listGroupActivityGroups(
                    mapOf(
                        "activityId" to getActivityId(),
                        "vendorId" to UserSession.getVendorId(),
                        "status" to status,
                        "lastId" to getLastId()
                    )
                )
            )
            if (response.isSuccess()) {
                // The cursor moves only on success, so a failed load leaves it unchanged and the
                // next call asks for the same page again. An empty group list sets it to null.
                setLastId(response.data?.groupList?.lastOrNull()?.id)
            }
            val data = response.data
            // Every call builds a page, whether or not it succeeded, so observers always receive
            // the status, message and code with it.
            val pageData: PageData<GroupDataItemEntity> = if (data != null) {
                PageData(
                    pageNum,
                    data.hasNext,
                    toGroupItems(data.groupList).toMutableList()
                )
            } else {
                // Missing data becomes an empty page with hasNext false, so the list stops asking
                // for more.
                PageData(pageNum, false, ArrayList())
            }
            // pageNum advances after every call, including failed ones.
            pageNum += 1
            groupsLiveData.postValue(
                Resource(
                    response.status,
                    response.message,
                    pageData,
                    response.code
                )
            )
        }
    }


    override fun refresh() {
        // The cursor is cleared before the base refresh so that the reload does not start after
        // the last id of the old list.
        setLastId(null)
        super.refresh()
    }
}
