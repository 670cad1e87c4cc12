/*
 * Shows a list of ways to share a vendor's shop and runs the chosen share flow when a row is
 * tapped. loadData puts a loading view on the list and asks the view model for vendor info.
 * observeViewModel then either fills the option adapter with the vendor's item types and link, or
 * shows an error view whose retry repeats the load. Every click path reads viewModel.vendorInfo
 * rather than its own copy, and dialogs go through childFragmentManager while image caching runs
 * in lifecycleScope coroutines.
 */
package com.cn.quatarel.ui.vendor

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.analytics.trackButtonClick
import app.base.BaseTrackedFragment
import app.cashout.model.ShareHelper
import utils.createShareChannelDialog
import app.cashout.model.showErrorState
import utils.showViewPagerShareDialog
import app.core.AppContextHolder
import app.databinding.FragmentUsualQuestionSettingBinding
import app.image.ImageUrlHelper
import app.image.load
import app.navigation.AppNavDirections
import app.notifyset.ShareOptionAdapter
import app.notifyset.ShareVendorViewModel
import app.util.ImageCacheUtils
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ShareVendorInfoEntity
import decoration.header.SpacingItemDecoration
import kotlinx.coroutines.launch

class ShareVendorFragment : BaseTrackedFragment<FragmentUsualQuestionSettingBinding, ShareVendorViewModel>() {

    override val layoutId: Int
        get() = R.layout.app_fragment_share_vendor

    override val viewModel: ShareVendorViewModel by viewModels()

    /**
     * Each row's data entry is an Int item type mapped to an action: 2 and 6 open the QR dialog
     * for the mini-program code and the h5 code, 3 opens the poster pager, 4 opens the channel
     * picker and 5 copies the shop link. Any other type does nothing. The tracking call casts the
     * clicked child to TextView, so child click ids must point at text views.
     */
    private val optionAdapter = ShareOptionAdapter().apply {
        setOnItemChildClickListener { _, view, position ->
            trackButtonClick(view, (view as TextView).text, mapOf("model_name" to "推广店铺弹窗"))
            // The cast requires every entry to be an Int; entries come from showItems in
            // observeViewModel.
            val itemType = data[position] as Int
            when (itemType) {
                2 -> showQrCodeDialog(true)
                3 -> showViewPagerDialog()
                4 -> showShareChannelDialog()
                5 -> {
                    // With no vendor info this copies an empty string, and the toast still
                    // appears.
                    ToastUtils.copyToClipboard(viewModel.vendorInfo?.wapUrl ?: "")
                    ToastUtils.show("复制成功")
                }

                6 -> showQrCodeDialog(false)
            }
        }
    }

    override fun loadData() {
        // The loading view stays on the list until the result observer removes it or swaps it for
        // the error state.
        binding.rv.showLoadingView(ContextCompat.getColor(AppContextHolder.context, R.color.text_regular))
        viewModel.loadVendorInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        // Each 10dp value becomes pixels at the current density; at density 3.0 that is 30 px for
        // each of the first three arguments, and the last one is 0.
        binding.rv.addItemDecoration(
            SpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0
            )
        )
        binding.rv.adapter = optionAdapter
    }

    override fun observeViewModel() {
        // Uses bindingOrNull because a result can arrive after the fragment's view is gone.
        viewModel.getVendorInfoResult().observe(this) { result ->
            if (result.isSuccess()) {
                bindingOrNull?.rv?.removeLoadingViews()
                // The result only signals success; the data is read from viewModel.vendorInfo, and
                // if that is still null the list stays empty with no error shown.
                viewModel.vendorInfo?.let { vendor ->
                    optionAdapter.storeLink = vendor.wapUrl
                    optionAdapter.setNewData(vendor.showItems.toMutableList())
                }
            } else {
                // Retry shows the loading view again and reloads, so this same observer handles
                // the next result.
                bindingOrNull?.rv?.showErrorState(
                    imageRes = R.drawable.ic_error,
                    text = "网络有点不给力啊~",
                    backgroundColor = ContextCompat.getColor(AppContextHolder.context, R.color.text_regular),
                    sequence = "点击重试",
                    onRetry = {
                        bindingOrNull?.rv?.showLoadingView(
                            ContextCompat.getColor(AppContextHolder.context, R.color.text_regular)
                        )
                        viewModel.loadVendorInfo()
                    }
                )

            }
        }
    }

    /**
     * The QR image is cached as a 126dp square file before the pager is built, so both pages can
     * show it from a local Uri. If the context is gone, cachedFile is null and both image views
     * get a null Uri. Pages are the shop cover then the bare code, and tapping either dismisses
     * the dialog.
     */
    private fun showQrCodeDialog(isMiniProgram: Boolean) {
        viewModel.vendorInfo?.let { vendor ->
            lifecycleScope.launch {
                val cachedFile = context?.let { context ->
                    val qrCodeUrl =
                        (if (isMiniProgram) vendor.miniProgramQrCode else vendor.h5QrCode)
                    val size = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 126f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                    ImageCacheUtils.cacheImage(context, qrCodeUrl, size, size)
                }
                showViewPagerShareDialog(hostActivity(), childFragmentManager) { viewPager, shareDialog ->
                    val shopCover = layoutInflater.inflate(
                        R.layout.fragment_vendor_shop_cover,
                        viewPager, false
                    ).apply {
                        val shopName = findViewById<TextView>(R.id.tv_shop_name)
                        shopName.text = vendor.vendorName
                        val tvTips = findViewById<TextView>(R.id.tv_scan_tips)
                        // The tip text depends on which code is shown, mini-program or h5.
                        tvTips.text = if (isMiniProgram) "扫描或长按识别小程序码" else "扫描或长按识别二维码"
                        val ivQrCode = findViewById<ImageView>(R.id.iv_qr_code)
                        ivQrCode.setImageURI(cachedFile?.run { Uri.fromFile(this) })
                        setOnClickListener {
                            shareDialog.dismiss()
                        }
                    }

                    val qrCodePage = layoutInflater.inflate(
                        R.layout.fragment_qrcode,
                        viewPager, false
                    ).apply {
                        val ivQrCode = findViewById<ImageView>(R.id.iv_qr_code)
                        ivQrCode.setImageURI(cachedFile?.run { Uri.fromFile(this) })
                        setOnClickListener {
                            shareDialog.dismiss()
                        }
                    }
                    listOf(shopCover, qrCodePage)
                }
            }


        }
    }

    /**
     * Returns without a dialog when vendor info has not loaded.
     */
    private fun showViewPagerDialog() {
        val vendor = viewModel.vendorInfo ?: return
        showViewPagerShareDialog(hostActivity(), childFragmentManager) { viewPager, shareDialog ->
            if (vendor.miniProgramQrCode.isEmpty() || vendor.h5QrCode.isEmpty()) {
                listOf(
                    buildPage(
                        vendor.h5QrCode.isEmpty() && vendor.miniProgramQrCode.isNotEmpty(),
                        vendor,
                        viewPager,
                        shareDialog
                    )
                )
            } else {
                // With both codes present, the h5 page comes first and the mini-program page
                // second.
                listOf(
                    buildPage(
                        false,
                        vendor,
                        viewPager,
                        shareDialog
                    ),
                    buildPage(
                        true,
                        vendor,
                        viewPager,
                        shareDialog
                    )
                )
            }

        }
    }

    /**
     * 构建视图
     * @param viewPager ViewPager
     * @param dialog DialogFragment
     * @return View
     */
    private fun buildPage(
        isMiniProgram: Boolean,
        vendor: ShareVendorInfoEntity,
        viewPager: ViewPager,
        dialog: DialogFragment
    ): View {
        // attachToRoot is false because the pager adds the returned views itself.
        return layoutInflater.inflate(
            R.layout.fragment_vendor_share,
            viewPager,
            false
        ).apply {
            val ivShopLogo = findViewById<ImageView>(R.id.iv_vendor_logo)
            val ivProduct = findViewById<ImageView>(R.id.iv_share_image)
            val ivQrCode = findViewById<ImageView>(R.id.iv_qr_code)
            val tvShopName = findViewById<TextView>(R.id.tv_shop_name)
            val tvProductName = findViewById<TextView>(R.id.tv_product_name)
            val tvTips = findViewById<TextView>(R.id.tv_tips)
            ivShopLogo.load(
                vendor.vendorLogoUrl,
                width = 50f,
                height = 50f,
                placeholder = R.drawable.ic_default_logo
            )
            tvShopName.text = vendor.vendorName
            tvProductName.text = vendor.shareTitle
            ivProduct.load(
                vendor.shareImageUrl,
                width = 280f,
                height = 280f,
                placeholder = R.drawable.ic_default_image
            )
            // Unlike the logo and product image, the QR code loads with no placeholder.
            ivQrCode.load(
                if (isMiniProgram) vendor.miniProgramQrCode else vendor.h5QrCode,
                width = 50f,
                height = 50f
            )
            // The mini-program page uses the vendor's own memo text, while the h5 page uses fixed
            // text.
            tvTips.text = if (isMiniProgram) vendor.miniProgramQrCodeMemo else "扫描或长按二维码"

            setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    private fun showShareChannelDialog() {
        // Channel ids 3 and 4 are the only ones offered. The callback ignores a tap while vendor
        // info is missing.
        val channels = listOf(3, 4)
        val shareDialog = createShareChannelDialog(channels) { channel, _, _ ->
            val vendor = viewModel.vendorInfo ?: return@createShareChannelDialog
            lifecycleScope.launch {
                // The logo is requested resized to 48dp on each side and cached at that size. A
                // null resized URL becomes an empty string before caching.
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 48f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
                val cachedFile = context?.let { context ->
                    val logoUrl = ImageUrlHelper.resizedUrl(
                        vendor.vendorLogoUrl,
                        size.toFloat(),
                        size.toFloat()
                    ) ?: ""
                    ImageCacheUtils.cacheImage(context, logoUrl, size, size)
                }
                // Nothing is shared if the fragment is no longer attached to an activity. Channel
                // 4 passes true as the second argument. Channel 3 uses the vendor name as title
                // and shareTitle as description, while channel 4 uses shareTitle as title with an
                // empty description.
                hostActivity()?.let { activity ->
                    ShareHelper.shareWebLink(
                        activity,
                        channel == 4,
                        vendor.wapUrl,
                        if (channel == 3) vendor.vendorName else vendor.shareTitle,
                        if (channel == 3) vendor.shareTitle else "",
                        cachedFile
                    )
                }

            }
        }
        shareDialog.show(childFragmentManager)
    }

    companion object {
        /**
         * A null controller makes this a no-op instead of navigating.
         */
        fun navigateTo(navController: NavController?) {
            if (navController != null) {
                NavigationUtils.navigate(navController, AppNavDirections.actionShareVendor())
            }
        }
    }
}
