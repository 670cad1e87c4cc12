package com.cn.quatarel.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.mvvm.BaseViewModel
import app.mvvm.LoadingDialog
import com.tanis.baselib.ui.NActivity

/**
 * The app's activities: a data-binding screen whose view model's loading state shows a blocking
 * dialog.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : NActivity<B, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoadingDialog.bind(this, this, viewModel)
    }
}
