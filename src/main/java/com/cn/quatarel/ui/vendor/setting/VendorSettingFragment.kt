/*
 * Shows a vendor's settings as a list and sends each tapped row to a photo crop, an editing screen
 * or a notice. Data flows from viewModel.vendorSetting into onSettingLoaded, which hands the
 * loaded entity to the adapter and clears or replaces the loading view. Image rows record a key in
 * viewModel.currentImage before cropping, and onActivityResult reads that key to choose the upload
 * call. Text edits come back through listenForResult, which patches the adapter's entity in place.
 * onResume reloads the settings each time the fragment returns to the foreground.
 */
package com.cn.quatarel.ui.vendor.setting

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseTrackedFragment
import app.cashout.model.showErrorState
import utils.showPhotoPickerDialog
import app.databinding.AppFragmentVendorSettingBinding
import app.notifyset.VendorDirections
import app.prefs.UserSession
import app.settings.VendorSettingAdapter
import app.settings.VendorSettingViewModel
import util.cropImage
import util.getPickedUri
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.ToastUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.VendorSettingEntity
import com.cn.quatarel.ui.vendor.setting.contact.ModifyEmailFragment
import com.cn.quatarel.ui.vendor.setting.contact.VerifyMobileForModifyFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerificationListFragment

import app.core.AppContextHolder

import app.core.Resource

class VendorSettingFragment : BaseTrackedFragment<AppFragmentVendorSettingBinding, VendorSettingViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_vendor_setting
    override val viewModel by viewModels<VendorSettingViewModel>()

    companion object {
        // Does nothing when navController is null, because the call is made through a safe call.
        fun start(navController: NavController?) {
            navController?.navigateSafely(VendorDirections.actionToVendorSetting())
        }
    }

    /**
     * Created once per fragment instance; the click handler and the item decoration both read
     * labels from this adapter.
     */
    private val adapter = VendorSettingAdapter()

    /**
     * 列表项点击时的处理逻辑，根据不同的项显示不同的功能或跳转到不同的页面。
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The parameter named adapter hides the field, so this.adapter is used; each row's item is
        // a label string, and a label with no branch here does nothing.
        when (this.adapter.getItem(position)) {
            "店铺LOGO" -> {
                // Each image row uses the same picker flow; only the key written to currentImage
                // and the crop ratio change, so the two stay paired in every branch.
                showPhotoPickerDialog(this, maxImageCount = 1, onImageSelected = { photos ->
                    photos.firstOrNull()?.uri?.let { uri ->
                        // 记录当前正在编辑的是 LOGO
                        viewModel.currentImage = "店铺LOGO"
                        // A 1:1 crop; the key is written before cropImage because the result
                        // arrives later in onActivityResult, which cannot tell which row started
                        // it.
                        cropImage(uri, scale = floatArrayOf(1f, 1f))
                    }
                }, onCameraPhoto = { photo ->
                    photo.uri?.let { uri ->
                        // 记录当前正在编辑的是 LOGO
                        viewModel.currentImage = "店铺LOGO"
                        cropImage(uri, scale = floatArrayOf(1f, 1f))
                    }
                })
            }


            "主营类目" -> {}


            "分享图片" -> {
                showPhotoPickerDialog(this, maxImageCount = 1, onImageSelected = { photos ->
                    photos.firstOrNull()?.uri?.let { uri ->
                        // 记录当前正在编辑的是 分享图片
                        viewModel.currentImage = "分享图片"
                        // A 5:4 crop, for example 1000 by 800 pixels.
                        cropImage(uri, scale = floatArrayOf(5f, 4f))
                    }
                }, onCameraPhoto = { photo ->
                    photo.uri?.let { uri ->
                        // 记录当前正在编辑的是 分享图片
                        viewModel.currentImage = "分享图片"
                        cropImage(uri, scale = floatArrayOf(5f, 4f))
                    }
                })
            }

            "店铺条幅" -> {
                showPhotoPickerDialog(this, maxImageCount = 1, onImageSelected = { photos ->
                    photos.firstOrNull()?.uri?.let { uri ->
                        // 记录当前正在编辑的是 店铺条幅
                        viewModel.currentImage = "店铺条幅"
                        // A 2:1 crop, for example 1200 by 600 pixels.
                        cropImage(uri, scale = floatArrayOf(2f, 1f))
                    }
                }, onCameraPhoto = { photo ->
                    photo.uri?.let { uri ->
                        // 记录当前正在编辑的是 店铺条幅
                        viewModel.currentImage = "店铺条幅"
                        cropImage(uri, scale = floatArrayOf(2f, 1f))
                    }
                })
            }

            "店铺码" -> {
                // Passes the current code and the forbid-change reason so the next screen can show
                // them; the edited code comes back under "TAG_INVITATION_CODE".
                SetInvitationCodeFragment.navigateToSetInvitationCode(
                    navController(),
                    this.adapter.vendorSetting.invitationCode,
                    this.adapter.vendorSetting.invitationCodeForbidChangeReason
                )
            }

            "分享标题" -> {
                SetShareTitleFragment.navigateToSetShareTitle(navController(), this.adapter.vendorSetting.shareTitle)
            }

            "店铺类型" -> {
                // Only a realNameType of "0" opens the verification list; any other value makes a
                // tap do nothing.
                if (this.adapter.vendorSetting.realNameType == "0") {
                    VendorVerificationListFragment.start(navController())
                }
            }

            "手机号码" -> {
                VerifyMobileForModifyFragment.navigate(navController(), this.adapter.vendorSetting.mobile)
            }

            "邮箱" -> {
                ModifyEmailFragment.navigateToModifyEmail(navController())
            }

            "店铺名称" -> {
                // 实名状态为 1、2、3 时不允许修改店铺名称
                when (UserSession.getRealNameStatus()) {
                    "1",
                    "2",
                    "3" -> ToastUtils.show("店铺需完成实名认证后，才能修改店铺名称")
                    else -> SetVendorNameFragment.navigateToSetVendorName(navController(), this.adapter.vendorSetting.name)
                }
            }
        }
    }

    /**
     * 处理设置加载后的状态，包括成功和失败的情况，更新界面相关信息。
     */
    private fun onSettingLoaded(result: Resource<VendorSettingEntity>) {
        // A success with null data returns early and leaves the loading view on screen.
        if (result.isSuccess()) {
            val data = result.data ?: return
            binding.scrollView.removeLoadingViews()
            // Passes the loaded entity to the adapter, which the later result listeners then edit
            // in place.
            adapter.vendorSetting = data
        } else {
            // The retry action shows the loading view again before reloading, so the next result
            // goes back through this method.
            binding.scrollView.showErrorState(
                R.drawable.img_network_error,
                "网络有点不给力啊~",
                ContextCompat.getColor(AppContextHolder.context, R.color.divider),
                "点击重试"
            ) {
                binding.scrollView.showLoadingView(ContextCompat.getColor(AppContextHolder.context, R.color.divider))
                viewModel.loadVendorSettings()
            }
        }
    }

    /**
     * The observer uses the fragment as its lifecycle owner. Each result key overwrites one field
     * of the adapter's current entity, then refreshes the whole list.
     */
    override fun loadData() {
        viewModel.vendorSetting.observe(this) { onSettingLoaded(it) }
        listenForResult<String>("TAG_VENDOR_NAME") {
            adapter.vendorSetting.name = it
            adapter.notifyDataSetChanged()
        }
        listenForResult<String>("TAG_SHARE_TITLE") {
            adapter.vendorSetting.shareTitle = it
            adapter.notifyDataSetChanged()
        }
        listenForResult<String>("TAG_INVITATION_CODE") {
            adapter.vendorSetting.invitationCode = it
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the loading view that onSettingLoaded removes after the first successful load.
     */
    private fun applyTheme() {
        binding.scrollView.showLoadingView(ContextCompat.getColor(AppContextHolder.context, R.color.divider))
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Qualified with the fragment name because inside run the bare name would resolve to
            // the RecyclerView's own adapter property.
            this.adapter = this@VendorSettingFragment.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                // Created once per decoration and shared by the thick gap and the thin lines.
                private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = ContextCompat.getColor(AppContextHolder.context, R.color.divider)
                }

                // Only the "主营类目" row gets extra bottom space, 10dp, which is 30px at a density of
                // 3.0; other rows get no offset, so their thin line is drawn over the row's bottom
                // edge.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    when (this@VendorSettingFragment.adapter.getItemOrNull(parent.getChildAdapterPosition(view))) {
                        "主营类目" -> outRect.set(
                            0,
                            0,
                            0,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10f,
                                AppContextHolder.context.resources.displayMetrics
                            ).toInt()
                        )
                    }
                }

                // Walks only the visible children and paints under each one into the space that
                // getItemOffsets reserved.
                override fun onDraw(
                    canvas: Canvas,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    parent.children.forEach {
                        // Children with no adapter position, such as views being removed, give a
                        // null label and are skipped.
                        val key = this@VendorSettingFragment.adapter.getItemOrNull(
                            parent.getChildAdapterPosition(it)
                        ) ?: return@forEach
                        when (key) {
                            "主营类目" -> canvas.drawRect(
                                0f,
                                it.bottom.toFloat(),
                                it.width.toFloat(),
                                it.bottom.toFloat() + TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10f,
                                    AppContextHolder.context.resources.displayMetrics
                                ),
                                paint
                            )

                            else -> canvas.drawRect(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    12f,
                                    AppContextHolder.context.resources.displayMetrics
                                ),
                                it.bottom.toFloat(),
                                it.width.toFloat() - TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    12f,
                                    AppContextHolder.context.resources.displayMetrics
                                ),
                                it.bottom.toFloat() + TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    0.5f,
                                    AppContextHolder.context.resources.displayMetrics
                                ),
                                paint
                            )
                        }
                    }
                }

            })
        }
        // Set after the adapter is attached; the handler is the same onItemClick for every row.
        adapter.setOnItemClickListener(::onItemClick)
    }

    /**
     * Sets up the list before the loading view is shown, so the first load result has both to work
     * with.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        applyTheme()
    }

    // 图片裁剪返回逻辑
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any uri that getPickedUri returns goes to the upload that matches currentImage; an empty
        // or unknown key matches no branch, so nothing is uploaded.
        super.onActivityResult(requestCode, resultCode, data)
        // 提取裁剪后的 Uri
        getPickedUri(requestCode, resultCode, data)
            ?.let { uri ->
                when (viewModel.currentImage) {
                    "店铺LOGO" -> viewModel.updateLogo(uri)  // 更新 LOGO
                    "分享图片" -> viewModel.updateShareImage(uri)
                    "店铺条幅" -> viewModel.updateBanner(uri)
                }
                // 重置图片标识
                viewModel.currentImage = ""
            }
    }

    /**
     * Reloads each time the fragment resumes, including on return from the editing screens, so the
     * list also picks up changes saved there.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadVendorSettings()
    }
}
