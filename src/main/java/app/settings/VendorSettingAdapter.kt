/*
 * Shows a vendor's settings as a list of fixed label rows in the item_textview layout, filling
 * each row's hint text, thumbnail and arrow from the current VendorSettingEntity. Assigning
 * vendorSetting replaces the rows through setNewData, and convert then reads that same entity for
 * every row it binds, so rows reflect the last assigned entity. Each bound row is first reset to a
 * visible arrow, hint and image and a clickable state; then the branch for its label hides or
 * fills parts, so a recycled view does not keep another row's look.
 */
package app.settings

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import app.util.NumberUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.VendorSettingEntity

/**
 * Until vendorSetting is assigned, the adapter shows the list it was constructed with, which is
 * empty by default.
 */
class VendorSettingAdapter internal constructor(data: MutableList<String> = mutableListOf()) :
    BaseQuickAdapter2<String, BaseViewHolder>(R.layout.item_textview, data) {

    // Setting a new entity rebuilds the rows; mobile and e-mail rows only for types "2" and "3"
    internal var vendorSetting = VendorSettingEntity()
        set(value) {
            field = value
            val list = mutableListOf(
                "店铺名称",
                "店铺LOGO",
                "店铺条幅",
                "分享标题",
                "分享图片",
                "店铺类型",
                "店铺码",
                "主营类目"
            )
            // Any other realNameType, including "0" and "1", leaves the list at eight rows.
            if (value.realNameType == "2" || value.realNameType == "3") {
                list.add("手机号码")
                list.add("邮箱")
            }
            setNewData(list)
        }

    /**
     * Rows are dispatched by exact label text, so a label here must match the one added in the
     * vendorSetting setter, or the row keeps only the base state.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.apply {
            val layoutParams: ViewGroup.LayoutParams = this.layoutParams
            // The main-category row collapses to zero height when that entity field is empty.
            // Every other row is 56dp converted with the display density, e.g. 56 * 3.0 = 168 px
            // at density 3.0.
            val height =
                if (item == "主营类目" && vendorSetting.mainClassification.isEmpty()) 0
                else TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    56f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            layoutParams.height = height
            // Reassigning layoutParams makes the view request a new layout with the changed
            // height.
            this.layoutParams = layoutParams
        }
        // Resets every row to the same base state before the branches below; a branch that does
        // not hide the image or arrow leaves them visible.
        holder.setText(R.id.titleTV, item).setVisible(R.id.arrowIV, true)
            .setVisible(R.id.tipTV, true).setVisible(R.id.imageIV, true)
        // Rows default to clickable; only the shop-type branch (depending on realNameType) and the
        // main-category branch turn clicks off.
        holder.itemView.isClickable = true
        when (item) {
            "店铺名称" -> holder.setText(R.id.tipTV, vendorSetting.name)
                .setGone(R.id.imageIV, true)
                .itemView.isClickable = true

            "店铺LOGO" -> {
                if (vendorSetting.logo.isEmpty())
                    holder.setText(R.id.tipTV, "上传店铺LOGO").setGone(R.id.imageIV, true)
                else {
                    // The image view is resized per row because one view shows images of different
                    // shapes: 32x32dp here, 64x32dp for the banner and 40x32dp for the share
                    // image, matching the 1:1, 2:1 and 5:4 hints.
                    val imageView = holder.getView<View>(R.id.imageIV)
                    val imageLayoutParams: ViewGroup.LayoutParams = imageView.layoutParams
                    imageLayoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        32f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                    imageLayoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        32f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                    imageView.layoutParams = imageLayoutParams
                    // The sizes passed to loadImage repeat the dp values just used for the layout.
                    holder.setText(R.id.tipTV, "比例为1:1")
                        .setGone(R.id.imageIV, false)
                        .loadImage(
                            R.id.imageIV,
                            vendorSetting.logo,
                            32f,
                            32f,
                            isCircle = false
                        )
                }
                holder.itemView.isClickable = true
            }

            "店铺条幅" -> {
                // An empty banner shows an upload prompt and hides the image; otherwise the
                // picture is shown with its 2:1 hint.
                if (vendorSetting.banner.isEmpty())
                    holder.setText(R.id.tipTV, "上传店铺条幅").setGone(R.id.imageIV, true)
                else {
                    val imageView = holder.getView<View>(R.id.imageIV)
                    val imageLayoutParams: ViewGroup.LayoutParams = imageView.layoutParams
                    imageLayoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        64f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                    imageLayoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        32f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                    imageView.layoutParams = imageLayoutParams
                    holder.setText(R.id.tipTV, "比例为2:1")
                        .setGone(R.id.imageIV, false)
                        .loadImage(
                            R.id.imageIV,
                            vendorSetting.banner,
                            64f,
                            32f,
                            isCircle = false
                        )
                }
                holder.itemView.isClickable = true
            }

            "分享标题" -> holder.setText(
                R.id.tipTV,
                if (vendorSetting.shareTitle.isEmpty())
                    "未填写"
                else "已填写"
            )
                .setGone(R.id.imageIV, true)
                .itemView.isClickable = true


            "分享图片" -> {
                // An empty share image shows an upload prompt and hides the image; otherwise the
                // 40x32dp thumbnail is loaded.
                if (vendorSetting.shareImage.isEmpty())
                    holder.setText(R.id.tipTV, "上传分享图片").setGone(R.id.imageIV, true)
                else {
                    val imageView = holder.getView<View>(R.id.imageIV)
                    val imageLayoutParams: ViewGroup.LayoutParams = imageView.layoutParams
                    imageLayoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        40f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                    imageLayoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        32f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                    imageView.layoutParams = imageLayoutParams
                    holder.setText(R.id.tipTV, "比例为5:4")
                        .setGone(R.id.imageIV, false)
                        .loadImage(
                            R.id.imageIV,
                            vendorSetting.shareImage,
                            40f,
                            32f,
                            isCircle = false
                        )
                }

                holder.itemView.isClickable = true
            }

            "店铺类型" -> {
                // Maps realNameType to a label; any value outside "1" to "3", including "0", shows
                // the unverified text.
                val typeStr = when (vendorSetting.realNameType) {
                    "1" -> "个人店铺"
                    "2" -> "个体工商户店铺"
                    "3" -> "企业店铺"
                    else -> "未认证"
                }
                // The arrow is hidden and clicks are turned off unless realNameType is exactly
                // "0". For example, "1" shows the personal-shop label with no arrow on a
                // non-clickable row.
                holder.setText(R.id.tipTV, typeStr).setGone(R.id.imageIV, true)
                    .setGone(R.id.arrowIV, vendorSetting.realNameType != "0")
                    .itemView.isClickable = vendorSetting.realNameType == "0"
            }

            "主营类目" -> {
                // The main-category row is display only: no arrow, no image and not clickable, and
                // it has zero height when its text is empty.
                holder.setText(R.id.tipTV, vendorSetting.mainClassification)
                    .setGone(R.id.imageIV, true).setGone(R.id.arrowIV, true)
                    .itemView.isClickable =false
            }

            "店铺码" -> {
                // The shop code row keeps the arrow and the clickable state set by the reset
                // above.
                holder.setText(R.id.tipTV, vendorSetting.invitationCode)
                    .setGone(R.id.imageIV, true)
            }

            "手机号码" -> {

                // An empty mobile shows the placeholder text; otherwise the number is passed
                // through NumberUtils.maskMobile.
                holder.setText(
                    R.id.tipTV,
                    if (vendorSetting.mobile.isEmpty()) "无"
                    else NumberUtils.maskMobile(vendorSetting.mobile)
                )
                    .setGone(R.id.imageIV, true)
            }

            "邮箱" -> {

                // The e-mail row follows the same rule as the mobile row, formatting with
                // NumberUtils.maskEmail.
                holder.setText(
                    R.id.tipTV,
                    if (vendorSetting.email.isEmpty()) "无"
                    else NumberUtils.maskEmail(vendorSetting.email)
                )
                    .setGone(R.id.imageIV, true)
            }
        }
    }
}
