/*
 * A verification form screen: the user picks a certificate type, fills five photo slots, picks a
 * validity date and submits, all through VendorVerifyViewModel2. A photo slot click with no URL
 * stores the slot number in viewModel.selectedIndex and opens a picker. The chosen photo goes to
 * cropImage, and onActivityResult reads selectedIndex to route the returned URI into the matching
 * LiveData. uploadImage then posts the local URI and later the uploaded one. Observers on
 * submitResult and loadResult navigate away on success or show a loading or network error overlay.
 */
package com.cn.quatarel.ui.vendor.verification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.core.StringLiveData
import app.core.AppContextHolder
import app.databinding.DataBindingBase
import image.GlideImageLoader
import app.image.RetryView
import utils.showDatePickerDialog
import app.cashout.model.showNetworkError
import utils.showPhotoPickerDialog
import utils.showSingleSelectDialog
import app.shortcut.MainViewModel
import app.util.NoEmojiInputFilter
import util.cropImage
import util.getPickedUri
import app.util.NavigationUtils
import app.util.RegexInputFilter
import app.util.ToastUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.NumberUtils
import app.verify.PersonVerifyFragmentArgs
import app.verify.VendorVerifyViewModel2
import app.verify.VerifyFragmentDirections
import app.verify.VerifyNavDirections
import imageviewer.ImageUploader
import imageviewer.kdImageViewer
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Binds the layout to VendorVerifyViewModel2 and throttles every click through clickWithTrigger.
 */
class PersonVerifyFragment : BaseTrackedFragment<DataBindingBase, VendorVerifyViewModel2>() {

    override val layoutId: Int
        get() = R.layout.app_fragment_person_verify

    /**
     * viewModels() scopes the model to this fragment, so form state lives as long as this
     * fragment's ViewModelStore.
     */
    override val viewModel by viewModels<VendorVerifyViewModel2>()

    private val args by navArgs<PersonVerifyFragmentArgs>()

    override fun initView(savedInstanceState: Bundle?) {

        binding.viewModel = viewModel

        initClickListeners()

        // A visible image preview consumes the back press first, so back closes the preview before
        // leaving the screen.
        setOnBackPressed {
            if (viewer.onBackPressed()) {
                return@setOnBackPressed
            }
            navController()?.popBackStack()
        }
    }

    private fun initClickListeners() {
        // The outcome of submit is handled in the submitResult observer, not here.
        binding.tvSubmit.clickWithTrigger(500L) {
            viewModel.submit()
        }

        binding.btnSelectCertificate.clickWithTrigger(500L) {
            // With zero or one certificate type the click does nothing; indexOfFirst gives -1 when
            // no type matches the current value.
            if (viewModel.certificateTypes.size > 1) {
                val selectedIndex = viewModel.certificateTypes.indexOfFirst {
                    it.entityId == viewModel.certificateType.value
                }
                showSingleSelectDialog("选择证件类型",
                    itemList = viewModel.certificateTypes,
                    selectedIndex = selectedIndex) { entity, _ ->
                    viewModel.applyCertificateType(entity)
                }.show(childFragmentManager)
            }
        }

        binding.portraitImage.clickWithTrigger(500L) {
            // An empty URL means the slot has no photo yet, so the picker opens; otherwise the
            // existing photo is previewed. The slot number set here is read back in
            // onActivityResult.
            if (viewModel.portraitUrl.value.isEmpty()) {
                viewModel.selectedIndex = 1
                showPhotoPickerDialog(this@PersonVerifyFragment,
                    maxImageCount = 1,
                    onCameraPhoto = {
                        cropImage(it.uri)
                    },
                    onImageSelected = {
                        val photo = it.firstOrNull()
                        if (photo != null) {
                            cropImage(photo.uri)
                        }
                    })
            } else {
                // The provider points the shared viewer at this slot's view before showing the
                // single URL at index 0.
                viewer.setImageViewProvider { binding.portraitImage }
                viewer.show(binding.root as ViewGroup, listOf(viewModel.portraitUrl.value), 0)
            }
        }

        binding.emblemImage.clickWithTrigger(500L) {
            // Same flow as the portrait slot, recorded as slot 2.
            if (viewModel.emblemUrl.value.isEmpty()) {
                viewModel.selectedIndex = 2
                showPhotoPickerDialog(this@PersonVerifyFragment,
                    maxImageCount = 1,
                    onCameraPhoto = {
                        cropImage(it.uri)
                    },
                    onImageSelected = {
                        val photo = it.firstOrNull()
                        if (photo != null) {
                            cropImage(photo.uri)
                        }
                    })
            } else {
                viewer.setImageViewProvider { binding.emblemImage }
                viewer.show(binding.root as ViewGroup, listOf(viewModel.emblemUrl.value), 0)
            }
        }

        binding.idCardByHandImage.clickWithTrigger(500L) {
            // Same flow, recorded as slot 3.
            if (viewModel.idCardByHandUrl.value.isEmpty()) {
                viewModel.selectedIndex = 3
                showPhotoPickerDialog(this@PersonVerifyFragment,
                    maxImageCount = 1,
                    onCameraPhoto = {
                        cropImage(it.uri)
                    },
                    onImageSelected = {
                        val photo = it.firstOrNull()
                        if (photo != null) {
                            cropImage(photo.uri)
                        }
                    })
            } else {
                viewer.setImageViewProvider { binding.idCardByHandImage }
                viewer.show(binding.root as ViewGroup, listOf(viewModel.idCardByHandUrl.value), 0)
            }
        }

        binding.foreignPortraitImage.clickWithTrigger(500L) {
            // Same flow, recorded as slot 4.
            if (viewModel.foreignPortraitUrl.value.isEmpty()) {
                viewModel.selectedIndex = 4
                showPhotoPickerDialog(this@PersonVerifyFragment,
                    maxImageCount = 1,
                    onCameraPhoto = {
                        cropImage(it.uri)
                    },
                    onImageSelected = {
                        val photo = it.firstOrNull()
                        if (photo != null) {
                            cropImage(photo.uri)
                        }
                    })
            } else {
                viewer.setImageViewProvider { binding.foreignPortraitImage }
                viewer.show(binding.root as ViewGroup, listOf(viewModel.foreignPortraitUrl.value), 0)
            }
        }

        binding.foreignIdCardByHandImage.clickWithTrigger(500L) {
            // Same flow, recorded as slot 5.
            if (viewModel.foreignIdCardByHandUrl.value.isEmpty()) {
                viewModel.selectedIndex = 5
                showPhotoPickerDialog(this@PersonVerifyFragment,
                    maxImageCount = 1,
                    onCameraPhoto = {
                        cropImage(it.uri)
                    },
                    onImageSelected = {
                        val photo = it.firstOrNull()
                        if (photo != null) {
                            cropImage(photo.uri)
                        }
                    })
            } else {
                viewer.setImageViewProvider { binding.foreignIdCardByHandImage }
                viewer.show(binding.root as ViewGroup, listOf(viewModel.foreignIdCardByHandUrl.value), 0)
            }
        }

        binding.numberValidUntilView.clickWithTrigger(500L) {
            showDatePicker()
        }
    }


    private fun cropImage(uri: Uri) {
        // Cropping starts only while a host activity is attached; otherwise the picked photo is
        // dropped.
        if (hostActivity() != null) {
            cropImage(uri, floatArrayOf(13f, 8f))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copies the navigation flags into the view model; the forUpdate boolean becomes
        // companyType's value.
        viewModel.isEditing = args.forEdit
        viewModel.companyType.value = args.forUpdate

    }

    companion object Navigator {

        /**
         * Opens the verify graph with both flags false; a null controller is ignored.
         */
        fun navigateToVerifyNav(nc: NavController?) {
            if (nc != null) {
                NavigationUtils.navigate(nc, VerifyNavDirections.verifyNavAction(forEdit = false, forUpdate = false))
            }
        }

        /**
         * Opens this screen in edit mode, passing forUpdate through.
         */
        fun navigate(nc: NavController?, forUpdate: Boolean) {
            if (nc != null) {
                NavigationUtils.navigate(nc, VerifyFragmentDirections.actionToPersonVerify(forEdit = true, forUpdate = forUpdate))
            }
        }

    }

    /**
     * Built lazily on first back press or preview, using the application context rather than the
     * fragment's.
     */
    private val viewer: ImageUploader by lazy {
        kdImageViewer {
            setContext(App.instance)
            setRetryView(RetryView(App.instance))
            setLoader(GlideImageLoader(App.instance))
        }
    }

    override fun observeViewModel() {
        observeExtras()
        viewModel.submitResult.observe(this) {
            if (it.isSuccess()) {

                // The parent graph of the current destination decides which screen stays on the
                // back stack before the result screen opens; any other parent graph leaves the
                // user here even on success.
                val newVerifyGraphId = navController()?.currentDestination?.parent?.id
                when (newVerifyGraphId) {
                    R.id.new_verify_company -> {
                        navController()?.popBackStack(R.id.MainFragment, false)
                        VendorVerifyResultFragment.start(navController())
                    }
                    R.id.new_verify_personal -> {
                        navController()?.popBackStack(R.id.VendorManageFragment, false)
                        VendorVerifyResultFragment.start(navController())
                    }
                }
            }
        }

        // Success clears the refreshing flag and the loading overlay; failure shows a network
        // error overlay whose retry runs reload.
        viewModel.loadResult.observe(this) {
            if (it.isSuccess()) {
                viewModel.refreshing.postValue(false)
                binding.scrollView.removeLoadingViews()
            } else {
                binding.scrollView
                    .showNetworkError(ContextCompat.getColor(AppContextHolder.context, R.color.transparent)) {
                        reload()
                    }
            }

        }
    }

    /**
     * Shows the overlay first; the loadResult observer removes it or swaps in the error view.
     */
    override fun reload() {
        binding.scrollView.showLoadingView(ContextCompat.getColor(AppContextHolder.context, R.color.transparent))
        viewModel.loadVendorInfo()
    }

    private fun observeExtras() {

        // Posting defers the lookup until the view is laid out. MainViewModel is taken from the
        // host activity's store, so this screen sees the same instance as the activity; each
        // emitted value becomes flBottom's bottom margin.
        binding.root.post {
            hostActivity()?.let { host ->
                ViewModelProvider(host, SavedStateViewModelFactory(AppContextHolder.context, host))[MainViewModel::class.java].eventTrigger?.observe(viewLifecycleOwner) { navHeight ->
                    binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = navHeight
                    }
                }
            }
        }

        viewModel.certificateType.observe(viewLifecycleOwner) {
            // Type "1" adds an 18-character cap and a RegexInputFilter built on [0-9xX]; pasting
            // 20 characters keeps 18 via LengthFilter. Other types only block emoji.
            if (it == "1") {
                binding.numberEdit.filters = arrayOf(
                    NoEmojiInputFilter,
                    InputFilter.LengthFilter(18),
                    RegexInputFilter(Regex("[0-9xX]")),
                )
            } else {
                binding.numberEdit.filters = arrayOf(
                    NoEmojiInputFilter
                )
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // getPickedUri yields null for results it does not handle, and then nothing happens.
        val resultUri = getPickedUri(requestCode, resultCode, data)

        resultUri?.let {
            lifecycleScope.launch {
                try {
                    // Values outside 1 to 5 upload nothing.
                    when (viewModel.selectedIndex) {
                        1 -> {
                            uploadImage(it.toString(), viewModel.portraitUrl)
                        }
                        2 -> {
                            uploadImage(it.toString(), viewModel.emblemUrl)
                        }
                        3 -> {
                            uploadImage(it.toString(), viewModel.idCardByHandUrl)
                        }
                        4 -> {
                            uploadImage(it.toString(), viewModel.foreignPortraitUrl)
                        }
                        5 -> {
                            uploadImage(it.toString(), viewModel.foreignIdCardByHandUrl)
                        }
                    }
                } catch (e: Exception) {
                    ToastUtils.show("上传失败，请重试")
                }
            }
        }
    }

    private fun uploadImage(uri: String, liveData: StringLiveData) {
        // The local URI is posted first so the slot shows the picked image at once, then replaced
        // by whatever uploadImageIfNeeded returns.
        liveData.postValue(uri)

        // This second coroutine is launched on its own, so its failure is not handled by the
        // caller's try block.
        lifecycleScope.launch {
            val newUri = viewModel.uploadImageIfNeeded(uri)
            liveData.postValue(newUri)
        }
    }

    private fun showDatePicker() {
        // The current time is handed to pickDateTime, whose year, month and day feed the dialog.
        val calendar = Calendar.getInstance()
        NumberUtils.pickDateTime(calendar) { year, month, day, _, _, _ ->
            showDatePickerDialog(viewModel.numberValidUntil,
                year,
                month,
                day,
                2120,
                1,
                1) { date ->
                viewModel.numberValidUntil = date
            }.show(childFragmentManager)
        }
    }
}

// Runs the block only if more than delay ms passed since the last accepted click, and reports every click.
private inline fun View.clickWithTrigger(delay: Long = 500L, crossinline block: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own timestamp, starting at 0, so the first click always runs.
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks at 1000 and 1300 ms: the second is dropped because 300 is not over 500, and a
            // click at 1501 runs. A dropped click leaves lastClickTime unchanged.
            if (currentTimeMillis - lastClickTime > delay) {
                lastClickTime = currentTimeMillis
                block()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    })
}
