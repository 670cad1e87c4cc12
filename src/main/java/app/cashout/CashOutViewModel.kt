/*
 * Holds the cash-out form state and runs the requests of the flow: tip, init data, vendor
 * authorisation and the application itself. Each result is posted to a private MutableLiveData and
 * exposed read-only, so the screen learns results by observing. checkVendorAuth validates the
 * amount, currency and balance first unless bypassChecks is set, while applyCashOut sends amount,
 * currencyType and accountId as they stand. onError maps failures to a toast, or to a login prompt
 * for listed error codes.
 */
package app.cashout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import utils.showLoginPrompt
import app.net.NetworkManager
import app.util.ToastUtils
import app.util.toDoubleOrDefault
import com.cn.quatarel.repository.entity.ApplyCashOutEntity
import com.cn.quatarel.repository.entity.ApplyCashOutInitEntity
import com.cn.quatarel.repository.entity.VendorAuthInfoEntity
import com.tanis.baselib.net.ApiException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class CashOutViewModel(state: SavedStateHandle) : BaseViewModel(state) {
  val amount = StringLiveData()
  var availableBalance = ""
  val toastMessage = StringLiveData()

  var currencyType: String? = null
  var accountId = ""
  var extraInfo = ""
  var bypassChecks = false

  private val mutableInitLiveData = MutableLiveData<Resource<ApplyCashOutInitEntity>>()
  private val mutableVendorAuthLiveData = MutableLiveData<Resource<VendorAuthInfoEntity>>()
  private val mutableApplyLiveData = MutableLiveData<Resource<ApplyCashOutEntity>>()

  val initLiveData: LiveData<Resource<ApplyCashOutInitEntity>> get() = mutableInitLiveData
  val vendorAuthLiveData: LiveData<Resource<VendorAuthInfoEntity>> get() = mutableVendorAuthLiveData
  val applyLiveData: LiveData<Resource<ApplyCashOutEntity>> get() = mutableApplyLiveData

  /**
   * Only a successful response with data sets toastMessage, and a failure leaves it unchanged.
   */
  fun fetchTip() {
    launch {
      val apiResource = request(ApiProvider.apiService.getTipByCode(mapOf("code" to "cashout")))
      if (apiResource.isSuccess()) {
        apiResource.data?.let { toastMessage.value = it.msg }
      }
    }
  }

  fun loadCashOutInfo() {
    launch {
      val apiResource = request(ApiProvider.apiService.initCashOutApply(emptyMap()))
      mutableInitLiveData.postValue(apiResource)
    }
  }

  fun checkVendorAuth() {
    // Input validation is skipped when the checks are bypassed
    if (!bypassChecks) {
      when {
        // The checks run in order and stop at the first failure. For example, amount "0" fails
        // here before the currency is checked, and amount 150 with a currency chosen and balance
        // 100 passes the first two and fails the third.
        amount.value.toDoubleOrDefault() <= 0.0 -> {
          ToastUtils.show("金额不能小于等于0")
          return
        }

        currencyType.isNullOrEmpty() -> {
          ToastUtils.show("请选择提现币种")
          return
        }

        amount.value.toDoubleOrDefault() > availableBalance.toDoubleOrDefault() -> {
          ToastUtils.show("提现金额不能超过当前可用余额")
          return
        }
      }
    }
    launch {
      val apiResource = request(ApiProvider.apiService.getVendorAuthInfo())
      mutableVendorAuthLiveData.postValue(apiResource)
    }
  }

  /**
   * Does no validation of its own, and a null currencyType is sent as an empty string.
   */
  fun applyCashOut() {
    launch {
      showLoading("正在请求")
      val apiResource = request(
        ApiProvider.apiService.applyCashOut(
          mapOf(
            "amount" to amount.value,
            "currencyType" to (currencyType ?: ""),
            "accountId" to accountId
          )
        )
      )
      mutableApplyLiveData.postValue(apiResource)
      hideLoading()
    }
  }

  override fun onError(t: Throwable) {
    // Cancellations are dropped without a message, and every other error type shows its message.
    when (t) {
      is ApiException -> {
        // Error codes that require signing in again show the prompt; any other is toasted
        if (NetworkManager.errorCodes.contains(t.code())) {
          showLoginPrompt(t.message)
        } else ToastUtils.show(t.message)
      }

      is CancellationException -> {

      }

      else -> ToastUtils.show(t.message)
    }
    if (t is HttpException) {

    }
  }
}
