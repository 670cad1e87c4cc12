/*
 * The spec list lives in specAdapter and the SKU rows in skuAdapter. Both are filled once from
 * uploadViewModel in loadData and are then edited in place. Every change that alters the set of
 * combinations calls refreshSkus, which rebuilds the rows from the specs and the current rows,
 * while plain renames only relabel existing rows. Save hands both lists to SpecEditViewModel. The
 * page then closes right away, or once saveLiveData reports success.
 */
package com.cn.quatarel.ui.goods.editor

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentEditGoodsSpecBinding
import app.databinding.ToggleItemBinding
import app.goodsedit.EditableSpecEntity
import app.goodsedit.GoodsUploadViewModel
import app.goodsedit.SpecAdapter
import app.goodsedit.SpecEditViewModel
import app.goodsedit.VideoPreviewNavDirections
import app.goodsedit.WeightInputAdapter
import app.util.ToastUtils
import app.util.navigateSafely
import com.cn.quatarel.R
import com.cn.quatarel.ui.adapter.ImageUploadEntity
import com.tanis.baselib.ui.UiStatus
import kotlinx.coroutines.launch
import utils.showPhotoPickerDialog

/**
 * Spec and SKU editor of the goods-edit graph. Specs (at most three, as generateSkus combines up
 * to three) are edited in the header; every combination of their values is a SKU row below. Save
 * writes specs and products into the graph-scoped GoodsUploadViewModel, which EditGoodsFragment
 * submits, and returns to it.
 */
class EditGoodsSpecFragment : BaseTrackedFragment<AppFragmentEditGoodsSpecBinding, SpecEditViewModel>() {
    override val viewModel: SpecEditViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_edit_goods_spec

    /**
     * navGraphViewModels shares one instance across app_nav_graph_goods_edit, so what Save writes
     * here is still there after popBackStack.
     */
    private val uploadViewModel: GoodsUploadViewModel by navGraphViewModels(R.id.app_nav_graph_goods_edit)

    /**
     * Created with the fragment, so these lists are the working copy that the listeners, batch set
     * and Save all read.
     */
    private val specAdapter = SpecAdapter()
    private val skuAdapter = WeightInputAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // Inflated without a parent and added as the SKU adapter's header, so specs and rows
        // scroll as one list.
        val header: ToggleItemBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.app_header_edit_goods_spec, null, false)
        // Without a lifecycle owner, LiveData bound in the header would not update the views.
        header.lifecycleOwner = viewLifecycleOwner
        header.setViewModel(viewModel)
        header.rvSpec.layoutManager = LinearLayoutManager(requireContext())
        header.rvSpec.adapter = specAdapter
        skuAdapter.addHeaderView(header.root)
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = skuAdapter
        // Weight is required only for class code "2", as SpecEditViewModel.validate checks.
        skuAdapter.setWeightOptional(uploadViewModel.selectedClass.value?.code != "2")

        // Typing renames the spec or value inside the SKUs; adding or removing values regenerates them.
        specAdapter.specChangeListener = { spec -> skuAdapter.data.forEach { it.renameSpec(spec.localId, spec.specName) } }
        // Values are matched by localId, so editing a value's text relabels the rows without
        // rebuilding them.
        specAdapter.valueChangeListener = { _, value -> skuAdapter.data.forEach { it.updateSpecValue(value.localId, value.specValueName) } }
        specAdapter.refreshListener = { refreshSkus() }
        specAdapter.imageClickListener = { imageView, _ ->
            (imageView.tag as? EditableSpecEntity.EditableSpecValueEntity)?.let { pickSpecImage(it) }
        }
        specAdapter.setOnItemChildClickListener { _, view, position ->
            val spec = specAdapter.data[position]
            when (view.id) {
                // Removing a spec changes the combinations. For example, specs with 2 and 3 values
                // give 6 rows, and deleting the 3-value spec leaves 2.
                R.id.btnDelete -> {
                    specAdapter.removeAt(position)
                    refreshSkus()
                }
                R.id.checkTextView -> {
                    // This toggles whether the spec's values take images, and only that item is
                    // redrawn.
                    spec.hasImage = !spec.hasImage
                    specAdapter.notifyItemChanged(position)
                }
            }
        }
        header.tvAddSpec.setOnClickListener {
            // With three specs already present, the button only shows a toast.
            if (specAdapter.data.size >= 3) {
                ToastUtils.show("最多添加三个规格")
            } else {
                // The new spec starts empty, and the rows are rebuilt right away to match.
                specAdapter.addData(EditableSpecEntity())
                refreshSkus()
            }
        }
        header.tvBatchSet.setOnClickListener {
            // The first row's price, cost price, stock and weight are copied to every other row;
            // with no rows this does nothing.
            val first = skuAdapter.data.firstOrNull() ?: return@setOnClickListener
            skuAdapter.data.drop(1).forEach {
                it.price.set(first.price.get())
                it.costPrice.set(first.costPrice.get())
                it.storeCount.set(first.storeCount.get())
                it.weight.set(first.weight.get())
            }
        }
        binding.tvSave.setOnClickListener {
            // saveGoods gets uploadViewModel so it can write the result into the graph-scoped
            // model.
            viewModel.saveGoods(uploadViewModel, specAdapter.data, skuAdapter.data)
            // With no specs saveGoods only marks the goods as spec-less and posts no result.
            if (specAdapter.data.isEmpty()) navController()?.popBackStack()
        }
    }

    override fun observeViewModel() {
        // Any status other than SUCCESS keeps the page open so the user can correct and retry.
        viewModel.saveLiveData.observe(viewLifecycleOwner) {
            if (it.status == UiStatus.SUCCESS) navController()?.popBackStack()
        }
    }

    override fun loadData() {
        // The specs are built from the upload model's current state, so the editor shows what was
        // last saved.
        val specs = viewModel.fromGoodsSpecs(uploadViewModel, uploadViewModel.specs)
        specAdapter.setList(specs)
        // Products are matched against specAdapter.data, so the specs must be set first.
        skuAdapter.setList(viewModel.fromGoodsProducts(uploadViewModel.products, specAdapter.data))
        // The rows are then rebuilt so they cover every combination of the loaded specs.
        refreshSkus()
    }

    private fun refreshSkus() {
        // toList copies the current rows before setList replaces the adapter's list with the
        // result.
        skuAdapter.setList(viewModel.generateSkus(specAdapter.data, skuAdapter.data.toList()))
    }

    private fun pickSpecImage(value: EditableSpecEntity.EditableSpecValueEntity) {
        // One image per value: a gallery pick uses its first photo, and the camera uses the photo
        // it took.
        showPhotoPickerDialog(this, maxImageCount = 1, onImageSelected = { photos ->
            photos.firstOrNull()?.let { upload(value, ImageUploadEntity(thumbLocalPath = it.path, imageLocalUri = it.uri)) }
        }, onCameraPhoto = { upload(value, ImageUploadEntity(thumbLocalPath = it.path, imageLocalUri = it.uri)) })
    }

    private fun upload(value: EditableSpecEntity.EditableSpecValueEntity, image: ImageUploadEntity) {
        lifecycleScope.launch {
            viewModel.showLoading("正在上传")
            // The image is attached only after a successful upload; on failure the value keeps its
            // previous image.
            if (uploadViewModel.uploadImage(image)) {
                value.imageEntity = image
                // The value's item position is not tracked here, so the whole spec list is
                // redrawn.
                specAdapter.notifyDataSetChanged()
            }
            // The loading indicator is hidden whether or not the upload succeeded.
            viewModel.hideLoading()
        }
    }

    companion object {
        fun navigate(navController: NavController?) {
            // A null controller makes this a no-op.
            navController?.navigateSafely(VideoPreviewNavDirections.actionFourth())
        }
    }
}
