/*
 * Fetches the account's identification record on each loadVerifyInfo call and spreads it over
 * observable fields for a verification detail screen. Status fields are filled for every record.
 * The record's type then picks one field group: business fields for types "2" and "3", person
 * fields for type "1", and none for any other type. Validity dates become display text, and the
 * business licence text gets a colored label prefix. Completion is reported through result after
 * the fields are posted.
 */
package app.verify

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.AppContextHolder
import app.util.DateUtils
import app.util.NumberUtils
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.core.map
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.VendorVerifyInfoEntity

class VendorVerifyViewModel(state: SavedStateHandle) :
    BaseViewModel(state) {

  val type = StringLiveData()
  val aboutToExpireLive = BooleanLiveData()
  /**
   * Holds only the record's own expiry flag, unlike aboutToExpireLive, which is also true when the
   * status is "3".
   */
  var aboutToExpire = false
  val status = StringLiveData()
  val reason = StringLiveData()
  val statusMessage = StringLiveData()

  val creditCode = StringLiveData()
  val companyName = StringLiveData()
  val address = StringLiveData()
  val businessScope = StringLiveData()
  val businessLicenseValidityLive = MutableLiveData<Spanned>()
  val businessLicenseUrl = StringLiveData()
  val portraitUrl = StringLiveData()
  val emblemUrl = StringLiveData()
  val idCardByHandUrl = StringLiveData()
  val name = StringLiveData()
  val number = StringLiveData()
  val numberValidity = StringLiveData()
  val contactPersonName = StringLiveData()
  val contactPersonMobile = StringLiveData()
  val email = StringLiveData()

  /**
   * Filled only by the type "1" branch. A value of "1" routes the images into the person* fields,
   * and any other value routes them into the enterprise* fields.
   */
  var certificateType = StringLiveData()
  val certificateName = StringLiveData()
  val personPortraitUrl = StringLiveData()
  val personEmblemUrl = StringLiveData()
  val personIdCardByHandUrl = StringLiveData()

  val enterprisePortraitUrl = StringLiveData()
  val enterpriseIdCardByHandUrl = StringLiveData()

  val personName = StringLiveData()
  val personNumber = StringLiveData()
  val personNumberValidity = StringLiveData()

  val result = MutableLiveData<Resource<Any>>()

  // Colors the "valid until" label prefix of the business licence validity text
  private val colorSpan = ForegroundColorSpan(
      ContextCompat.getColor(AppContextHolder.context, R.color.color_333333)
  )

  fun loadVerifyInfo() {
    launch({
      val params = mapOf("decrypt" to false)
      val response = request(ApiProvider.apiService.getIdentificationInfo(params))
      if (response.isSuccess()) {
        response.data?.let { entity: VendorVerifyInfoEntity ->
          type.value = entity.type
          // Example: status "3" with aboutToExpire false posts true here, while the plain
          // aboutToExpire field below stays false.
          aboutToExpireLive.postValue(entity.status == "3" || entity.aboutToExpire)
          aboutToExpire = entity.aboutToExpire
          status.postValue(entity.status)
          // Only statuses "4" and "3" get a message; every other status posts an empty string.
          statusMessage.postValue(
              when (entity.status) {
                "4" -> "审核通过"
                "3" -> "实名认证未通过审核，详细原因如下："
                else -> ""
              }
          )
          reason.postValue(entity.reason)
          when (entity.type) {
            "2", "3" -> {
              creditCode.postValue(entity.creditCode)
              companyName.postValue(entity.companyName)
              // Area and address are joined with no separator between them.
              address.postValue(entity.area + entity.address)
              businessScope.postValue(entity.businessScope)
              // The forever flag wins over any date. Otherwise an empty date string gives the
              // fixed "none" label, and only a non-empty string is converted to a Long and
              // formatted.
              val spannedValidUntil = if (entity.businessLicenseValidForever) {
                "永久"
              } else {
                if (entity.businessLicenseValidUntilDate.isEmpty()) {
                  "无"
                } else {
                  DateUtils.formatDate(NumberUtils.toLongOrDefault(entity.businessLicenseValidUntilDate))
                }
              }
              SpannableString(
                  "有效期至：${spannedValidUntil}"
              ).run {
                // The label before the value is five characters long, so the span from 0 until 5
                // covers exactly the label and leaves the date in the default color. Changing the
                // label text means changing this end index.
                setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                businessLicenseValidityLive.postValue(this)
              }
              businessLicenseUrl.postValue(entity.businessLicenseUrl)
              portraitUrl.postValue(entity.portraitUrl)
              emblemUrl.postValue(entity.emblemUrl)
              idCardByHandUrl.postValue(entity.idCardByHandUrl)

              name.postValue(entity.name)
              number.postValue(entity.number)
              // Uses the same forever, none and date order as the licence validity, but the result
              // is posted as plain text without a span.
              val numberValidUntil = if (entity.numberValidForever) {
                "永久"
              } else {
                if (entity.numberValidUntilDate.isEmpty()) {
                  "无"
                } else {
                  DateUtils.formatDate(NumberUtils.toLongOrDefault(entity.numberValidUntilDate))
                }
              }
              numberValidity.postValue(numberValidUntil)

              contactPersonName.postValue(entity.contactPersonName)
              contactPersonMobile.postValue(entity.contactPersonMobile)

              email.postValue(entity.email)
            }
            "1" -> {
              certificateType.postValue(entity.certificateType)
              certificateName.postValue(entity.certificateName)

              // Only certificateType "1" posts an emblem image; the other branch fills just the
              // portrait and hand-held image fields.
              if (entity.certificateType == "1") {
                personPortraitUrl.postValue(entity.portraitUrl)
                personEmblemUrl.postValue(entity.emblemUrl)
                personIdCardByHandUrl.postValue(entity.idCardByHandUrl)
              } else {
                enterprisePortraitUrl.postValue(entity.portraitUrl)
                enterpriseIdCardByHandUrl.postValue(entity.idCardByHandUrl)
              }
              personName.postValue(entity.name)
              personNumber.postValue(entity.number)
              val numberValidUntil = if (entity.numberValidForever) {
                "永久"
              } else {
                if (entity.numberValidUntilDate.isEmpty()) {
                  "无"
                } else {
                  DateUtils.formatDate(NumberUtils.toLongOrDefault(entity.numberValidUntilDate))
                }
              }
              personNumberValidity.postValue(numberValidUntil)
            }
            else -> {
            }
          }
        }
      }
      // Runs after the success check, so failed responses also reach observers, mapped with a
      // placeholder Any payload.
      result.postValue(response.map(Any()))
    })
  }
}
