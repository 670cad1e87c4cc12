/*
 * Backs the add/edit form for one role. loadRole fills name, description and menu ids from the
 * role detail. saveRole validates the form and then calls update when roleId is set, or add when
 * it is empty. Assigning menuIdList, whether from loadRole or from the permission picker, keeps
 * menuStatus showing whether anything is chosen. Each save outcome is posted to resultLiveData.
 */
package app.role

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.RoleEntity

/**
 * 描述: 角色编辑
 */
class RoleEditViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var roleId = ""
    val roleName = StringLiveData()
    val description = StringLiveData()
    val menuStatus = StringLiveData("未选择")
    var menuIdList = listOf<String>()
        set(value) {
            field = value
            // Any empty list shows 未选择, and any non-empty list shows 已选择.
            menuStatus.value = if (value.isEmpty()) "未选择" else "已选择"
        }

    /**
     * 请求结果
     */
    private val _resultLiveData = MutableLiveData<Resource<Any?>>()
    /**
     * Observers get a read-only view, so only this class posts results.
     */
    val resultLiveData: LiveData<Resource<Any?>> get() = _resultLiveData

    /**
     * 加载数据
     */
    fun loadRole() {
        launch {
            val resource = request(ApiProvider.apiService.getRoleDetail(mapOf("id" to roleId)))
            if (resource.isSuccess()) {
                // 角色名
                (resource.data as RoleEntity?)?.let {
                    roleName.postValue(it.roleName)
                    description.postValue(it.description)
                    menuIdList = it.menuIdList
                }
            }
        }
    }

    /**
     * 保存
     */
    fun saveRole() {
        // The checks run in order and stop at the first failure with a toast, so no request is
        // sent and nothing is posted to resultLiveData.
        if (roleName.value.isEmpty()) {
            ToastUtils.show("请输入角色名")
            return
        }
        if (roleName.value.length < 2) {
            ToastUtils.show("角色名需要在2-20个字符之间")
            return
        }
        if (description.value.isEmpty()) {
            ToastUtils.show("请输入角色描述")
            return
        }
        if (description.value.length < 2) {
            ToastUtils.show("角色描述需要在2-50个字符之间")
            return
        }
        if (menuIdList.isEmpty()) {
            ToastUtils.show("请选择权限")
            return
        }
        launch {
            showLoading("正在保存")
            // A non-empty roleId means an existing role: the update body includes the id, while
            // the add body omits it.
            val resource = if (roleId.isNotEmpty()) request(
                ApiProvider.apiService.updateRole(
                    mapOf(
                        "id" to roleId,
                        "roleName" to roleName.value,
                        "description" to description.value,
                        "menuIdList" to menuIdList
                    )
                )
            ) else request(
                ApiProvider.apiService.addRole(
                    mapOf(
                        "roleName" to roleName.value,
                        "description" to description.value,
                        "menuIdList" to menuIdList
                    )
                )
            )
            if (resource.isSuccess()) {
                ToastUtils.show("保存成功")
            }
            // The loading dialog is hidden after both success and failure. The resource is then
            // posted whatever its status, so observers also see failures.
            hideLoading()
            _resultLiveData.postValue(resource as Resource<Any?>)
        }
    }
}
