/*
 * Shows a settings screen as a one-column list of fixed text entries. Each entry is routed by its
 * text to another screen, a web page, a cache-clearing step or account removal. initView wires
 * everything in one pass: an item decoration that groups entries by matching text, the adapter
 * filled from a local list, the item-click and logout handlers, and a background size count for
 * the cache entry. The startup count and the clearing step both write their result into the cache
 * row's description view, found by that entry's index in the same local list. getFolderSize and
 * formatFileSize turn the cache directories into a byte total and then a label with a unit suffix.
 */
package com.cn.quatarel.ui.mine.setting

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseTrackedFragment
import utils.showCancelConfirmDialog
import utils.showConfirmDialog
import app.core.AppContextHolder
import app.databinding.RecyclerTextBinding
import app.prefs.UserSession
import app.profile.StateViewModel
import app.profile.StringAdapter
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.ui.common.WebActivity
import com.cn.quatarel.ui.login.LoginContainerActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.math.BigDecimal

/**
 * Description: 设置
 */
class SettingFragment : BaseTrackedFragment<RecyclerTextBinding, StateViewModel>() {
    companion object {
        /**
         * Does nothing when controller is null; otherwise navigates with the settings action.
         */
        fun navigateTo(controller: NavController?) {
            controller?.run {
                NavigationUtils.navigate(this, AppNavDirections.actionToSetting())
            }
        }
    }

    override val viewModel by viewModels<StateViewModel>()
    override val layoutId = R.layout.app_fragment_setting
    /**
     * Created with the fragment, so the items and click handler set in initView stay with this
     * instance.
     */
    private val adapter = StringAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SettingFragment.adapter
            // Rows are grouped only by their text, so renaming 修改密码 or 清除缓存 in the list below also
            // changes which rows end a group.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // The paint is built once per decoration and reused on every draw call.
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
                    it.color = ContextCompat.getColor(AppContextHolder.context, R.color.layoutBg)
                }

                // A wider gap follows the last item of each group
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // When the child's position has no item, getItemOrNull gives null and the row
                    // keeps zero offsets.
                    val text = this@SettingFragment.adapter.getItemOrNull(parent.getChildAdapterPosition(view))
                    if (text != null) {
                        if (text == "修改密码" || text == "清除缓存") {
                            // Only the bottom is set: a 10 dp gap that onDraw fills with the band
                            // colour.
                            outRect.set(
                                0,
                                0,
                                0,
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10f,
                                    AppContextHolder.context.resources.displayMetrics
                                ).toInt()
                            )
                        }
                    }
                }

                // Group ends get a full-width band, other items an inset divider line
                override fun onDraw(
                    canvas: Canvas,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Walks only the children currently attached, so rows off screen are not
                    // drawn.
                    parent.children.forEach {
                        val text = this@SettingFragment.adapter.getItemOrNull(parent.getChildAdapterPosition(it))
                        if (text != null) {
                            if (text == "修改密码" || text == "清除缓存") {
                                // Fills exactly the 10 dp gap reserved in getItemOffsets, across
                                // the child's full width.
                                canvas.drawRect(
                                    0F,
                                    it.bottom.toFloat(),
                                    it.width.toFloat(),
                                    it.bottom + TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        10f,
                                        AppContextHolder.context.resources.displayMetrics
                                    ),
                                    paint
                                )
                            } else {
                                // Draws a 0.5 dp line inset 12 dp from each side, starting at the
                                // child's bottom edge; no extra offset is reserved for it.
                                canvas.drawRect(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        12f,
                                        AppContextHolder.context.resources.displayMetrics
                                    ),
                                    it.bottom.toFloat(),
                                    it.width - TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        12f,
                                        AppContextHolder.context.resources.displayMetrics
                                    ),
                                    it.bottom + TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        0.5f,
                                        AppContextHolder.context.resources.displayMetrics
                                    ),
                                    paint
                                )
                            }

                        }
                    }
                }
            })
        }
        // The list order sets the screen order and the groups: items 0–1 form the first group and
        // items 2–5 the second. It is kept as a local list so the cache row's position (index 1)
        // can be found later with indexOf.
        val array = mutableListOf("修改密码", "清除缓存", "关于示例", "证照信息", "隐私政策", "注销账号")
        adapter.setList(array)
        // Taps are dispatched by the item's text, so each label below must match a list entry
        // exactly; an entry with no branch does nothing when tapped.
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.getItem(position)) {
                "关于示例" -> {
                    AboutFragment.navigateToAbout(findNavController())
                }
                "修改密码" -> {
                    ModifyPasswordFragment.navigateTo(findNavController())
                }
                "注销账号" -> {
                    CancelAccountReasonFragment.navigateTo(findNavController())
                }
                "隐私政策" -> {
                    // The two web entries open the same page path and differ only in the id query
                    // value.
                    WebActivity.start(
                        activity,
                        "隐私政策",
                        "https://mgr.shop-admin.example/appvendor/index.php?app=webview&mod=help_detail&id=99&hid_title=yes"
                    )
                }
                "证照信息" -> {
                    WebActivity.start(
                        activity,
                        "证照信息",
                        "https://mgr.shop-admin.example/appvendor/index.php?app=webview&mod=help_detail&id=100&hid_title=yes"
                    )
                }
                "清除缓存" -> {
                    // The dialog is dismissed before the coroutine starts, so the loading
                    // indicator takes its place.
                    showConfirmDialog(
                        title = "清除缓存",
                        content = "是否清除本地缓存？",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            lifecycleScope.launch {
                                viewModel.showLoading("正在清除缓存")
                                val clear = withContext(Dispatchers.IO) {
                                    // A null directory counts as success, because null != false.
                                    // With &&, a failed external delete means the internal cache
                                    // is not attempted and the result is false.
                                    App.instance.externalCacheDir?.deleteRecursively() != false &&
                                            App.instance.cacheDir?.deleteRecursively() != false
                                }
                                viewModel.hideLoading()
                                // On success the row label is set straight to 0B rather than
                                // recounted. The safe cast leaves the label alone when no TextView
                                // comes back for that row.
                                if (clear) {
                                    (adapter.getViewByPosition(
                                        array.indexOf("清除缓存"),
                                        R.id.descriptionText
                                    ) as? TextView)?.text = "0B"
                                    ToastUtils.show("清除成功")
                                } else {
                                    ToastUtils.show("清除失败")
                                }
                            }
                        }).show(childFragmentManager)
                }
            }
        }
        binding.tvLogout.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own mark, starting at 0, so the first tap always passes the
            // check.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignore repeated taps within 500 ms
                val now = System.currentTimeMillis()
                // Example: with taps at 1000 and 1300 ms, the second is only 300 ms later and is
                // dropped; a tap at 1600 ms passes and moves the mark.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The session is cleared before the login screen starts, so that screen sees a
                    // logged-out state.
                    showCancelConfirmDialog(
                        content = "是否退出当前登录？",
                        onConfirm = { _, dialog ->
                            ToastUtils.show("退出成功")
                            dialog.dismiss()
                            UserSession.clearSession()
                            LoginContainerActivity.startForLogin(hostActivity())
                        }).show(childFragmentManager)
                }
            }
        })
        // Runs once per initView. Both cache trees are summed and formatted off the main thread,
        // and the result is written to the cache row on return.
        lifecycleScope.launch {
            val size = withContext(Dispatchers.IO) {
                formatFileSize(
                    (getFolderSize(App.instance.externalCacheDir) +
                            getFolderSize(App.instance.cacheDir)).toFloat()
                )
            }
            (adapter.getViewByPosition(
                array.indexOf("清除缓存"),
                R.id.descriptionText
            ) as? TextView)?.text = size
        }
    }

    /**
     * Returns the recursive total of file lengths under file; a null directory, or one whose
     * listFiles gives null, yields 0. An exception stops only the current level's loop, which
     * returns what it has summed so far while the parent call keeps going.
     */
    private fun getFolderSize(file: File?): Long {
        var size: Long = 0
        try {
            file?.listFiles()?.forEach {
                size += if (it.isDirectory) {
                    getFolderSize(it)
                } else {
                    it.length()
                }
            }
        } catch (e: Exception) {
        }
        return size
    }

    /**
     * Picks the largest unit in which the value is at least 1, dividing by 1024 per step and
     * rounding half-up to two decimals. Examples: 500 gives 500B, 1536 gives 1.50KB and 3145728
     * gives 3.00MB.
     */
    private fun formatFileSize(f: Float): String {
        if (f / 1024f < 1) {
            // Bytes are shown as a whole number with no decimals.
            return "${f.toInt()}B"
        } else if (f / 1024f / 1024f < 1) {
            return f.div(1024f).toBigDecimal()
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        } else if (f / 1024f / 1024f / 1024f < 1) {
            return f.div(1024f).div(1024f)
                .toBigDecimal()
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        } else if (f / 1024f / 1024f / 1024f / 1024 < 1) {
            return f.div(1024f).div(1024f).div(1024f)
                .toBigDecimal()
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        } else {
            // Anything of 1024 GB or more falls through to TB, the largest unit used.
            return f.div(1024f).div(1024f).div(1024f).div(1024f)
                .toBigDecimal()
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB"
        }
    }
}
