/*
 * Shows a promoter recruitment page in a web view and lets the user share it through several
 * channels. The view model supplies the page URL and, after a debounced tap, the share data. A
 * successful result opens a channel chooser. Each channel type either shares a mini program card
 * with a downloaded cover image, shows a small or large QR code dialog, or renders an off-screen
 * QR poster to a file and shares it to moments. Every download and render runs in
 * `lifecycleScope`, so it is cancelled when the fragment's lifecycle ends.
 */
package com.cn.quatarel.ui.promotion.promoter

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.SharePromoterRecruitEntity
import com.cn.quatarel.widget.webview.BaseWebView
import app.databinding.AppFragmentPromoterRecruitBinding
import app.image.measureAndLayout
import kotlinx.coroutines.launch
import app.navigation.AppNavDirections
import promoter.AfterSaleViewModel
import utils.createShareChannelDialog
import app.cashout.model.ShareHelper.shareImageToMoments
import app.cashout.model.ShareHelper.shareMiniProgram
import utils.showWechatShareDialog
import helper.downloadImageFile as downloadImage
import helper.captureBitmap
import app.util.navigateSafely
import app.util.saveBitmapToFile

class PromoterRecruitFragment : BaseTrackedFragment<AppFragmentPromoterRecruitBinding, AfterSaleViewModel>() {

    override val viewModel: AfterSaleViewModel by viewModels()

    override val layoutId: Int get() = R.layout.app_fragment_promoter_recruit
    /**
     * Created lazily with `requireContext()`, so its first access must happen while the fragment
     * is attached; `initView` attaches it to the container, and the URL observer reuses the same
     * instance for every load.
     */
    val webView by lazy { BaseWebView(requireContext()) }

    override fun observeViewModel() {
        observeShareEntity()
        // Each URL the view model emits is loaded into the same web view, replacing the current
        // page.
        viewModel.webUrl.observe(viewLifecycleOwner) { url ->
            webView.apply {
                loadUrl(url)
            }
        }
    }

    private fun observeShareEntity() {
        // Only results that report success and carry non-null data open the chooser; failed or
        // empty results are dropped with no feedback.
        viewModel.shareResult.observe(viewLifecycleOwner) { entity ->
            if (entity.isSuccess()) {
                entity.data?.let { shareEntity ->
                    showShareChooser(shareEntity)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        webView.attachTo(binding.webContainer)
        binding.tvExtension.setOnClickListener(object : View.OnClickListener {
            // Kept per listener instance and starting at 0, so the first tap always passes the
            // check.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // ignore clicks within 500 ms of the last accepted one
                val currentTimeMillis = System.currentTimeMillis()
                // A tap counts only if more than 500 ms have passed since the last accepted tap.
                // With an accepted tap at t = 1000, a tap at 1400 is ignored and one at 1600 is
                // accepted, and that becomes the new reference time.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.fetchShareInfo()
                }
            }
        })
    }

    private fun savePosterImage(entity: SharePromoterRecruitEntity) {
        // 生成含描述的二维码海报图
        lifecycleScope.launch {
            // Inflated with a null parent, so the view never enters the window and has to be
            // measured and laid out by hand before it can be captured.
            val miniProgramQrCodeView = View.inflate(context, R.layout.promoter_minprogram_qr_code_view, null)
            // If the fragment is detached, `context` is null, no download happens, and the image
            // view receives a null URI.
            val miniProgramQrCodeFile = context?.let {
                downloadImage(it, entity.miniProgramQrCode,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, AppContextHolder.context.getResources().getDisplayMetrics()).toInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, AppContextHolder.context.getResources().getDisplayMetrics()).toInt())
            }
            miniProgramQrCodeView.findViewById<ImageView>(R.id.promoter_recruit_qr_iv).setImageURI(miniProgramQrCodeFile?.let { it.toUri() })
            miniProgramQrCodeView.findViewById<TextView>(R.id.promoter_minprogram_qr_code_tv).text = entity.miniProgramQrCodeMemo

            // Lays out the poster 300 dp wide, converted to pixels (900 px at density 3), with
            // height -2, the value of `ViewGroup.LayoutParams.WRAP_CONTENT`. This must run before
            // the capture below, or the view would have no size to draw.
            measureAndLayout(miniProgramQrCodeView.findViewById(R.id.promoter_minprogram_qr_code_ll), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, AppContextHolder.context.getResources().getDisplayMetrics()).toInt(), -2)
            // Draws the laid-out poster into a bitmap and writes it to a file, which is then
            // handed to the moments share.
            val miniProgramQrCodePngFile = miniProgramQrCodeView.findViewById<View>(R.id.promoter_minprogram_qr_code_ll).captureBitmap().saveBitmapToFile()
            shareImageToMoments(
                hostActivity(),
                miniProgramQrCodePngFile
            )
        }

    }

    private fun showQrShareDialog(shareEntity: SharePromoterRecruitEntity) {
        lifecycleScope.launch {
            val qrFile = context?.let {
                // Asks for the QR image at 60 dp on each side, for example 180 × 180 px at density
                // 3.
                downloadImage(it, shareEntity.miniProgramQrCode,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, AppContextHolder.context.getResources().getDisplayMetrics()).toInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, AppContextHolder.context.getResources().getDisplayMetrics()).toInt())
            }
            // The callback fills the inflated dialog layout with the downloaded QR image and its
            // memo text.
            showWechatShareDialog(hostActivity(), childFragmentManager, R.layout.promoter_recruit_share_dialog_view, listOf(11, 12, 10)) { dialogView, _ ->
                dialogView.findViewById<ImageView>(R.id.promoter_recruit_qr_iv).setImageURI(qrFile?.toUri())
                dialogView.findViewById<TextView>(R.id.promoter_minprogram_qr_code_tv).text = shareEntity.miniProgramQrCodeMemo
            }
        }
    }

    private fun showLargeQrShareDialog(shareEntity: SharePromoterRecruitEntity) {
        lifecycleScope.launch {
            val qrFile = context?.let {
                // Same download as the small dialog, but at 200 dp on each side (600 × 600 px at
                // density 3) for the enlarged QR code.
                downloadImage(it, shareEntity.miniProgramQrCode,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, AppContextHolder.context.getResources().getDisplayMetrics()).toInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, AppContextHolder.context.getResources().getDisplayMetrics()).toInt())
            }
            showWechatShareDialog(hostActivity(), childFragmentManager, R.layout.promoter_recruit_large_qr_share_dialog_view, listOf(11, 12, 10)) { dialogView, _ ->
                dialogView.findViewById<ImageView>(R.id.promoter_recruit_qr_iv).setImageURI(qrFile?.toUri())
            }
        }
    }

    private fun showShareChooser(entity: SharePromoterRecruitEntity) {
        // The channels offered come from `entity.shareItemTypes`. A selected type that is not
        // handled below does nothing.
        val dialog = createShareChannelDialog(entity.shareItemTypes) { type, _, _ ->
            when (type) {
                1 -> lifecycleScope.launch {
                    val imageFile = context?.let {
                        downloadImage(it, entity.shareImageUrl,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210f, AppContextHolder.context.getResources().getDisplayMetrics()).toInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 168f, AppContextHolder.context.getResources().getDisplayMetrics()).toInt())
                    }
                    // If the context is gone or the download returns null, the mini program share
                    // is skipped silently.
                    imageFile?.let {
                        shareMiniProgram(
                            hostActivity(),
                            it,
                            entity.shareTitle,
                            "",
                            entity.miniProgramType,
                            entity.miniProgramPath,
                            entity.miniProgramId
                        )
                    }
                }

                7 -> showQrShareDialog(entity)

                9 -> showLargeQrShareDialog(entity)

                12 -> savePosterImage(entity)
            }
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Both helpers do nothing when the controller is null and route through `navigateSafely` to
     * the destination named by their directions.
     */
    companion object PromoterNavigator {
        fun navigate(navController: NavController?) {
            navController?.navigateSafely(AppNavDirections.promoterRecruit())
        }

        fun navigateBackToMainTab(navController: NavController?) {
            navController?.navigateSafely(AppNavDirections.actionToMainTab())
        }
    }
}
