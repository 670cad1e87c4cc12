/*
 * Reads a code from the scanner view or the typed field and sends both through onCodeRead, which
 * rejects empty input. Flags 1 to 4 hand the code back to the caller. Any other flag submits it to
 * PickupViewModel, whose pickupResult either swaps this screen for the order detail or restarts
 * scanning two seconds later. The camera starts in onStart once CAMERA is granted and stops in
 * onStop. The scanner is destroyed with the view.
 */
package com.cn.quatarel.ui.scanner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import app.core.Resource
import app.databinding.AppFragmentQrScanBinding
import app.navigation.AppNavDirections
import app.util.PermissionRequester
import app.util.ToastUtils
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.cn.quatarel.R

import pickup.PickupViewModel
import pickup.QrScanFragmentArgs

/**
 * Scans a code (or takes one typed in). Opened with an intentFlag: 1 ship, 2 combined shipment,
 * 3 change logistics (a tracking number), 4 the pickup-code dialog; each hands the code back under
 * "tag_scan_result" and closes. Any other flag reads a pickup code: the order it belongs to opens.
 */
class QrScanFragment : BaseTrackedFragment<AppFragmentQrScanBinding, PickupViewModel>() {

    override val viewModel: PickupViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_qr_scan

    private val args: QrScanFragmentArgs by navArgs()

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener {
            navController()?.popBackStack()
        }
        // Taps within 500 ms of the last accepted one are ignored, so one code is not submitted
        // twice.
        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    onCodeRead(binding.etScanCode.text.toString().trim())
                }
            }
        })
        binding.scanner.run {
            changeToScanQRCodeStyle()
            setDelegate(object : QRCodeView.Delegate {
                override fun onScanQRCodeOpenCameraError() {
                    ToastUtils.show("打开摄像头出错，请重试")
                    navController()?.popBackStack()
                }

                // The decoded text may be null; onCodeRead toasts and returns on null or empty.
                override fun onScanQRCodeSuccess(result: String?) {
                    onCodeRead(result)
                }

                override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
                }
            })
        }
    }

    override fun observeViewModel() {
        viewModel.pickupResult.observe(viewLifecycleOwner, ::onPickupResult)
    }

    private fun onCodeRead(code: String?) {
        if (code.isNullOrEmpty()) {
            ToastUtils.show("未识别二维码或条形码")
            return
        }
        when (args.intentFlag) {
            1, 2, 3, 4 -> {
                sendResult("tag_scan_result", code)
                navController()?.popBackStack()
            }
            else -> viewModel.submitPickupCode(code)
        }
    }

    /**
     * A success with a null or empty order number is handled like a failure, and scanning resumes.
     */
    private fun onPickupResult(result: Resource<String>) {
        val orderSn = result.data
        if (result.isSuccess() && !orderSn.isNullOrEmpty()) {
            // The controller is read once, so the pop and the navigate act on the same one.
            // Popping first means going back from the order detail does not land on the scanner.
            val nc = navController()
            nc?.popBackStack()
            nc?.navigate(AppNavDirections.orderDetail(orderSn, fromScan = true))
        } else {
            // the request's own error is shown by the view model; scanning goes on
            binding.scanner.postDelayed({ bindingOrNull?.scanner?.startSpot() }, 2000L)
        }
    }

    override fun onDestroyView() {
        // Released before super, while the binding is still there.
        binding.scanner.onDestroy()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        PermissionRequester.request(this, android.Manifest.permission.CAMERA) {
            if (it) {
                // bindingOrNull skips the start when the permission answer arrives after the view
                // is gone.
                bindingOrNull?.scanner?.startSpotAndShowRect()
            }
            // without the camera a code can still be typed in
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopped on every onStop; onStart asks for the permission again and restarts the scan.
        binding.scanner.stopCamera()
    }

    companion object {
        fun navigate(navController: NavController?, intentFlag: Int) {
            navController?.navigate(AppNavDirections.qrScan(intentFlag))
        }
    }
}
