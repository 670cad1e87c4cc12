/*
 * Backs a vendor identity-verification form. It loads the selectable certificate types and, when
 * editing, the saved verification data, then checks the user's input and submits it. Form state
 * lives in LiveData fields that the screen reads and writes. loadVendorInfo fills them,
 * applyCertificateType and resetFields clear them when the type changes, and submit sends the form
 * down a company path or a person path. Certificate type "1" uses three image fields, while any
 * other type uses the two foreign image fields; each submit path posts its outcome to
 * submitResult.
 */
package app.verify

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.SingleSelectEntity
import app.image.uploadByCode
import app.util.DateUtils
import app.util.NumberUtils
import app.util.ToastUtils
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import com.tanis.baselib.ui.UiStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class VendorVerifyViewModel2(
    state: SavedStateHandle
) : BaseViewModel(state) {

    val companyType = BooleanLiveData()
    val certificateType = StringLiveData()
    val certificateTypeName = StringLiveData()
    /**
     * Filled by loadVendorInfo from the server's types; each entry's check flag comes from that
     * type's default flag.
     */
    var certificateTypes: List<SingleSelectEntity> = emptyList()
    val portraitUrl = StringLiveData()
    val emblemUrl = StringLiveData()
    val idCardByHandUrl = StringLiveData()
    val name = StringLiveData()
    val number = StringLiveData()
    val numberValidForever = BooleanLiveData()
    val numberValidUntilText = StringLiveData()
    val foreignPortraitUrl = StringLiveData()
    val foreignIdCardByHandUrl = StringLiveData()
    /**
     * Holds the validity date in epoch milliseconds, with -1 meaning unset. The setter updates the
     * text only for values of zero or more: 0 posts an empty string, a positive value posts the
     * formatted date, and -1 leaves the text unchanged.
     */
    var numberValidUntil = -1L
        set(value) {
            field = value
            if (value >= 0) {
                numberValidUntilText.postValue(
                    if (value <= 0) "" else DateUtils.formatDate(value)
                )
            }
        }
    /**
     * Must be set before loadVendorInfo runs; the saved verification data is fetched only when
     * this is true.
     */
    var isEditing = false

    var selectedIndex = -1

    val loadResult = MutableLiveData<Resource<Any>>()
    val submitResult = MutableLiveData<Resource<Any>>()

    /**
     * Starts the type request and, when editing, the saved-data request so they run concurrently.
     * It posts SUCCESS only if the type request succeeded and the saved-data request either
     * succeeded or was never started.
     */
    fun loadVendorInfo() {
        launch {
            val certificateTypeDeferred = async {
                request(ApiProvider.apiService.getPassableCertificateTypes())
            }
            val vendorVerifyInfoDeferred = if (isEditing) {
                async {
                    request(ApiProvider.apiService.getIdentificationInfo(mapOf("decrypt" to true)))
                }
            } else {
                null
            }
            val vendorVerifyInfoResult = vendorVerifyInfoDeferred?.await()
            val certificateTypeResult = certificateTypeDeferred.await()
            if (certificateTypeResult.isSuccess() && (vendorVerifyInfoResult == null || vendorVerifyInfoResult.isSuccess())) {
                certificateTypes =
                    certificateTypeResult.data?.map {
                        SingleSelectEntity(
                            it.code,
                            it.name,
                            check = it.defaultFlag
                        )
                    } ?: emptyList()
                // Selects the server's default type first. Like every non-null
                // applyCertificateType call, this also clears the form.
                applyCertificateType(certificateTypes.firstOrNull { it.check })

                // The saved type then overrides the default and clears the form again before the
                // saved values are posted. Both sets of posts come from the same coroutine, so the
                // saved values arrive after the cleared ones. If the saved type matches no loaded
                // type, applyCertificateType returns early, the default stays selected, and the
                // saved values are still posted.
                vendorVerifyInfoResult?.data?.let { vendorVerifyInfo ->
                    applyCertificateType(certificateTypes.firstOrNull { it.entityId == vendorVerifyInfo.certificateType })
                    if (vendorVerifyInfo.certificateType == "1") {
                        portraitUrl.postValue(vendorVerifyInfo.portraitUrl)
                        emblemUrl.postValue(vendorVerifyInfo.emblemUrl)
                        idCardByHandUrl.postValue(vendorVerifyInfo.idCardByHandUrl)
                    } else {
                        foreignPortraitUrl.postValue(vendorVerifyInfo.portraitUrl)
                        foreignIdCardByHandUrl.postValue(vendorVerifyInfo.idCardByHandUrl)
                    }
                    name.postValue(vendorVerifyInfo.name)
                    number.postValue(vendorVerifyInfo.number)
                    numberValidForever.postValue(vendorVerifyInfo.numberValidForever)
                    // Assigned through the setter, so numberValidUntilText shows the converted
                    // date, or an empty string if the result is 0.
                    numberValidUntil =
                        NumberUtils.toLongOrDefault(vendorVerifyInfo.numberValidUntilDate)
                }
                loadResult.postValue(Resource(UiStatus.SUCCESS))
            } else {
                loadResult.postValue(Resource(UiStatus.FAILED))
            }
        }
    }

    fun clearPortraitUrl() {
        portraitUrl.postValue("")
    }

    fun clearEmblemUrl() {
        emblemUrl.postValue("")
    }

    fun clearIdCardByHandUrl() {
        idCardByHandUrl.postValue("")
    }

    fun clearForeignPortraitUrl() {
        foreignPortraitUrl.postValue("")
    }

    fun clearForeignIdCardByHandUrl() {
        foreignIdCardByHandUrl.postValue("")
    }

    /**
     * companyType picks both the checks that run and the endpoint that is called.
     */
    fun submit() {
        if (companyType.value) {
            submitCompany()
        } else {
            submitPerson()
        }
    }

    /**
     * Checks only the images and the validity date. Name and number are neither checked nor sent
     * on this path.
     */
    fun submitCompany() {
        if (certificateType.value == "1") {
            if (portraitUrl.value.isEmpty()
                || emblemUrl.value.isEmpty()
                || idCardByHandUrl.value.isEmpty()
            ) {
                ToastUtils.show("请上传证件照片")
                return
            }
        } else {
            if (foreignPortraitUrl.value.isEmpty()
                || foreignIdCardByHandUrl.value.isEmpty()
            ) {
                ToastUtils.show("请上传证件照片")
                return
            }
        }

        // A value of 0 or -1 means no date was picked. A picked date must also be later than the
        // current time, so a date stored as midnight today is rejected at any later moment that
        // day.
        if (!numberValidForever.value) {
            if (numberValidUntil <= 0) {
                ToastUtils.show("请选择证件有效期")
                return
            }
            if (numberValidUntil <= System.currentTimeMillis()) {
                ToastUtils.show("证件有效期不能小于当前日期")
                return
            }
        }

        launch {
            showLoading("正在提交")
            try {
                val data = mutableMapOf<String, Any?>()
                data["certificateType"] = certificateType.value
                // Foreign photos are sent as they are.
                if (certificateType.value != "1") {
                    data["portraitUrl"] = NumberUtils.nullIfEmpty(foreignPortraitUrl.value)
                    data["idCardByHandUrl"] = NumberUtils.nullIfEmpty(foreignIdCardByHandUrl.value)
                } else {
                    // Upload any image not uploaded yet
                    portraitUrl.value = uploadImageIfNeeded(portraitUrl.value)
                    // Each uploaded address is written back into its field. A retry then sees an
                    // http value and skips that upload.
                    emblemUrl.value = uploadImageIfNeeded(emblemUrl.value)
                    idCardByHandUrl.value = uploadImageIfNeeded(idCardByHandUrl.value)
                    data["portraitUrl"] = NumberUtils.nullIfEmpty(portraitUrl.value)
                    data["emblemUrl"] = NumberUtils.nullIfEmpty(emblemUrl.value)
                    data["idCardByHandUrl"] = NumberUtils.nullIfEmpty(idCardByHandUrl.value)
                }
                if (numberValidForever.value) {
                    data["numberValidForever"] = true
                } else {
                    data["numberValidUntilDate"] = numberValidUntil
                }
                // Any exception thrown by an upload or by this request is caught below and posted
                // as FAILED. hideLoading runs after either outcome.
                val result = request(ApiProvider.apiService.updatePersonIdentificationExpiredInfo(data as MutableMap<String, Any>))
                submitResult.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                submitResult.postValue(Resource(UiStatus.FAILED))
            }
            hideLoading()
        }
    }

    /**
     * Applies the same image and date rules as submitCompany, adds name and number checks, and
     * sends name and number along with the rest of the data.
     */
    fun submitPerson() {
        if (name.value.isBlank()) {
            ToastUtils.show("请输入证件姓名")
            return
        }
        // Only the minimum length of the trimmed name is checked here. For example, " A " trims to
        // "A", which has length 1, and is rejected.
        if (name.value.trim().length < 2) {
            ToastUtils.show("证件姓名长度需要在2-50个字符之间")
            return
        }
        if (certificateType.value == "1") {
            if (portraitUrl.value.isEmpty()
                || emblemUrl.value.isEmpty()
                || idCardByHandUrl.value.isEmpty()
            ) {
                ToastUtils.show("请上传证件照片")
                return
            }
        } else {
            if (foreignPortraitUrl.value.isEmpty()
                || foreignIdCardByHandUrl.value.isEmpty()
            ) {
                ToastUtils.show("请上传证件照片")
                return
            }
        }

        // isBlank rejects empty and whitespace-only numbers; the number's format is not checked.
        if (number.value.isBlank()) {
            ToastUtils.show("请输入正确的证件号")
            return
        }

        if (!numberValidForever.value) {
            if (numberValidUntil <= 0) {
                ToastUtils.show("请选择证件有效期")
                return
            }
            if (numberValidUntil <= System.currentTimeMillis()) {
                ToastUtils.show("证件有效期不能小于当前日期")
                return
            }
        }

        launch {
            showLoading("正在提交")
            try {
                val data = mutableMapOf<String, Any?>()
                data["certificateType"] = certificateType.value
                // Same rule as the company path: type "1" uploads the three images first, and
                // other types send the foreign photos directly.
                if (certificateType.value != "1") {
                    data["portraitUrl"] = NumberUtils.nullIfEmpty(foreignPortraitUrl.value)
                    data["idCardByHandUrl"] = NumberUtils.nullIfEmpty(foreignIdCardByHandUrl.value)
                } else {
                    // Upload any image not uploaded yet
                    portraitUrl.value = uploadImageIfNeeded(portraitUrl.value)
                    emblemUrl.value = uploadImageIfNeeded(emblemUrl.value)
                    idCardByHandUrl.value = uploadImageIfNeeded(idCardByHandUrl.value)
                    data["portraitUrl"] = NumberUtils.nullIfEmpty(portraitUrl.value)
                    data["emblemUrl"] = NumberUtils.nullIfEmpty(emblemUrl.value)
                    data["idCardByHandUrl"] = NumberUtils.nullIfEmpty(idCardByHandUrl.value)
                }
                data["name"] = name.value
                data["number"] = number.value
                if (numberValidForever.value) {
                    data["numberValidForever"] = true
                } else {
                    data["numberValidUntilDate"] = numberValidUntil
                }
                // Person submissions use this endpoint, while company submissions use the
                // expiry-info update endpoint.
                val result = request(ApiProvider.apiService.submitDocumentIdentification(data as MutableMap<String, Any>))
                submitResult.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                submitResult.postValue(Resource(UiStatus.FAILED))
            }
            hideLoading()
        }
    }

    /**
     * Any value starting with "http", which includes https, is treated as already uploaded and
     * returned unchanged. Anything else is parsed as a Uri and uploaded with the
     * "vendor_auth_upload" code, and the string that uploadByCode returns becomes the new value.
     */
    suspend fun uploadImageIfNeeded(
        location: String
    ): String {
        return if (location.startsWith("http")) {
            location
        } else {
            val uri = Uri.parse(location)
            uploadByCode("vendor_auth_upload", uri)
        }
    }

    /**
     * A null entity, such as a missing default or an unmatched saved type, leaves the type and
     * every field untouched. Otherwise it posts the id and title and clears every entered value,
     * so images and data from the previous type are not kept.
     */
    fun applyCertificateType(
        entity: SingleSelectEntity?
    ) {
        if (entity == null) {
            return
        }
        certificateType.postValue(entity.entityId)
        certificateTypeName.postValue(entity.title)
        resetFields()
    }

    /**
     * An empty string stands for "nothing entered", which the submit checks treat as missing.
     */
    fun resetFields() {
        portraitUrl.postValue("")
        emblemUrl.postValue("")
        idCardByHandUrl.postValue("")
        foreignPortraitUrl.postValue("")
        foreignIdCardByHandUrl.postValue("")
        name.postValue("")
        number.postValue("")
        numberValidForever.postValue(false)
        // The setter skips its text update for negative values, so the next line clears the text
        // explicitly.
        numberValidUntil = -1
        numberValidUntilText.postValue("")
    }
}
