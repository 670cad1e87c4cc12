package com.cn.quatarel.ui.goods.list.share

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.quatarel.R
import app.base.BaseTrackedFragment
import app.cashout.model.shareImage
import app.databinding.AppFragmentGoodsSharePosterBinding
import app.image.ImageLoader2
import app.imageselect.GoodsSharePosterFragmentArgs
import app.imageselect.GoodsSharePosterViewModel
import app.imageselect.PosterAdapter
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ImageCacheUtils
import app.util.ToastUtils
import decoration.header.SpacingItemDecoration
import helper.captureBitmap
import kotlinx.coroutines.launch

/**
 * The poster of one goods item to share; forMiniProgram picks the mini-program QR code over the shop's.
 * Its layout is one of those the goods' pictures allow (单图, 四图, 九图), drawn with the pictures picked for it.
 */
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
        // the poster's pictures: squares in 1, 2 or 3 columns, 10dp apart (PosterAdapter sizes them so)
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        binding.rvImages.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.rvImages.addItemDecoration(SpacingItemDecoration(gap, gap, gap, gap))
        binding.rvImages.adapter = PosterAdapter()
        // a layout choice draws the poster with that layout's pictures
        binding.rgModes.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<RadioButton>(checkedId)?.let {
                viewModel.layoutMode = modeOf(it.text.toString())
                drawPoster()
            }
        }
        // 选择图片: the picker asks for as many pictures as the current layout shows, its picked ones ticked
        binding.tvSelectImage.setOnClickListener {
            SelectPosterImageFragment.navigateToPosterImage(navController(), currentPositions(), viewModel.allImages)
        }
        // SelectPosterImageFragment sends back the picked image positions for the current layout
        listenForResult<List<Int>>("tag_image_list") { positions ->
            when (viewModel.layoutMode) {
                1 -> viewModel.singleModeImagePositions = positions
                4 -> viewModel.fourModeImagePositions = positions
                9 -> viewModel.nineModeImagePositions = positions
            }
            drawPoster()
        }
    }

    private fun modeOf(label: String) = when (label) {
        "四图" -> 4
        "九图" -> 9
        else -> 1
    }

    private fun currentPositions() = when (viewModel.layoutMode) {
        4 -> viewModel.fourModeImagePositions
        9 -> viewModel.nineModeImagePositions
        else -> viewModel.singleModeImagePositions
    }

    /** One choice per layout the goods' pictures allow, the current one checked; the row shows once there are pictures. */
    private fun showModes() {
        binding.llModes.visibility = if (viewModel.imageModeLabels.isEmpty()) View.GONE else View.VISIBLE
        binding.rgModes.removeAllViews()
        viewModel.imageModeLabels.forEach { label ->
            val tab = layoutInflater.inflate(R.layout.item_poster_mode, binding.rgModes, false) as RadioButton
            tab.id = View.generateViewId()
            tab.text = label
            binding.rgModes.addView(tab)
            if (modeOf(label) == viewModel.layoutMode) binding.rgModes.check(tab.id)
        }
        drawPoster()
    }

    /** The poster's pictures: those picked for the current layout (selectedImageList). */
    private fun drawPoster() {
        if (viewModel.allImages.isEmpty()) return
        val images = viewModel.selectedImageList
        (binding.rvImages.layoutManager as GridLayoutManager).spanCount = when (images.size) {
            4 -> 2
            9 -> 3
            else -> 1
        }
        (binding.rvImages.adapter as PosterAdapter).setNewData(images.toMutableList())
    }

    override fun observeViewModel() {
        viewModel.shareInfo.observe(viewLifecycleOwner) {
            if (it.isFinished && !it.isSuccess()) {
                ToastUtils.show(it.message)
            }
            // the layout choices and the pictures of the current layout
            if (it.isSuccess()) showModes()
        }
        viewModel.qrCodeLive.observe(viewLifecycleOwner) { url ->
            if (url.isNotEmpty()) ImageLoader2.load(binding.ivQrCode, url, 0f, 0f, R.drawable.place_holder2)
        }
    }

    override fun loadData() {
        // once: back from the picker the loaded goods, its layout and picked pictures stay
        if (viewModel.shareInfo.value?.isSuccess() != true) viewModel.loadShareInfo(navArgs.vendorSpuId, navArgs.vendorSkuId)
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
