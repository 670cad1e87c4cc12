/*
 * Runs a camera QR and barcode scanner screen. Each non-empty scan result is sent to
 * VerifyCodeViewModel.verifyCode, and the screen routes on the response it observes from
 * verifyResponse. A result of type "1" opens the order detail screen and type "2" opens the rights
 * screen. A failed response restarts scanning after two seconds through one shared runnable. The
 * camera starts in onStart once CAMERA permission is granted, stops in onStop, and onDestroyView
 * cancels any pending restart before destroying the scanner.
 */
package com.cn.quatarel.ui.verify

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import utils.openImagePicker
import app.core.AppContextHolder
import app.core.Resource
import app.databinding.FragmentVerifyQrScanBinding
import app.navigation.AppNavDirections
import app.util.ImageCacheUtils
import app.util.PermissionRequester
import app.util.ToastUtils
import app.verify2.VerifyCodeViewModel
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.VerifyEntity
import com.tanis.baselib.utils.loggger.LogKit
import kotlinx.coroutines.launch

class VerifyQrScanFragment : BaseTrackedFragment<FragmentVerifyQrScanBinding, VerifyCodeViewModel>() {

    override val viewModel: VerifyCodeViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_verify_qr_scan

    /**
     * Held as one instance so the exact runnable posted in onVerifyResult can later be removed in
     * onDestroyView.
     */
    private val resumeScanningRunnable = Runnable { resumeScanning() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.vBack.setOnClickListener {
            navController()?.popBackStack()
        }

        // Clicks within 500 ms of the last handled one are ignored
        binding.tvVerifyRecord.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the 500 ms window applies per button
            // rather than across buttons; the first click always passes because the timestamp
            // starts at 0.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    VerifyRecordFragment.navigate(navController())
                }
            }
        })

        binding.tvVerifyManual.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    VerifyManualFragment.navigate(navController())
                }
            }
        })

        binding.ivSelectPhoto.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Limits the picker to one image, and the callback returns early when none is
                    // picked. The URI is copied to a file inside a coroutine, and nothing is
                    // decoded if the fragment has no context or the file is null.
                    openImagePicker(this@VerifyQrScanFragment, 1) { photos ->
                        val photo = photos.firstOrNull() ?: return@openImagePicker
                        lifecycleScope.launch {
                            val file = ImageCacheUtils.uriToFile(context ?: return@launch, photo.uri)
                            file?.let {
                                LogKit.log(it.absolutePath)
                                binding.zxView.decodeQRCode(it.absolutePath)
                            }
                        }
                    }
                }
            }
        })

        binding.tvTorchSwitch.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // viewModel.isConfirmed serves as the torch state here: when it is true a
                    // click closes the flashlight, and the next click opens it again.
                    if (viewModel.isConfirmed) {
                        viewModel.isConfirmed = false
                        binding.zxView.closeFlashlight()
                    } else {
                        viewModel.isConfirmed = true
                        binding.zxView.openFlashlight()
                    }
                }
            }
        })

        initScanner()
        binding.v.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Places v so that a 240 dp box is centred in the screen height below the status bar.
            // For example, a 2000 px height, a 100 px status bar and density 3 give 1900 / 2 - 720
            // / 2 = 590 px.
            topMargin = ((ToastUtils.getScreenHeight() - ToastUtils.getStatusBarHeight()) / 2 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240f, AppContextHolder.context.resources.displayMetrics) / 2).toInt()
        }
    }

    override fun observeViewModel() {
        viewModel.verifyResponse.observe(
            viewLifecycleOwner,
            ::onVerifyResult
        )
    }

    private fun onVerifyResult(result: Resource<VerifyEntity>) {
        // Unfinished results are ignored. A successful result with null data, or with a type other
        // than "1" or "2", leads to no navigation.
        if (result.isFinished) {
            if (result.isSuccess()) {
                result.data?.run {
                    when (type) {
                        "1" -> {
                            VerifyOrderDetailFragment.navigate(navController(), id)
                        }
                        "2" -> {
                            VerifyRightsFragment.navigate(navController(), id, furtherType)
                        }
                    }
                }
            } else {
                // On failure, decoding restarts through startSpot after 2000 ms.
                binding.zxView.postDelayed(resumeScanningRunnable, 2000L)
            }
        }
    }

    private fun initScanner() {
        binding.zxView.run {
            changeToScanQRCodeStyle()
            // BarcodeType.ALL with an empty hint map accepts every format the scanner supports,
            // not only QR codes.
            setType(BarcodeType.ALL, emptyMap())
            setDelegate(object : QRCodeView.Delegate {
                // When the camera cannot be opened, the screen closes after showing the toast.
                override fun onScanQRCodeOpenCameraError() {
                    ToastUtils.show("打开摄像头出错，请重试")
                    navController()?.popBackStack()
                }

                override fun onScanQRCodeSuccess(result: String?) {
                    // Null or empty text shows a toast and is never passed to verifyCode.
                    if (result.isNullOrEmpty()) {
                        ToastUtils.show("未识别二维码或条形码")
                    } else {
                        viewModel.verifyCode(result)
                    }
                }

                override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

                }

            })
        }

    }

    override fun onDestroyView() {
        // Cancels any queued restart first, so startSpot cannot run after onDestroy has torn down
        // the scanner.
        binding.zxView.removeCallbacks(resumeScanningRunnable)
        binding.zxView.onDestroy() // 销毁后台预览和解码线程
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Permission is requested on every start, so returning to the screen checks it again; a
        // denial pops this screen off the back stack.
        PermissionRequester.request(this, android.Manifest.permission.CAMERA) {
            if (it) {
                binding.zxView.startSpotAndShowRect() // 打开相机
            } else navController()?.popBackStack()
        }

    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, which opens the camera again when the fragment becomes visible.
        binding.zxView.stopCamera()              // 停止预览和解码
    }

    private fun resumeScanning() {
        binding.zxView.startSpot()             // 开始预览并开始解码
    }

    companion object {
        /**
         * Does nothing when navController is null.
         */
        fun navigateToVerify(navController: NavController?) {
            navController?.run {
                navigate(AppNavDirections.toVerifyQrScan())
            }
        }
    }
}
