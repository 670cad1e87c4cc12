/*
 * Loads the vendor's service settings as soon as the view model is created and caches their fields
 * for the screen. The price is published as styled text, and the full result goes to its own
 * stream. Choosing a period fetches the payment ways for it, while the WeChat and Alipay calls
 * fetch order signing data. Each network call runs inside launch and is wrapped by request. Every
 * result is posted to a private MutableLiveData, which the screen reads only through a read-only
 * LiveData getter.
 */
package moneytransfer

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.util.applySpanToCopy
import com.cn.quatarel.repository.entity.PayWayResultEntity
import com.cn.quatarel.repository.entity.VendorFeaturesEntity
import app.core.Resource

class PaymentViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /**
     * Private so only this class can post; observers go through vendorFeaturesLiveData.
     */
    private val vendorFeatures = MutableLiveData<Resource<VendorFeaturesEntity>>()

    private val payWayResult = MutableLiveData<Resource<PayWayResultEntity>>()

    private val wechatPayResult = MutableLiveData<Resource<String>>()

    private val alipayPayResult = MutableLiveData<Resource<String>>()

    /**
     * These are plain fields, filled only by a successful loadVendorFeatures, and keep their empty
     * defaults otherwise. Read them after vendorFeaturesLiveData emits.
     */
    var qrCodeUrl = ""
    var mobile = ""
    val priceText = MutableLiveData<CharSequence>()
    var agreementUrl = ""
    var periodList = listOf<VendorFeaturesEntity.PeriodEntity>()

    val vendorFeaturesLiveData: LiveData<Resource<VendorFeaturesEntity>> get() = vendorFeatures
    val payWayResultLiveData: LiveData<Resource<PayWayResultEntity>> get() = payWayResult
    val wechatResultLiveData: LiveData<Resource<String>> get() = wechatPayResult
    val alipayResultLiveData: LiveData<Resource<String>> get() = alipayPayResult

    /**
     * The load starts on construction, so observers get a result without calling anything.
     */
    init {
        loadVendorFeatures()
    }

    fun selectPeriod(period: VendorFeaturesEntity.PeriodEntity) {
        // The wrapped result is posted even on failure. periodId is copied only when data is
        // non-null.
        launch {
            payWayResult.postValue(
                request(ApiProvider.apiService.getAppPaymentList(mapOf("periodId" to period.periodId))).apply {
                    // Carry the chosen period over to the pay-way result
                    data?.periodId = period.periodId
                }
            )
        }
    }

    fun sendMail(title: String, content: String, payType: String) {
        launch {
            // The result is discarded, so nothing reports whether the mail was sent. The subject
            // is the title with a fixed suffix appended.
            request(ApiProvider.apiService.sendMail(mapOf("mailContent" to content,
                "subject" to "${title}https://cluster-seller.example", "serviceType" to payType)))
        }
    }

    private fun loadVendorFeatures() {
        launch {
            request(ApiProvider.apiService.getVendorServiceInit()).apply {
                val vendorFeaturesEntity = data
                // Requires both success and non-null data, so a failed call leaves every cached
                // field unchanged.
                if (isSuccess() && vendorFeaturesEntity != null) {
                    qrCodeUrl = vendorFeaturesEntity.qrCodeUrl
                    mobile = vendorFeaturesEntity.mobile
                    periodList = vendorFeaturesEntity.periodList
                    // Passes the price as the target of a 24dp size span and then a bold span,
                    // each applied to a copy of the default price text.
                    priceText.postValue(
                        vendorFeaturesEntity.priceDateDefault.applySpanToCopy(AbsoluteSizeSpan(24, true),
                            vendorFeaturesEntity.price).applySpanToCopy(StyleSpan(Typeface.BOLD), vendorFeaturesEntity.price)
                    )
                    agreementUrl = vendorFeaturesEntity.agreementUrl
                }
                // Posted whatever the outcome, so observers also see failures.
                vendorFeatures.postValue(this)
            }
        }
    }

    fun createWechatOrder(periodId: String) {
        launch {
            // The loader covers only the signing request and is hidden after the result is posted.
            showLoading("正在打开微信")
            wechatPayResult.postValue(
                request(
                    ApiProvider.apiService.getWxServiceSign(mapOf("periodId" to periodId, "tradeType" to "app"))
                )
            )
            hideLoading()
        }
    }

    fun createAlipayOrder(periodId: String) {
        launch {
            // Same flow as createWechatOrder, but it uses the Alipay signing endpoint and message.
            showLoading("正在打开支付宝")
            alipayPayResult.postValue(
                request(
                    ApiProvider.apiService.getAliServiceSign(mapOf("periodId" to periodId, "tradeType" to "app"))
                )
            )
            hideLoading()
        }
    }
}
