/*
 * Edits or creates a second-level goods group under a parent passed in as navigation arguments.
 * onCreate copies those arguments into the view model, and initView binds the view model and wires
 * three throttled click handlers. The save result comes back through the view model's result
 * LiveData, which sends the saved group to the previous screen and pops back. A picked image goes
 * through a 1:1 crop and returns in onActivityResult, where its URI is posted into the view
 * model's image input.
 */
package com.cn.quatarel.ui.goods.group

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsGroupEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.ProfileToolbarBinding
import app.goods.group.AddGoodsGroupLevel2FragmentArgs
import app.goods.group.AddGoodsGroupViewModel
import app.goods.group.GoodsGroupFragmentDirections2
import utils.showPhotoPickerDialog
import util.cropImage
import util.getPickedUri
import app.util.navigateSafely
import app.util.ToastUtils

class AddGoodsGroupLevel2Fragment : BaseTrackedFragment<ProfileToolbarBinding, AddGoodsGroupViewModel>() {

    companion object {
        fun navigateTo(toNav: NavController?, parentId: String = "", parentName: String = "", group: GoodsGroupEntity? = null) {
            toNav?.navigateSafely(GoodsGroupFragmentDirections2.actionToAddGoodsGroupLevel2(parentId, parentName, group))
        }
    }

    override val viewModel: AddGoodsGroupViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_add_goods_group_level_2
    private val args: AddGoodsGroupLevel2FragmentArgs by navArgs()

    override fun observeViewModel() {
        observeSaveResult()
        // Any post on this bus key makes the view model reload its image URL. The observer is tied
        // to the fragment's own lifecycle.
        LiveEventBus.get("BUS_REFRESH_GROUP_GOODS_COUNT", String::class.java).observe(this, Observer {
            viewModel.loadImageUrl()
        })
    }

    private fun observeSaveResult() {
        // Only a success that carries non-null data acts here. A failure or an empty success
        // leaves the screen open with no message from this observer.
        viewModel.resultLiveDataObservable.observe(this) { resource ->
            if (resource.isSuccess()) {
                val group = resource.data
                group?.let {
                    ToastUtils.show("保存成功")
                    sendResult("TAG_GOODS_GROUP_RESULT", group)
                    navController()?.popBackStack()
                }
            }
        }
    }

    private fun bindClickListeners() {
        // Each listener ignores clicks within 500 ms of the last handled one
        binding.avatar.setOnClickListener(object : View.OnClickListener {
            // Starts at zero, so the first click always passes, and each listener keeps its own
            // time, so clicks on different views never throttle each other. For example, if a
            // click is handled at 1000 ms, a click at 1400 (gap 400) is dropped and one at 1501
            // (gap 501) runs.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    pickImage()
                }
            }
        })

        binding.quantityText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // 管理此分组商品
                    GoodsGroupRelatedGoodsListFragment.navigate(navController(), viewModel.id, viewModel.nameInput.value)
                }
            }
        })

        binding.totalText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // The outcome arrives later through observeSaveResult, not here.
                    viewModel.saveGroup()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setProfile(viewModel)
        // Picks the add or edit title from currentGroup, which onCreate sets from the level2Entity
        // argument.
        binding.toolbar.setTitle(if (viewModel.currentGroup == null) "新增二级分组" else "编辑二级分组")
        bindClickListeners()
    }

    private fun pickImage() {
        // Limited to one image. Gallery picks use only the first result, and either source is
        // cropped square before coming back via onActivityResult.
        showPhotoPickerDialog(
            fragment = this,
            maxImageCount = 1,
            onImageSelected = {
                it.firstOrNull()?.uri?.let { uri ->
                    cropImage(uri, scale = floatArrayOf(1.0f, 1.0f))
                }
            },
            onCameraPhoto = { reselectPhoto ->
                reselectPhoto.uri?.let { uri ->
                    cropImage(uri, scale = floatArrayOf(1.0f, 1.0f))
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null URI leaves the image input unchanged. postValue hands the string to observers on
        // the main thread later.
        val resultUri: Uri? = getPickedUri(requestCode, resultCode, data)
        if (resultUri != null)
            viewModel.imageInput.postValue(resultUri.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.parentId = args.parentId
        // The parent name argument is posted into goodsCountInput.
        viewModel.goodsCountInput.postValue(args.parentName)
        viewModel.currentGroup = args.level2Entity
    }
}
