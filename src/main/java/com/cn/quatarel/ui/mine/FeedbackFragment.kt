/*
 * Collects feedback text, a contact and picked pictures, and sends each text edit into the view
 * model as the user types. Content flows one way: the content field sets content, an observer
 * turns its length into count, and a second observer shows count against 200. The image list
 * starts with one add tile and is handed to the grid adapter. The picker limit and the submit
 * filter both read that same list and tell real pictures apart by the isAddSymbol flag. A
 * successful result shows a toast and pops back.
 */
package com.cn.quatarel.ui.mine

import account2.FeedbackViewModel
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentFeedbackBinding
import app.navigation.AppNavDirections
import app.ui.imagepicker.ImageUploadAdapter
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.ui.adapter.ImageUploadEntity
import utils.showPhotoPickerDialog

/**
 * 意见反馈: the feedback text, up to three pictures and a contact, sent with the device details.
 * Closes itself once the feedback is saved.
 */
class FeedbackFragment : BaseTrackedFragment<AppFragmentFeedbackBinding, FeedbackViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_feedback
    override val viewModel: FeedbackViewModel by viewModels()

    /**
     * Starts with only the add tile. Real pictures are told apart from it by isAddSymbol, both
     * when counting how many more may be picked and when submitting.
     */
    private val images = mutableListOf(ImageUploadEntity(isAddSymbol = true))
    /**
     * Built over the images list object itself rather than a copy made here, with MAX_IMAGES as
     * its cap.
     */
    private val imageAdapter = ImageUploadAdapter(images, false, MAX_IMAGES, 0)

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { navController()?.popBackStack() }
        binding.etContent.doAfterTextChanged { viewModel.content.value = it?.toString() ?: "" }
        binding.etContact.doAfterTextChanged { viewModel.contact.value = it?.toString() ?: "" }
        binding.rvImage.layoutManager = GridLayoutManager(context, 4)
        binding.rvImage.adapter = imageAdapter
        // Only a tap on the add tile opens the picker. Taps on pictures already picked do nothing
        // here.
        imageAdapter.onAddListener = { position ->
            if (images[position].isAddSymbol) {
                pickImages()
            }
        }
        // A tap within 500 ms of the last accepted one is dropped, so a double tap does not submit
        // twice. lastClickTime lives in this listener object, so it starts again at 0 when the
        // view is made again.
        binding.tvSubmit.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The add tile is filtered out, so with two pictures picked only those two are
                    // sent.
                    viewModel.submitFeedback(images.filter { !it.isAddSymbol })
                }
            }
        })
    }

    override fun observeViewModel() {
        viewModel.content.observe(viewLifecycleOwner) {
            // Count is derived from content: typing 12 characters sets count to "12", which the
            // next observer shows as 12/200.
            viewModel.count.value = it.length.toString()
        }
        viewModel.count.observe(viewLifecycleOwner) {
            binding.tvCount.text = "$it/$MAX_LENGTH"
        }
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                ToastUtils.show("提交成功")
                navController()?.popBackStack()
            }
        }
    }

    private fun pickImages() {
        // The picker may return at most what is left: with two pictures already picked, 3 - 2 = 1
        // more. Each chosen photo is added through the adapter with its local path and uri.
        showPhotoPickerDialog(
            fragment = this,
            maxImageCount = MAX_IMAGES - images.count { !it.isAddSymbol },
            onImageSelected = { photos ->
                photos.forEach { photo ->
                    imageAdapter.addItem(ImageUploadEntity(thumbLocalPath = photo.path, imageLocalUri = photo.uri))
                }
            }
        )
    }

    companion object {
        private const val MAX_IMAGES = 3
        private const val MAX_LENGTH = 200

        /**
         * Does nothing when the controller is null.
         */
        fun navigate(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.feedback())
            }
        }
    }
}
