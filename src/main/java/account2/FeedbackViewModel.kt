/*
 * Collects feedback text and contact details from bound string fields, uploads each locally picked
 * image in turn, then sends the feedback with the upload results and a device description,
 * publishing the server response through result. A blank content field stops submission before any
 * coroutine starts.
 */
package account2

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import app.image.uploadResource
import app.util.ToastUtils
import com.cn.quatarel.ui.adapter.ImageUploadEntity

/**
 * 意见反馈
 */
class FeedbackViewModel(state: SavedStateHandle) :
    BaseViewModel(state) {
    val content = StringLiveData()
    val contact = StringLiveData()
    val count = StringLiveData("0")

    private val resultLiveData = MutableLiveData<Resource<Any>>()
    val result: MutableLiveData<Resource<Any>> get() = resultLiveData

    fun submitFeedback(list: List<ImageUploadEntity>) {
        if (content.value.isBlank()) {
            ToastUtils.show("请输入反馈内容")
            return
        }

        launch {
            showLoading("正在提交")
            try {
                val imgList = ArrayList<String>()
                // Entries without a local URI are skipped, so imgList holds one upload result per
                // picked image, in list order.
                list.filter {
                    it.imageLocalUri != null
                }.forEach { value ->
                    val result = uploadResource("1", false, value.imageLocalUri!!)
                    imgList.add(result)
                }
                val deviceInfo =
                    "DEVICE=${Build.DEVICE}/BRAND=${Build.BRAND}/MANUFACTURER=${Build.MANUFACTURER}/MODEL=${Build.MODEL}/PRODUCT=${Build.PRODUCT}/VERSION_CODE=21006/VERSION_NAME=2.10.6/SDK_INT=${Build.VERSION.SDK_INT}"
                val result = request(
                    ApiProvider.apiService.addFeedback(
                        mapOf(
                            "content" to content.value,
                            "imgList" to imgList,
                            "contact" to contact.value,
                            "deviceInfo" to deviceInfo
                        )
                    )
                )
                resultLiveData.postValue(result)
            } catch (e: Exception) {
                hideLoading()
                e.printStackTrace()
                ToastUtils.show("图片上传失败，请重试")
            }
            hideLoading()
        }

    }
}
