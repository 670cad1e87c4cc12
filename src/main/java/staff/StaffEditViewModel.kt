/*
 * Backs a form that creates or edits a staff account. When userId is set, loadStaff fills the form
 * fields from the detail request. loadRoles fetches the role choices once and caches them in
 * roles. save checks the inputs in order and stops at the first failure with a toast. If every
 * check passes, it sends an update when userId is set or an add otherwise, and posts the outcome
 * to saveResult.
 */
package staff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.SingleSelectEntity
import app.util.NumberUtils
import app.util.ToastUtils
import com.tanis.baselib.ui.UiStatus
import app.core.BooleanLiveData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData

class StaffEditViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    var userId: String = ""
    val usernameInput = StringLiveData()
    val fullName = StringLiveData()
    val contactInfo = StringLiveData()
    var roleId = ""
    val roleName = StringLiveData()
    val remarks = StringLiveData()
    val roles: MutableList<SingleSelectEntity> = arrayListOf()
    val userTypeFlag = BooleanLiveData()
    private val _rolesResult = MutableLiveData<Resource<Any?>>()
    private val _saveResult = MutableLiveData<Resource<Any?>>()
    val rolesResult: LiveData<Resource<Any?>>
        get() = _rolesResult
    val saveResult: LiveData<Resource<Any?>>
        get() = _saveResult

    fun loadRoles() {
        // A later call with roles already loaded posts success at once without a request, so the
        // role picker opens from the cache.
        if (roles.isNotEmpty()) {
            _rolesResult.postValue(Resource(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoading()
            val result = request(ApiProvider.apiService.listRolesForApp())
            if (result.isSuccess()) {
                result.data?.let {
                    // Roles are replaced only on a successful result that has data; a failure
                    // leaves the list as it was.
                    roles.clear()
                    it.forEach { role ->
                        roles.add(SingleSelectEntity(role.id, role.roleName))
                    }
                }
            }
            hideLoading()
            _rolesResult.postValue(ResultMapper.map(result, Any()))
        }
    }

    fun save() {
        // The account checks apply only to new staff (empty userId): the account must be non-empty
        // and pass NumberUtils.isMobile. An edit never sends username.
        if (userId.isEmpty() && usernameInput.value.isEmpty()) {
            ToastUtils.show("请输入员工账号")
            return
        }
        if (userId.isEmpty() && !NumberUtils.isMobile(usernameInput.value)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        if (fullName.value.isEmpty()) {
            ToastUtils.show("请输入姓名")
            return
        }
        // Only the minimum length is checked here, so a one-character name is rejected.
        if(fullName.value.length < 2){
            ToastUtils.show("姓名需要在2-50个字符之间")
            return
        }
        // An empty contact also fails this check, since 0 is below 2.
        if(contactInfo.value.length < 2){
            ToastUtils.show("联系方式需要在2-20个字符之间")
            return
        }
        // A role counts as chosen when roleName is non-empty; roleId is sent as it stands.
        if (roleName.value.isEmpty()) {
            ToastUtils.show("请选择角色")
            return
        }
        launch {
            showLoading("正在保存")
            val result = if(userId.isNotEmpty()) {
                request(ApiProvider.apiService.updateUser(mapOf(Pair("id", userId), Pair("fullName", fullName.value), Pair("contactInformation", contactInfo.value), Pair("roleId", roleId), Pair("remarks", remarks.value))))
            } else {
                request(ApiProvider.apiService.addUser(mapOf(Pair("username", usernameInput.value), Pair("fullName", fullName.value), Pair("contactInformation", contactInfo.value), Pair("roleId", roleId), Pair("remarks", remarks.value))))
            }
            if (result.isSuccess()) {
                ToastUtils.show("保存成功")
            }
            hideLoading()
            _saveResult.postValue(result as Resource<Any?>)
        }
    }

    fun loadStaff() {
        launch {
            val result = request(ApiProvider.apiService.getUserDetail(mapOf(Pair("id", userId))))
            if (result.isSuccess()) {
                result.data?.let {
                    usernameInput.postValue(it.username)
                    fullName.postValue(it.fullName)
                    contactInfo.postValue(it.contactInformation)
                    // roleId is a plain field and is set at once, while the other values are
                    // posted and reach observers later on the main thread.
                    roleId = it.roleId
                    roleName.postValue(it.roleName)
                    remarks.postValue(it.remarks)
                    // The flag is true only when userType is "1".
                    userTypeFlag.postValue(it.userType == "1")
                }
            }
        }
    }
}
