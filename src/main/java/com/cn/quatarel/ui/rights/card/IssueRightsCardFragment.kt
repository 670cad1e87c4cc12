/*
 * Shows a rights card's summary screen for the card id passed in the navigation arguments. The id
 * goes to DetailViewModel in onCreate; initView then binds the view model, wires two buttons and
 * starts loadDetail. One button opens the detail screen. The other opens a share-channel dialog:
 * channels 3 and 4 share a web link with a cached cover image, 5 copies the share title, and 7
 * shows a pager of card views built from the view model's live title, cover and QR URLs. A
 * companion helper navigates here with a card id.
 */
package com.cn.quatarel.ui.rights.card

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.core.launchTask
import app.databinding.DetailInfoBinding
import app.image.ImageUrlHelper
import app.image.load
import app.navigation.AppNavDirections
import app.rights.DetailViewModel
import rights.RightsCardFragmentArgs
import utils.showViewPagerShareDialog
import utils.createShareChannelDialog
import app.cashout.model.ShareHelper
import app.util.ImageCacheUtils
import app.util.NavigationUtils
import app.util.ToastUtils
import java.io.File

class IssueRightsCardFragment : BaseTrackedFragment<DetailInfoBinding, DetailViewModel>() {
    
    override val layoutId = R.layout.app_fragment_issue_rights_card
    override val viewModel: DetailViewModel by viewModels()
    
    private val args: RightsCardFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment's onCreate runs before its view is created, so the id is already set when
        // view setup code reads cardId() or calls loadDetail.
        viewModel.setCardId(args.cardId)
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        binding.setDetailState(viewModel)
        binding.tvDetail.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own lastClickTime, so the two buttons are throttled
            // separately. A click counts only if more than 500 ms have passed since the last
            // accepted click. For example, clicks at 1000 and 1400 ms act once, and a third click
            // at 1600 ms acts again, because 1600 minus 1000 is 600.
            private var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    RightsCardDetailFragment.openDetail(navController(), viewModel.cardId())
                }
            }
        })
        binding.tvPromote.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    showActionDialog()
                }
            }
        })
        viewModel.loadDetail()
    }
    
    private fun showCardPager() {
        showViewPagerShareDialog(
            hostActivity(),
            childFragmentManager
        ) { viewPager: ViewPager, dialog: DialogFragment ->
            // Two pages when both codes are present (fallback code first), otherwise a single page
            val list: List<View> = if (viewModel.qrUrlLive.value.isNotEmpty() && viewModel.fallbackQrUrlLive.value.isNotEmpty())
                // The order of this list sets the page order, so the fallback code shows on the
                // first page.
                listOf(
                    buildCardView(viewModel.fallbackQrUrlLive.value, viewPager, dialog),
                    buildCardView(viewModel.qrUrlLive.value, viewPager, dialog)
                )
            else {
                val qrUrl = viewModel.qrUrlLive.value
                // With only one URL present, the non-empty one is used. With both empty, a single
                // page is still built, using the fallback value.
                listOf(buildCardView(if (qrUrl.isEmpty()) viewModel.fallbackQrUrlLive.value else qrUrl, viewPager, dialog))
            }
            list
        }
    }
    
    private fun buildCardView(
        qrUrl: String,
        viewPager: ViewPager,
        dialog: DialogFragment
    ): View {
        // The view is inflated with the pager as parent so it gets the pager's layout params, but
        // it is not attached here; the pager dialog adds it.
        val dialogContentView = layoutInflater.inflate(
            R.layout.dialog_rights_card,
            viewPager, false
        )
        val item0 = dialogContentView.findViewById<TextView>(R.id.item0)
        item0.text = viewModel.titleLive.value
        val item1 = dialogContentView.findViewById<ImageView>(R.id.iv_card_name)
        // Dimensions are given in dp and converted to pixels for the current density. For example,
        // 240 by 135 dp becomes 480 by 270 px at density 2.
        item1.load(
            viewModel.coverUrl(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                240f, AppContextHolder.context.resources.displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                135f, AppContextHolder.context.resources.displayMetrics
            )
        )
        val item2 = dialogContentView.findViewById<ImageView>(R.id.iv_qr_code)
        item2.load(
            qrUrl,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                90f, AppContextHolder.context.resources.displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                90f, AppContextHolder.context.resources.displayMetrics
            )
        )
        // Tapping anywhere on a page closes the whole pager dialog, not just that page.
        dialogContentView.setOnClickListener { dialog.dismiss() }
        return dialogContentView
    }
    
    private fun showActionDialog() {
        // Channel ids offered by the share dialog
        createShareChannelDialog(
            listOf(3, 4, 5, 7)
        ) { channel, _, _ ->
            when (channel) {
                3 -> {
                    // If hostActivity() returns null, this channel does nothing. Channels 3 and 4
                    // differ only in the boolean passed as the second argument to shareWebLink.
                    hostActivity()?.let { act ->
                        launchTask {
                            // generateCardFile suspends, so it is evaluated inside launchTask
                            // before the share call runs; it can yield null.
                            ShareHelper.shareWebLink(
                                act,
                                false,
                                title = viewModel.shareTitle(),
                                desc = "你有一张权益卡待领取",
                                shareUrl = "",
                                imageFile = generateCardFile()
                            )
                        }
                    }
                }
                
                4 -> {
                    hostActivity()?.let { act ->
                        launchTask {
                            ShareHelper.shareWebLink(
                                act,
                                true,
                                title = viewModel.shareTitle(),
                                desc = "你有一张权益卡待领取",
                                shareUrl = "",
                                imageFile = generateCardFile()
                            )
                        }
                    }
                }
                
                5 -> {
                    // The share title serves as both arguments, so the same text is used for each.
                    ToastUtils.copyToClipboard(viewModel.shareTitle(), viewModel.shareTitle())
                    ToastUtils.show("复制成功")
                }
                
                7 -> {
                    showCardPager()
                }
            }
        }.show(childFragmentManager)
    }
    
    /**
     * Resizes the cover URL, not a QR URL, to a square of 48 dp and caches that image at the same
     * pixel size.
     */
    private suspend fun generateCardFile(): File? {
        // The size is truncated to whole pixels, for example 144 px at density 3.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f, AppContextHolder.context.resources.displayMetrics
        ).toInt()
        // Without an attached context no image is cached and null is returned.
        val ctx = context ?: return null
        val qrUrl = ImageUrlHelper.resizedUrl(
            viewModel.coverUrl(),
            size.toFloat(),
            size.toFloat()
        ) ?: ""
        return ImageCacheUtils.cacheImage(ctx, qrUrl, size, size)
    }
    
    companion object {
        /**
         * A null controller makes this a no-op; otherwise it navigates to this screen with the
         * given id.
         */
        fun navigateTo(navController: NavController?, id: String) {
            if (navController != null) {
                NavigationUtils.navigate(
                    nc = navController,
                    directions = AppNavDirections.issueRightsCard(id)
                )
            }
        }
    }
}
