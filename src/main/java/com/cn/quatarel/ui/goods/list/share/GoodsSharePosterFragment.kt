package com.cn.quatarel.ui.goods.list.share

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.cn.quatarel.R
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentGoodsSharePosterBinding
import app.imageselect.GoodsSharePosterFragmentArgs
import app.imageselect.GoodsSharePosterViewModel
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils

/** The poster of one goods item to share; forMiniProgram picks the mini-program QR code over the shop's. */
class GoodsSharePosterFragment :
    BaseTrackedFragment<AppFragmentGoodsSharePosterBinding, GoodsSharePosterViewModel>() {
    override val layoutId = R.layout.app_fragment_goods_share_poster

    override val viewModel by viewModels<GoodsSharePosterViewModel>()

    private val navArgs by navArgs<GoodsSharePosterFragmentArgs>()

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.forMiniProgram = navArgs.forMiniProgram
        // SelectPosterImageFragment sends back the picked image positions for the current layout
        listenForResult<List<Int>>("tag_image_list") { positions ->
            when (viewModel.layoutMode) {
                1 -> viewModel.singleModeImagePositions = positions
                4 -> viewModel.fourModeImagePositions = positions
                9 -> viewModel.nineModeImagePositions = positions
            }
        }
    }

    override fun observeViewModel() {
        viewModel.shareInfo.observe(viewLifecycleOwner) {
            if (it.isFinished && !it.isSuccess()) {
                ToastUtils.show(it.message)
            }
        }
    }

    override fun loadData() {
        viewModel.loadShareInfo(navArgs.vendorSpuId, navArgs.vendorSkuId)
    }

    companion object {
        fun open(controller: NavController?, vendorSpuId: String, vendorSkuId: String, forMiniProgram: Boolean) {
            // A null controller makes this a no-op.
            controller?.let {
                NavigationUtils.navigate(it, AppNavDirections.goodsSharePoster(vendorSpuId, vendorSkuId, forMiniProgram))
            }
        }
    }
}
