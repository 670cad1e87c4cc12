package com.cn.quatarel.ui.goods.list.share

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.cn.quatarel.R
import app.base.BaseTrackedFragment
import app.cashout.model.shareImage
import app.databinding.AppFragmentGoodsSharePosterBinding
import app.image.ImageLoader2
import app.imageselect.GoodsSharePosterFragmentArgs
import app.imageselect.GoodsSharePosterViewModel
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ImageCacheUtils
import app.util.ToastUtils
import helper.captureBitmap
import kotlinx.coroutines.launch

/** The poster of one goods item to share; forMiniProgram picks the mini-program QR code over the shop's. */
class GoodsSharePosterFragment :
    BaseTrackedFragment<AppFragmentGoodsSharePosterBinding, GoodsSharePosterViewModel>() {
    override val layoutId = R.layout.app_fragment_goods_share_poster

    override val viewModel by viewModels<GoodsSharePosterViewModel>()

    private val navArgs by navArgs<GoodsSharePosterFragmentArgs>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        viewModel.forMiniProgram = navArgs.forMiniProgram
        // 保存图片: the poster as drawn goes into the album; 分享: it is offered to the share sheet
        binding.tvSave.setOnClickListener {
            val poster = binding.blockPoster.captureBitmap()
            lifecycleScope.launch {
                ToastUtils.show(if (ImageCacheUtils.saveBitmap(requireContext(), poster) != null) "保存成功" else "保存失败")
            }
        }
        binding.tvShare.setOnClickListener {
            (activity as? AppCompatActivity)?.shareImage(binding.blockPoster.captureBitmap())
        }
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
            // the goods' first picture and the QR code the view model picked
            it.data?.let { info -> ImageLoader2.load(binding.ivGoods, info.goodsImageList.firstOrNull() ?: info.goodsImage, 0f, 0f, R.drawable.place_holder2) }
        }
        viewModel.qrCodeLive.observe(viewLifecycleOwner) { url ->
            if (url.isNotEmpty()) ImageLoader2.load(binding.ivQrCode, url, 0f, 0f, R.drawable.place_holder2)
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
