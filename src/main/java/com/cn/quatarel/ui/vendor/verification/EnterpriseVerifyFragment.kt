/*
 * Runs the enterprise verification form: it binds MerchantVerifyViewModel to the layout, sends
 * user input (credit code, dates, region, four photos, SMS code) into the view model, and reacts
 * to the view model's result LiveData. Photo tiles share one path: a click sets selectedIndex,
 * then picker, crop, onActivityResult and uploadImage, where selectedIndex picks the LiveData to
 * fill. The SMS code goes through a Geetest captcha: onButtonClick loads the status,
 * gtStatusResult feeds it to the SDK, and onDialogResult sends the code, whose result picks the
 * success or failure dialog. Navigation arguments are copied into the view model in onCreate,
 * before the view callbacks run.
 */
package com.cn.quatarel.ui.vendor.verification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.area.AreaCache
import app.base.BaseTrackedFragment
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.google.gson.Gson
import app.core.StringLiveData
import app.core.AppContextHolder
import utils.showAreaPickerDialog
import utils.showDatePickerDialog
import app.cashout.model.showNetworkError
import utils.showPhotoPickerDialog
import app.databinding.AccountEditBindingBase
import image.GlideImageLoader
import app.image.RetryView
import imageviewer.kdImageViewer
import java.util.Calendar
import kotlinx.coroutines.launch
import app.shortcut.MainViewModel
import org.json.JSONException
import org.json.JSONObject
import app.util.CrashReporter
import app.util.NavigationUtils
import app.util.RegexInputFilter
import app.util.ToastUtils
import util.formatNumber
import util.getPickedUri
import app.util.removeLoadingViews
import app.util.NumberUtils
import app.util.showLoadingView
import util.cropImage
import app.verify.EnterpriseVerifyFragmentArgs
import app.verify.MerchantVerifyViewModel
import app.verify.VerifyFragmentDirections
import app.verify.VerifyNavDirections

/**
 * 企业核验Fragment
 */
class EnterpriseVerifyFragment : BaseTrackedFragment<AccountEditBindingBase, MerchantVerifyViewModel>() {

    /**
     * Assigned only in initGeetest when a host activity exists, so onDestroy checks isInitialized
     * before releasing it.
     */
    private lateinit var gt3GeetestUtils: GT3GeetestUtils
    /**
     * Shared by initGeetest and the gtStatusResult observer, which fills in the api1 JSON before
     * each captcha is shown.
     */
    private lateinit var gt3Config: GT3ConfigBean
    override val viewModel by viewModels<MerchantVerifyViewModel>()
    override val layoutId: Int get() = R.layout.app_fragment_enterprise_verify

    private val navArgs by navArgs<EnterpriseVerifyFragmentArgs>()
    /**
     * Lazy and built on the application context, so one viewer serves all four photo tiles; each
     * tile resets the image view provider before showing, so the viewer is anchored to the tile
     * that was clicked.
     */
    private val imageViewer by lazy {
        kdImageViewer {
            setContext(App.instance)
            setRetryView(RetryView(App.instance))
            setLoader(GlideImageLoader(App.instance))
        }
    }

    /**
     * The view model must be bound before the listeners are set, and initGeetest must run first
     * because the send-code listener uses gt3GeetestUtils.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        initGeetest()
        setupListeners()
    }

    private fun setupListeners() {
        // Each typed character is checked against a single-character alphanumeric pattern.
        binding.creditCodeEdit.addFilters(RegexInputFilter(Regex("[0-9a-zA-Z]")))
        // Business info is looked up when the credit code field loses focus, not on every
        // keystroke.
        binding.creditCodeEdit.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) viewModel.loadBusinessInfo() }
        binding.verifyCodeEdit.addFilters(RegexInputFilter(Regex("[0-9a-zA-Z]")))

        binding.tvSubmit.setOnThrottledClickListener(500L) { viewModel.submitVerify() }
        binding.btnSelectBusinessAddress.setOnThrottledClickListener(500L) { viewModel.loadRegionList() }

        // An empty URL opens the picker, with selectedIndex 4 marking the business license for
        // cropping and upload; a set URL opens the full-screen viewer on that single image at
        // index 0.
        binding.ivBusinessLicense.setOnThrottledClickListener(500L) {
            if (viewModel.businessLicenseUrl.value.isNullOrEmpty()) {
                viewModel.selectedIndex = 4; showPhotoPickerDialog(this, maxImageCount = 1, onImageSelected = { photos -> photos.firstOrNull()?.let { startImageCrop(it.uri) } }, onCameraPhoto = { startImageCrop(it.uri) })
            } else { imageViewer.setImageViewProvider { binding.ivBusinessLicense }; imageViewer.show(binding.root as ViewGroup, listOf(viewModel.businessLicenseUrl.value), 0) }
        }
        binding.ivPortrait.setOnThrottledClickListener(500L) {
            if (viewModel.portraitUrl.value.isNullOrEmpty()) { viewModel.selectedIndex = 1; showPhotoPickerDialog(this, maxImageCount = 1, onImageSelected = { photos -> photos.firstOrNull()?.let { startImageCrop(it.uri) } }, onCameraPhoto = { startImageCrop(it.uri) }) }
            else { imageViewer.setImageViewProvider { binding.ivPortrait }; imageViewer.show(binding.root as ViewGroup, listOf(viewModel.portraitUrl.value), 0) }
        }
        binding.ivEmblem.setOnThrottledClickListener(500L) {
            if (viewModel.emblemUrl.value.isNullOrEmpty()) { viewModel.selectedIndex = 2; showPhotoPickerDialog(this, maxImageCount = 1, onImageSelected = { photos -> photos.firstOrNull()?.let { startImageCrop(it.uri) } }, onCameraPhoto = { startImageCrop(it.uri) }) }
            else { imageViewer.setImageViewProvider { binding.ivEmblem }; imageViewer.show(binding.root as ViewGroup, listOf(viewModel.emblemUrl.value), 0) }
        }
        // Unlike the other tiles, selectedIndex is set to 3 before the branch, so it changes even
        // when the tile only opens the viewer.
        binding.ivIdCardByHand.setOnThrottledClickListener(500L) {
            viewModel.selectedIndex = 3
            if (viewModel.idCardByHandUrl.value.isNullOrEmpty()) { showPhotoPickerDialog(this, maxImageCount = 1, onImageSelected = { photos -> photos.firstOrNull()?.let { startImageCrop(it.uri) } }, onCameraPhoto = { startImageCrop(it.uri) }) }
            else { imageViewer.setImageViewProvider { binding.ivIdCardByHand }; imageViewer.show(binding.root as ViewGroup, listOf(viewModel.idCardByHandUrl.value), 0) }
        }
        // The year, month and day given by NumberUtils.pickDateTime for the current Calendar are
        // passed with the stored value to the date dialog, and the chosen date is written back to
        // the view model.
        binding.licenseValidUntilLayout.setOnThrottledClickListener(500L) { NumberUtils.pickDateTime(Calendar.getInstance()) { y, m, d, _, _, _ -> showDatePickerDialog(viewModel.businessLicenseValidUntil, y, m, d, 2120, 1, 1) { viewModel.businessLicenseValidUntil = it }.show(childFragmentManager) } }
        binding.numberValidUntilLayout.setOnThrottledClickListener(500L) { NumberUtils.pickDateTime(Calendar.getInstance()) { y, m, d, _, _, _ -> showDatePickerDialog(viewModel.numberValidUntil, y, m, d, 2120, 1, 1) { viewModel.numberValidUntil = it }.show(childFragmentManager) } }
        // Only starts the captcha; the code itself is requested later from onDialogResult.
        binding.sendCodeButton.setOnThrottledClickListener(500L) { gt3GeetestUtils.startCustomFlow() }
    }

    override fun observeViewModel() {
        observeData()
        viewModel.contactPhone.observe(this) { viewModel.formattedContactPhone.postValue(formatNumber(it)) }
        // On success the back stack is cut according to the parent graph: under merchant_verify it
        // pops to verifyFragment, under verify to vendorVerifyFragment, keeping that destination,
        // before opening the result screen. Failures and other graphs do nothing here.
        viewModel.submitResult.observe(this) { result -> if (result.isSuccess()) { if (navController()?.currentDestination?.parent?.id == R.id.merchant_verify) { navController()?.popBackStack(R.id.verifyFragment, false); VendorVerifyResultFragment.start(navController()) } else if (navController()?.currentDestination?.parent?.id == R.id.verify) { navController()?.popBackStack(R.id.vendorVerifyFragment, false); VendorVerifyResultFragment.start(navController()) } } }
    }

    private fun observeData() {
        // Posted so it runs after the view is attached; the activity-scoped MainViewModel's
        // eventTrigger value becomes the bottom margin of flBottom.
        binding.root.post { hostActivity()?.let { activity -> ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.context, activity)).get(MainViewModel::class.java).eventTrigger?.observe(viewLifecycleOwner) { bottomMargin -> binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> { this.bottomMargin = bottomMargin } } } }
        // The picker opens preset by walking province, city and area ids through AreaCache; any id
        // not found gives an empty name. The picked names are joined with no separator, and ids
        // are stored by position, so a two-level pick leaves areaId as "".
        viewModel.fetchResult.observe(viewLifecycleOwner) { result -> if (result.isFinished && result.isSuccess()) { val p = viewModel.provinceId; val c = viewModel.cityId; val a = viewModel.areaId; val pr = AreaCache.getRegions().find { it.id == p }; val ct = pr?.children?.find { it.id == c }; val ar = ct?.children?.find { it.id == a }; showAreaPickerDialog(pr?.name ?: "", ct?.name ?: "", ar?.name ?: "", AreaCache.getRegions()) { areas -> viewModel.area.postValue(areas.joinToString("") { it?.name ?: "" }); viewModel.provinceId = areas.getOrNull(0)?.id ?: ""; viewModel.cityId = areas.getOrNull(1)?.id ?: ""; viewModel.areaId = areas.getOrNull(2)?.id ?: "" }.show(childFragmentManager) } }
        // The status data is serialized by Gson and parsed as api1 JSON; if parsing fails it is
        // logged and null is set, and getGeetest runs either way.
        viewModel.gtStatusResult.observe(viewLifecycleOwner) { result -> if (result.isFinished && result.isSuccess()) { try { gt3Config.setApi1Json(JSONObject(Gson().toJson(result.data))) } catch (e: JSONException) { e.printStackTrace(); CrashReporter.logException("极验api1Json错误:" + Gson().toJson(result.data), e); gt3Config.setApi1Json(null) }; gt3GeetestUtils.getGeetest() } }
        viewModel.sendCodeResult.observe(viewLifecycleOwner) { result -> if (result.isFinished) { if (result.isSuccess()) gt3GeetestUtils.showSuccessDialog() else gt3GeetestUtils.showFailedDialog() } }
        // A failure shows a network error view whose retry calls reload.
        viewModel.vendorInfoResult.observe(viewLifecycleOwner) { result -> if (result.isFinished) { if (result.isSuccess()) { binding.scrollView.removeLoadingViews(); binding.tvSubmit.isVisible = true } else binding.scrollView.showNetworkError(ContextCompat.getColor(AppContextHolder.context, R.color.black)) { reload() } } }
    }

    /**
     * Loads existing info only when personal, which onCreate sets from forEdit; otherwise the form
     * starts empty and the submit button keeps its state.
     */
    override fun reload() { if (viewModel.personal) { binding.tvSubmit.isGone = true; binding.scrollView.showLoadingView(ContextCompat.getColor(AppContextHolder.context, R.color.black)); viewModel.loadVendorVerifyInfo() } }

    /**
     * selectedIndex picks the target: 1 portrait, 2 emblem, 3 hand-held ID card, 4 business
     * license; any other value uploads nothing. Exceptions caught here show a retry toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { super.onActivityResult(requestCode, resultCode, data); getPickedUri(requestCode, resultCode, data)?.let { uri -> lifecycleScope.launch { try { when (viewModel.selectedIndex) { 1 -> uploadImage(uri.toString(), viewModel.portraitUrl); 2 -> uploadImage(uri.toString(), viewModel.emblemUrl); 3 -> uploadImage(uri.toString(), viewModel.idCardByHandUrl); 4 -> uploadImage(uri.toString(), viewModel.businessLicenseUrl) } } catch (e: Exception) { ToastUtils.show("上传失败，请重试") } } } }
    /**
     * Business license crops at 14:19 and every other tile at 13:8, so selectedIndex must be set
     * before this is called.
     */
    private fun startImageCrop(uri: Uri) { hostActivity()?.let { cropImage(uri, if (viewModel.selectedIndex == 4) floatArrayOf(14f, 19f) else floatArrayOf(13f, 8f)) } }
    /**
     * The local path is posted first so the tile shows it at once, then replaced by whatever
     * uploadImageIfNeeded returns.
     */
    private fun uploadImage(path: String, liveData: StringLiveData) { liveData.postValue(path); lifecycleScope.launch { liveData.postValue(viewModel.uploadImageIfNeeded(path)) } }
    /**
     * Runs before initView, so the view model already holds these flags when the view binds and
     * reload checks personal.
     */
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); viewModel.personal = navArgs.forEdit; viewModel.enterprise.value = navArgs.forUpdate; viewModel.verifyType = navArgs.type }
    override fun onDestroy() { if (::gt3GeetestUtils.isInitialized) gt3GeetestUtils.destory(); super.onDestroy() }

    /**
     * navigateToVerify passes false, false and the type; navigate passes true, isEdit and the
     * type. A null controller makes both a no-op.
     */
    companion object { fun navigateToVerify(controller: NavController?, type: String) { controller?.let { NavigationUtils.navigate(it, VerifyNavDirections.actionVerify(false, false, type)) } }; fun navigate(controller: NavController?, isEdit: Boolean, type: String) { controller?.let { NavigationUtils.navigate(it, VerifyFragmentDirections.actionVerifyFragment(true, isEdit, type)) } } }

    private fun initGeetest() {
        gt3Config = GT3ConfigBean().apply { setPattern(1); setListener(object : GT3Listener() {
            override fun onStatistics(message: String?) { "onStatistics：" + message }
            override fun onClosed(code: Int) { "onClosed：" + code }
            override fun onSuccess(result: String?) { "onSuccess验证成功回调：" + result }
            override fun onFailed(error: GT3ErrorBean?) { "onFailed：" + error }
            // Starts the captcha round by asking the view model for status; the reply comes back
            // through gtStatusResult.
            override fun onButtonClick() { viewModel.loadGtStatus() }
            override fun onDialogReady(message: String?) { "onDialogReady：" + message }
            // The dialog result is JSON whose seccode, validate and challenge fields are passed to
            // sendVerifyCode; optString gives "" for a missing field.
            override fun onDialogResult(result: String?) { "onDialogResult：" + result; result?.let { JSONObject(it).run { viewModel.sendVerifyCode(optString("geetest_seccode"), optString("geetest_validate"), optString("geetest_challenge")) } } }
            override fun onReceiveCaptchaCode(code: Int) {}
        }) }
        hostActivity()?.let { gt3GeetestUtils = GT3GeetestUtils(it).also { utils -> utils.init(gt3Config) } }
    }
}

/** Runs [action] on click, ignoring clicks that come within [interval] ms of the last accepted one. */
private inline fun View.setOnThrottledClickListener(interval: Long, crossinline action: () -> Unit) {
    // Each call creates its own listener object, so every view keeps its own lastClickTime.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // Strictly greater: with 500 ms, clicks at 1000 and 1500 accept only the first, since
            // 500 is not above 500. The first click passes because lastClickTime starts at 0.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action()
            }
        }
    })
}
