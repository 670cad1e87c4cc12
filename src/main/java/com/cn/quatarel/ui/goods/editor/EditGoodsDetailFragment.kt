/*
 * Edits a goods introduction as a rich editor of image and text blocks, kept in a
 * GoodsUploadViewModel shared across the goods-edit navigation graph. loadData copies the shared
 * introduces list into the editor. Picking photos or taking one uploads each through
 * uploadViewModel before the images are inserted. The save action turns the editor content back
 * into introduce entries, posts them to the shared LiveData and pops back. Tapping an image offers
 * delete or replace, and replacing goes through the same upload path.
 */
package com.cn.quatarel.ui.goods.editor

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import app.base.BaseTrackedFragment
import utils.showPhotoPickerDialog
import utils.showPopupMenu
import app.core.AppContextHolder
import app.databinding.RichEditorBinding
import app.goodsedit.GoodsUploadViewModel
import app.goodsedit.SpecEditViewModel2
import app.goodsedit.VideoPreviewNavDirections
import app.image.ImageLoader
import app.shortcut.MainViewModel
import app.util.navigateSafely
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsForUploadEntity
import com.cn.quatarel.ui.adapter.ImageUploadEntity
import kotlinx.coroutines.launch

class EditGoodsDetailFragment : BaseTrackedFragment<RichEditorBinding, SpecEditViewModel2>() {
    /**
     * Fragment-scoped view model, bound to the layout and used only to show and hide the loading
     * indicator here.
     */
    override val viewModel: SpecEditViewModel2 by viewModels()

    override val layoutId: Int = R.layout.app_fragment_edit_goods_detail

    /**
     * Scoped to the app_nav_graph_goods_edit graph, so every screen in that graph shares this instance and
     * its introduces list survives popBackStack.
     */
    private val uploadViewModel: GoodsUploadViewModel by navGraphViewModels(R.id.app_nav_graph_goods_edit)

    override fun onViewReady() {
        // post queues the lookup on the view's message queue, so it runs after the current pass
        // rather than during onViewReady.
        binding.root.post {
            hostActivity()?.let {
                // Built with the activity as owner, so it returns the activity's MainViewModel
                // instance, not one owned by this fragment; observing with viewLifecycleOwner
                // removes the observer when this view is destroyed.
                val vm = ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.context, it))[MainViewModel::class.java]
                vm?.eventTrigger?.observe(viewLifecycleOwner) { bottom ->
                    binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // The emitted value is applied directly as the container's bottom margin
                        // in pixels.
                        bottomMargin = bottom
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Type "1" is an image and "2" is text; after a trailing image an empty text block is appended
        if (uploadViewModel.introduces.value?.lastOrNull()?.type == "1") {
            // The entries are copied into a new list so the shared LiveData list is left as is;
            // for example [image, text, image] reaches the editor as [image, text, image, ""].
            val data = mutableListOf<GoodsForUploadEntity.GoodsIntroduceEntity>().apply {
                addAll(uploadViewModel.introduces.value ?: emptyList())
                add(
                    GoodsForUploadEntity.GoodsIntroduceEntity(
                        "2",
                        ""
                    )
                )
            }
            binding.editor.setData(data)
        } else {
            binding.editor.setData(uploadViewModel.introduces.value)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.editor.apply {
            textSize = 16F
            textColor = ContextCompat.getColor(AppContextHolder.context, R.color.color_black)
            // Converts 13 dp to pixels for the current screen density; at density 3.0 this is 39
            // px, and the vertical 17 dp becomes 51 px.
            paddingHorizontal = (
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    13F,
                    AppContextHolder.context.resources.displayMetrics
                )
            )
            paddingVertical = (
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    17F,
                    AppContextHolder.context.resources.displayMetrics
                )
            )
            lineHeightMulti = 1.2F
            imageLoader = ImageLoader()
            onClickImage = { imageView ->
                showImageMenu(imageView)
            }
        }
        // Each listener object holds its own lastClickTime, so this button and the save button are
        // debounced independently.
        binding.titleText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                // Ignore clicks within 500 ms of the previous one
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showPhotoPickerDialog(this@EditGoodsDetailFragment,
                        maxImageCount = 9,
                        onImageSelected = { photos ->
                            lifecycleScope.launch {
                                // Uploads run one after another in selection order, and the
                                // loading indicator is hidden only after the last one returns.
                                viewModel.showLoading("正在上传")
                                val entity = photos.map { ImageUploadEntity(imageLocalUri = it.uri) }
                                entity.forEach { uriImage ->
                                    uploadViewModel.uploadMedia(uriImage)
                                }
                                viewModel.hideLoading()
                                // The upload result is not checked in this path; only entities
                                // whose imageHttpUrl is non-empty after uploading are inserted, so
                                // images without a URL are dropped.
                                binding.editor.insertImages(entity.filter {
                                    !it.imageHttpUrl.isNullOrEmpty()
                                })
                            }
                        },
                        onCameraPhoto = { photo ->
                            lifecycleScope.launch {
                                viewModel.showLoading("正在上传")
                                val entity = ImageUploadEntity(imageLocalUri = photo.uri)
                                // Unlike the gallery path, the camera path inserts the image only
                                // when uploadMedia returns true.
                                if (uploadViewModel.uploadMedia(entity)) {
                                    binding.editor.insertImages(listOf(entity))
                                }
                                viewModel.hideLoading()
                            }
                        }
                    )
                }
            }
        })
        binding.actionText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                // Ignore clicks within 500 ms of the previous one
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    lifecycleScope.launch {
                        // The editor content is read before the loading indicator is shown.
                        val introduceList = toIntroduceList(binding.editor.getData())
                        viewModel.showLoading("正在保存")
                        // postValue schedules the update on the main thread instead of setting it
                        // at once; because the view model is scoped to the navigation graph, the
                        // new list remains available after popBackStack.
                        uploadViewModel.introduces.postValue(introduceList)
                        viewModel.hideLoading()
                        navController()?.popBackStack()
                    }
                }
            }
        })
    }

    /**
     * Swaps the tapped image for a newly uploaded one; if uploadMedia returns false, the original
     * image stays in the editor.
     */
    private fun uploadImage(imageView: ImageView, imageUri: Uri) {
        lifecycleScope.launch {
            viewModel.showLoading("正在上传")
            ImageUploadEntity(imageLocalUri = imageUri).run {
                if (uploadViewModel.uploadMedia(this)) binding.editor.replaceImage(imageView, this)
            }
            viewModel.hideLoading()
        }
    }

    /**
     * Menu index 0 removes the tapped image view. Index 1 opens the picker limited to one image
     * and sends the chosen or captured photo to uploadImage.
     */
    private fun showImageMenu(imageView: ImageView) {
        showPopupMenu(
            sArray = arrayOf("删除图片", "替换图片"),
            activity = hostActivity(),
            onClick = {
                when (it) {
                    0 -> binding.editor.removeImageView(imageView)
                    1 -> {
                        showPhotoPickerDialog(this@EditGoodsDetailFragment,
                            maxImageCount = 1,
                            onImageSelected = { photos ->
                                photos.firstOrNull()?.let {uri ->
                                    uploadImage(imageView, uri.uri)
                                }
                            },
                            onCameraPhoto = { photo ->
                                uploadImage(imageView, photo.uri)
                            }
                        )
                    }
                }
            }
        )
    }

    /**
     * Maps editor items back to introduce entries: "1" holds the image http url and "2" holds
     * text. Images without a url and empty strings are skipped, so the blank text block added in
     * loadData is not saved. Items of any other type are ignored.
     */
    private fun toIntroduceList(data: List<Any>): List<GoodsForUploadEntity.GoodsIntroduceEntity> {
        val introduceList = mutableListOf<GoodsForUploadEntity.GoodsIntroduceEntity>()
        data.forEach {
            when (it) {
                is ImageUploadEntity -> {
                    if (!it.imageHttpUrl.isNullOrEmpty()) {
                        introduceList.add(
                            GoodsForUploadEntity.GoodsIntroduceEntity(
                                "1",
                                it.imageHttpUrl ?: ""
                            )
                        )
                    }
                }

                is String -> {
                    if (it.isNotEmpty()) {
                        introduceList.add(
                            GoodsForUploadEntity.GoodsIntroduceEntity(
                                "2",
                                it
                            )
                        )
                    }
                }
            }
        }
        // Order is preserved and skipped items leave no gap: [image with url a, "", "hi"] becomes
        // [("1", a), ("2", "hi")].
        return introduceList
    }

    companion object {
        /**
         * Opens this screen through the actionEditGoodsDetail direction, and a null controller
         * makes the call a no-op.
         */
        fun navigate(navController: NavController?) {
            navController?.navigateSafely(
                VideoPreviewNavDirections.actionEditGoodsDetail()
            )
        }
    }
}
