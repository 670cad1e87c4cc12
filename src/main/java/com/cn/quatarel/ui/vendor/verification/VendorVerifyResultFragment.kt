/*
 * Shows a vendor's verification result and lets the user open each submitted image or go back to
 * editing. reload() covers the scroll view with a loading view and asks the view model to load the
 * verification info; each Resource the view model then emits either removes that view or shows a
 * network error whose retry calls reload() again. Nine image views share one lazily built image
 * viewer, and each passes it a single URL from the view model. The edit button goes through a
 * debounced listener that reads the view model's type to pick the next screen.
 */
package com.cn.quatarel.ui.vendor.verification

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.core.AppContextHolder
import app.databinding.ArticleBindingBase
import image.GlideImageLoader
import app.image.RetryView
import imageviewer.ImageUploader
import imageviewer.kdImageViewer
import app.navigation.AppNavDirections
import androidx.navigation.ActionOnlyNavDirections
import app.core.Resource
import app.cashout.model.showNetworkError
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.verify.VendorVerifyViewModel

class VendorVerifyResultFragment :
    BaseTrackedFragment<ArticleBindingBase, VendorVerifyViewModel>() {
    override val layoutId = R.layout.app_fragment_vendor_verify_result
    /**
     * viewModels() scopes this view model to the fragment, so its state survives configuration
     * changes but is not shared with other screens.
     */
    override val viewModel by viewModels<VendorVerifyViewModel>()
    /**
     * The factory object is the lazy initializer, so the viewer is built and configured on first
     * access and then reused for every image tap and back press.
     */
    private val viewer: ImageUploader by lazy(ImageViewerFactory)

    override fun observeViewModel() {
        // Every emitted Resource goes to onLoadingStateChanged, which only tells success apart
        // from everything else.
        viewModel.result.observe(this) { onLoadingStateChanged(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // The listener keeps a reference to this fragment so it reads the type and the
        // NavController when the click happens, not when the view is set up.
        binding.tvEdit.setOnClickListener(DebouncedClickListener(500L, binding.tvEdit, this))
        bindClickListeners()
        // Leave the screen only when the image viewer is not in front
        setOnBackPressed {
            // Asking the viewer creates it if no image has been opened yet.
            if (!viewer.onBackPressed()) navController()?.popBackStack()
        }
    }

    override fun reload() {
        // The loading view must be shown before the load starts, because onLoadingStateChanged is
        // what removes it when the result arrives.
        binding.scrollView.showLoadingView(
            ContextCompat.getColor(AppContextHolder.context, R.color.app_background_color)
        )
        viewModel.loadVerifyInfo()
    }

    @SensorsDataInstrumented
    private fun onProfileClick(view: android.view.View) {
        // Each tap sets the provider again before show, because all nine images share one viewer;
        // the lambda reads the binding only when the viewer calls it.
        viewer.setImageViewProvider { binding.profileImage }
        // The list always holds a single URL, so index 0 is its only valid start position.
        viewer.show(binding.root as ViewGroup, listOf(viewModel.businessLicenseUrl.value), 0)
        // Tracking runs after the viewer is shown, and it pairs with the @SensorsDataInstrumented
        // annotation on the handler.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onExtraClick(view: android.view.View) {
        viewer.setImageViewProvider { binding.extraImage }
        viewer.show(binding.root as ViewGroup, listOf(viewModel.portraitUrl.value), 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFaceClick(view: android.view.View) {
        viewer.setImageViewProvider { binding.faceImage }
        viewer.show(binding.root as ViewGroup, listOf(viewModel.emblemUrl.value), 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSignatureClick(view: android.view.View) {
        viewer.setImageViewProvider { binding.signatureImage }
        viewer.show(binding.root as ViewGroup, listOf(viewModel.idCardByHandUrl.value), 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFrontIdClick(view: android.view.View) {
        viewer.setImageViewProvider { binding.frontIdImage }
        viewer.show(binding.root as ViewGroup, listOf(viewModel.personPortraitUrl.value), 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBackIdClick(view: android.view.View) {
        viewer.setImageViewProvider { binding.backIdImage }
        viewer.show(binding.root as ViewGroup, listOf(viewModel.personIdCardByHandUrl.value), 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLicenseClick(view: android.view.View) {
        viewer.setImageViewProvider { binding.licenseImage }
        viewer.show(binding.root as ViewGroup, listOf(viewModel.personEmblemUrl.value), 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSceneClick(view: android.view.View) {
        viewer.setImageViewProvider { binding.sceneImage }
        viewer.show(binding.root as ViewGroup, listOf(viewModel.enterprisePortraitUrl.value), 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onOtherClick(view: android.view.View) {
        viewer.setImageViewProvider { binding.otherImage }
        viewer.show(binding.root as ViewGroup, listOf(viewModel.enterpriseIdCardByHandUrl.value), 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bindClickListeners() {
        val targetView = binding.profileImage
        // Method references give every image its own handler, so the one-line handlers above are
        // the only place where a view is paired with a URL.
        targetView.setOnClickListener(::onProfileClick)
        val extraView = binding.extraImage
        extraView.setOnClickListener(::onExtraClick)
        val faceView = binding.faceImage
        faceView.setOnClickListener(::onFaceClick)
        val signatureView = binding.signatureImage
        signatureView.setOnClickListener(::onSignatureClick)
        val frontIdView = binding.frontIdImage
        frontIdView.setOnClickListener(::onFrontIdClick)
        val backIdView = binding.backIdImage
        backIdView.setOnClickListener(::onBackIdClick)
        val licenseView = binding.licenseImage
        licenseView.setOnClickListener(::onLicenseClick)
        val sceneView = binding.sceneImage
        sceneView.setOnClickListener(::onSceneClick)
        val otherView = binding.otherImage
        otherView.setOnClickListener(::onOtherClick)
    }

    private fun onLoadingStateChanged(resource: Resource<*>) {
        // Any Resource that is not a success, whatever its state, swaps the content for the
        // network error view instead of keeping the loading view.
        if (resource.isSuccess()) {
            binding.scrollView.removeLoadingViews()
        } else {
            val scrollView = binding.scrollView
            // The error view uses the same background color as the loading view, and its retry
            // lambda re-enters reload(), which shows the loader and loads again.
            scrollView.showNetworkError(ContextCompat.getColor(AppContextHolder.context, R.color.app_background_color)) {
                reload()
            }
        }
    }

    // Ignores clicks that follow the previous accepted one within delayMs
    private class DebouncedClickListener(
        private val delayMs: Long,
        private val view: android.view.View,
        private val fragment: VendorVerifyResultFragment
    ) : android.view.View.OnClickListener {
        /**
         * Starting at 0 lets the first click through, because the current time in milliseconds is
         * far above any delay.
         */
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(v: android.view.View) {
            val now = System.currentTimeMillis()
            // The timestamp changes only when a click is accepted. With a 500 ms delay, clicks at
            // 1000 and 1400 give a gap of 400, so the second is ignored; a click at 1501 gives 501
            // and passes.
            if (now - lastClickTime > delayMs) {
                lastClickTime = now
                // The when has no else, so any other type value, null included, navigates nowhere
                // and only the tracking call runs.
                when (fragment.viewModel.type.value) {
                    "1" -> PersonVerifyFragment.navigate(
                        fragment.navController(),
                        fragment.viewModel.aboutToExpire
                    )

                    "2" -> EnterpriseVerifyFragment.navigate(
                        fragment.navController(),
                        fragment.viewModel.aboutToExpire, fragment.viewModel.type.value
                    )

                    "3" -> EnterpriseVerifyFragment.navigate(
                        fragment.navController(),
                        fragment.viewModel.aboutToExpire, fragment.viewModel.type.value
                    )
                }
            }
            // Tracking sits outside the time check, so ignored clicks are tracked as well.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Making the factory an object that implements a function type lets lazy take it directly,
     * with no wrapping lambda.
     */
    private object ImageViewerFactory : () -> ImageUploader {
        override fun invoke(): ImageUploader = kdImageViewer(ImageViewerConfigurer)

        private object ImageViewerConfigurer : (ImageUploader) -> Unit {
            override fun invoke(viewer: ImageUploader) {
                configure(viewer)
            }

            private fun configure(viewer: ImageUploader) {
                // The context, retry view and loader all use the application instance instead of
                // the fragment's context, so the cached viewer holds no reference to an Activity.
                viewer.setContext(App.instance)
                viewer.setRetryView(RetryView(App.instance))
                viewer.setLoader(GlideImageLoader(App.instance))
            }
        }
    }

    companion object {
        /**
         * With a null NavController this does nothing; otherwise the navigation goes through
         * NavigationUtils.
         */
        fun start(navController: NavController?) {
            navController?.let { NavigationUtils.navigate(it, AppNavDirections.vendorVerifyResult()) }
        }

        /**
         * This uses an action-only direction, so the login screen gets no arguments.
         */
        fun navigateToLogin(navController: NavController?) {
            navController?.let {
                NavigationUtils.navigate(
                    it,
                    ActionOnlyNavDirections(R.id.action_to_LoginFragment)
                )
            }
        }

        /**
         * This navigates to the same direction as start, and it also does nothing when the
         * controller is null.
         */
        fun navigateToMine(navController: NavController?) {
            navController?.let { NavigationUtils.navigate(it, AppNavDirections.vendorVerifyResult()) }
        }
    }
}
