// Stand-in for com.tanis.baselib.ui.NActivity of the maker's in-house base library (not published):
// the data-binding activity that the app's screens are built on. It inflates the layout into its
// binding, applies the window background and status-bar colour, then calls initView and initData,
// and keeps the last touch point (popup menus open there).
package com.tanis.baselib.ui

import android.graphics.PointF
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

abstract class NActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    abstract val layoutId: Int
    abstract val viewModel: VM

    /** A drawable for the window background; 0 leaves the theme's. */
    open val backgroundRes: Int = 0

    /** The status-bar colour; null leaves the theme's. */
    open val statusBarColor: Int? = null

    lateinit var binding: B
        private set

    val lastTouchPoint = PointF()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (backgroundRes != 0) {
            window.setBackgroundDrawableResource(backgroundRes)
        }
        statusBarColor?.let { window.statusBarColor = it }
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchPoint.set(ev.rawX, ev.rawY)
        }
        return super.dispatchTouchEvent(ev)
    }
}
