/*
 * Collects the inputs for creating a shop, checks them, and sends them to the vendor registration
 * endpoint. On success it stores the returned token, then loads the base user info and the
 * permission codes. It then saves the user, swaps the analytics identity and connects IM, and
 * reports the outcome through submitResult. The region list starts loading when the object is
 * built and retries until it succeeds; categories load only when asked, and createResult signals
 * that. The UI must set the plain var fields before calling createStore, which reads them all at
 * that moment.
 */
package account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.login2
import app.analytics.logout2
import app.api.ApiProvider
import app.base.BaseViewModel
import app.chat.ForegroundMonitor
import app.cashout.model.PermissionUtils
import app.prefs.UserSession
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.ClassEntity
import com.cn.quatarel.repository.entity.RegionEntity
import com.cn.quatarel.repository.entity.UserEntity
import com.tanis.baselib.ui.UiStatus
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import kotlinx.coroutines.delay

/**
 * 创建店铺 ViewModel
 * 实现功能：
 * 1. 收集创建店铺的注册参数（密码、店铺名称、分类、地区、邀请码等）
 * 2. 加载店铺分类（categoryList）和地区列表（regionList）供用户选择
 * 3. 提交注册请求（registerMobile / registerEmail），根据注册类型区分
 * 4. 注册成功后通过 userInfo → vendorInfo 拉取用户与店铺权限数据
 * 5. 建立 IM 连接（ForegroundMonitor），完成后通过 submitResult 通知结果
 */
class ShopCreateViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {
    //登录密码
    var password: String = ""
    //验证码
    var verifyCode: String = ""
    //邮箱
    var email: String = ""
    //手机号
    var mobile: String = ""
    //同意协议
    val agreementRead: BooleanLiveData = BooleanLiveData()
    //店铺名称
    val shopName: StringLiveData = StringLiveData()
    //详细地址
    val addressDetail = StringLiveData()
    //地区
    var region: String = ""
    //国家
    var countryId: String = ""
    //省
    var provinceId: String = ""
    //城市
    var cityId: String = ""
    //是否同意协议（默认未同意）
    val agreeChecked = BooleanLiveData(false)
    //选中的分类
    val selectedCategory = MutableLiveData<ClassEntity>()
    //邀请码
    val invitationCode = StringLiveData()
    /**
     * Only loadCategories posts this, always as SUCCESS with a placeholder Any, so it marks that
     * loading finished, not that it worked.
     */
    private val _createResult = MutableLiveData<Resource<Any>>()
    val createResult: LiveData<Resource<Any>> get() = _createResult
    /**
     * Keeps its previous value when the category request fails.
     */
    var categories: List<ClassEntity> = emptyList()
    /**
     * 地区(城市)列表
     */
    var regions: List<RegionEntity> = emptyList()
    /**
     * Carries the final registration outcome: FAILED when user info or permissions cannot be
     * loaded, SUCCESS once the IM step reports back.
     */
    private val _submitResult = MutableLiveData<Resource<Any>>()
    val submitResult: LiveData<Resource<Any>> get() = _submitResult

    /**
     * Regions stay empty until the first successful response, so a region picker opened early has
     * nothing to show.
     */
    init {
        loadRegions()
    }


    /**
     * 提交创建店铺请求。
     *
     * 校验流程：
     * 1. 店铺名称不能为空
     * 2. 必须选择主营地区
     * 3. 店铺名称长度不少于 2 个字符
     * 4. 必须选择分类
     * 5. 必须同意协议
     * 6. 校验通过后根据是否为邮箱注册调用 registerByMobile 或 registerByEmail
     */
    fun createStore() {
        // The trim happens before both blank and length checks, so "  a " becomes "a" and fails
        // the two-character minimum.
        val name = shopName.value.trim()
        // Null when nothing is selected; the isNullOrBlank check below rejects that case.
        val categoryId = selectedCategory.value?.code
        val code = invitationCode.value.trim()

        if (name.isBlank()) {
            ToastUtils.show("请输入店铺名称")
            return
        }
        if (region.isEmpty()) {
            ToastUtils.show("请选择主营地区")
            return
        }
        // 校验店铺名称格式
        if (name.length < 2) {
            ToastUtils.show("店铺名称长度需要在2-30个字符之间")
            return
        }
        if (categoryId.isNullOrBlank()) {
            ToastUtils.show("请选择主营类目")
            return
        }
        // Passes if either flag is true, e.g. agreementRead false with agreeChecked true still
        // proceeds.
        if (!agreementRead.value && !agreeChecked.value) {
            ToastUtils.show("请先阅读并勾选协议")
            return
        }
        // Validation runs synchronously and returns early with a toast; only the network chain
        // runs in the coroutine, and each outcome branch below hides the loading shown here.
        launch {
            showLoading("正在创建店铺")

            // type is fixed at 1, and invitationCode is sent even when it is an empty string.
            val jsonMap = mutableMapOf<String, Any>(
                "password" to password,
                "name" to name,
                "region" to region,
                "countryId" to countryId,
                "provinceId" to provinceId,
                "cityId" to cityId,
                "mainCategory" to categoryId,
                "invitationCode" to code,
                "type" to 1,
                "verifyCode" to verifyCode,
            )

            // Exactly one contact key is added; a non-empty email wins even if mobile is also set.
            if (email.isEmpty()) {
                jsonMap["mobile"] = mobile
            } else {
                jsonMap["email"] = email
            }

            // The same e-mail check as above chooses the endpoint.
            if (email.isEmpty()) {
                registerByMobile(jsonMap)
            } else {
                registerByEmail(jsonMap)
            }
        }
    }


    /**
     * 发送手机注册请求。
     * 注册成功后登录，失败关闭 loading。
     */
    private suspend fun registerByMobile(data: Map<String, Any>) {
        // setToken runs only when data is a map with a token key, and it must come before
        // loginAfterRegister so the later requests carry the new token.
        val result = request(ApiProvider.apiService.registerVendor(data))
        if (result.isSuccess()) {
            // The new account's token goes with the requests that follow, as after a login.
            (result.data as? Map<*, *>)?.get("token")?.let { UserSession.setToken(it.toString()) }
            loginAfterRegister()
        } else {
            hideLoading()
        }
    }


    /**
     * 发送邮箱注册请求。
     * 注册成功后登录，失败关闭 loading。
     */
    private suspend fun registerByEmail(data: Map<String, Any>) {
        val result = request(ApiProvider.apiService.registerVendor(data))
        if (result.isSuccess()) {
            (result.data as? Map<*, *>)?.get("token")?.let { UserSession.setToken(it.toString()) }
            loginAfterRegister()
        } else {
            hideLoading()
        }
    }

    //地区（城市）列表，失败时 500ms 后重试
    fun loadRegions() {
        launch {
            val result = request(ApiProvider.apiService.getCurrencyAreaTree())
            val categoryList = result.data
            if (result.isSuccess()) {
                regions = categoryList ?: emptyList()
            } else {
                // Retries every 500 ms with no limit until the request succeeds.
                delay(500)
                loadRegions()
            }
        }
    }


    /**
     * Needs the token stored by the register step, because it is the first request made as the new
     * account.
     */
    private suspend fun loginAfterRegister() {
        val result = request(ApiProvider.apiService.getBaseUserInfo())
        val userData = result.data
        if (!result.isSuccess() || userData == null) {
            _submitResult.postValue(Resource(UiStatus.FAILED))
            hideLoading()
            return
        }

        // 加载权限
        val permResult = request(ApiProvider.apiService.getUserCodes())

        // Despite the name, this holds the result of getUserCodes and is passed to
        // PermissionUtils.
        val categoryList = permResult.data
        if (permResult.isSuccess() && null != categoryList) {
            PermissionUtils.updatePermissions(categoryList)
            UserSession.saveUser(userData)
            // The old analytics identity is cleared before the new user id is bound.
            logout2()
            login2(userData.id)
            //登陆im
            ForegroundMonitor.loginIm(userData.imId, {
                hideLoading()
                _submitResult.postValue(Resource(UiStatus.SUCCESS))
            }) { code: Int, msg: String ->
                hideLoading()
                _submitResult.postValue(Resource(UiStatus.SUCCESS))
            }
            return
        }
        // Reached when the permission request fails or returns no data; the fetched user is not
        // saved in that case.
        hideLoading()
        _submitResult.postValue(Resource(UiStatus.FAILED))
    }


    /**
     * 加载主营类目列表
     */
    fun loadCategories() {
        launch {
            val result = request(ApiProvider.apiService.getMainCategories())
            val categoryList = result.data
            if (result.isSuccess()) {
                categories = categoryList ?: emptyList()
            }
            // Posted whatever the request result was, so observers only learn that loading ended.
            _createResult.postValue(Resource(UiStatus.SUCCESS, "", Any()))
        }
    }
}
