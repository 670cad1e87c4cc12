/*
 * Pages the role list with a lastId cursor and posts each page to rolesLiveData. For the first
 * page, the default roles are fetched first and placed ahead of the listed ones. reset clears the
 * cursor and reloads from the start. It also fetches one role's detail into roleLiveData, and
 * offers suspend calls to check whether a role is in use and to delete it.
 */
package app.role

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.api.ApiProvider

import app.base.BaseListViewModel

import app.core.PageData
import app.core.Resource

import com.cn.quatarel.repository.entity.RoleEntity

class RoleViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    private val _rolesLiveData = MutableLiveData<Resource<PageData<RoleEntity>>>()
    private val _roleLiveData = MutableLiveData<Resource<RoleEntity>>()
    val rolesLiveData: LiveData<Resource<PageData<RoleEntity>>> get() = _rolesLiveData
    val roleLiveData: LiveData<Resource<RoleEntity>> get() = _roleLiveData
    var lastId: String? = null

    override fun loadData() {
        launch {
            val roles = mutableListOf<RoleEntity>()
            // Only a load with a null cursor fetches default roles; if that fetch fails, it is
            // skipped and the page loads without them.
            if (lastId == null) {
                val call = ApiProvider.apiService.getDefaultRoles()
                val roleRes = request(call)
                if (roleRes.isSuccess()) {
                    roleRes.data?.let {
                        roles.addAll(it)
                    }
                }
            }
            // A null cursor is sent as an empty string.
            val params = mapOf("lastId" to (lastId ?: ""))
            val call = ApiProvider.apiService.listRolesForIndex(params)
            val resource = requestList(call)
            if (resource.isSuccess()) {
                resource.data?.let {
                    if (lastId == null) {
                        // For example, defaults [a, b] and page [c, d] give [a, b, c, d], and
                        // lastId becomes d.
                        it.list.addAll(0, roles)
                    }
                    // This is the cursor for the next page. If the page itself is empty, it takes
                    // the last prepended role's id. If everything is empty, it keeps its current
                    // value, so only a load that started from the first page restarts there.
                    lastId = it.list.lastOrNull()?.id ?: lastId
                }
            }
            // Posted whether or not the request succeeded, so observers also receive failures.
            _rolesLiveData.postValue(resource)
        }
    }

    override fun reset() {
        // The cursor is cleared before loadData runs, so the reload fetches the defaults and the
        // first page again.
        lastId = null
        super.reset()
        loadData()
    }

    fun reloadRole(id: String) {
        launch {
            val params = mapOf("id" to id)
            val call = ApiProvider.apiService.getRoleDetail(params)
            _roleLiveData.postValue(request(call))
        }
    }

    suspend fun checkRoleUsed(id: String): Boolean {
        val params = mapOf("id" to id)
        val call = ApiProvider.apiService.isRoleUsing(params)
        val result = request(call)
        // Null data reads as false, meaning not in use.
        return result.data ?: false
    }

    suspend fun deleteRole(id: String): Boolean {
        val params = mapOf("id" to id)
        return request(ApiProvider.apiService.deleteRole(params))
            .isSuccess()
    }

}
