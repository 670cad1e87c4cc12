/*
 * Drives a code-verification screen. loadVerifyTypes fetches the available types once and caches
 * them. submitVerify sends the trimmed code with the chosen type and posts the server's answer to
 * verifyResult.
 */
package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import com.cn.quatarel.repository.entity.VerifyEntity
import com.cn.quatarel.repository.entity.VerifyTypeEntity
import com.tanis.baselib.ui.UiStatus
import app.core.Resource
import app.core.StringLiveData
import app.core.map
import app.util.ToastUtils
import app.base.BaseViewModel

class VerifyViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    // 核销类型字段
    val verifyType = StringLiveData()
    val verifyTypeName = StringLiveData()

    val codeLabel = StringLiveData("验证码")
    /**
     * Its current value is also the toast text shown when submitVerify finds a blank code.
     */
    var codeHint = StringLiveData("请输入验证码")

    // 输入的验证码
    val code = StringLiveData()

    var verifyTypes: List<VerifyTypeEntity> = emptyList()

    private val _typesResult = MutableLiveData<Resource<Any>>()
    val typesResult: LiveData<Resource<Any>> get() = _typesResult

    private val _verifyResult = MutableLiveData<Resource<VerifyEntity>>()
    val verifyResult: LiveData<Resource<VerifyEntity>> get() = _verifyResult

    fun loadVerifyTypes() {
        // A cached non-empty list answers at once with a SUCCESS placeholder and makes no request.
        // An empty list from the server leaves the cache empty, so the next call asks again.
        if (verifyTypes.isNotEmpty()) {
            _typesResult.postValue(Resource(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoading()
            val result = request(ApiProvider.apiService.getVerifyTypes())
            if (result.isSuccess()) {
                // The cache is replaced only on success with non-null data.
                result.data?.let { verifyTypes = it }
            }
            _typesResult.postValue(result.map(Any()))
            hideLoading()
        }
    }

    fun submitVerify() {
        // For example, "   " shows the hint and sends nothing, while " 1234 " is sent as "1234".
        if (code.value.isBlank()) {
            ToastUtils.show(codeHint.value)
            return
        }
        launch {
            val params = mapOf(
                "code" to code.value.trim(),
                "type" to verifyType.value
            )
            val result = request(ApiProvider.apiService.checkVerify(params))
            _verifyResult.postValue(result)
        }
    }
}
