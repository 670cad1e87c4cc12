package app.widget

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import app.core.AppContextHolder
import com.cn.quatarel.R

/**
 * A list's state shown as the adapter's empty view: loading, empty (picture, text and an optional
 * button) or the network error with a retry button. The empty view shows only while the list has
 * no rows. It may be set before the adapter is on its list (a dialog's list shown empty before its
 * adapter is set); then it is built with the app's context and laid out as large as the list.
 */
object EmptyStateHelper {

    fun showLoading(adapter: BaseQuickAdapter<*, *>) {
        val context = adapter.recyclerViewOrNull?.context ?: AppContextHolder.context
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = "加载中" })
        }
        adapter.setEmptyView(view)
    }

    fun showEmpty(
        adapter: BaseQuickAdapter<*, *>,
        backgroundColor: Int = Color.TRANSPARENT,
        @DrawableRes imageRes: Int,
        text: String,
        buttonText: String? = null,
        onClick: (() -> Unit)? = null
    ) {
        adapter.setEmptyView(stateView(adapter, backgroundColor, imageRes, text, buttonText, onClick))
    }

    fun showError(adapter: BaseQuickAdapter<*, *>, backgroundColor: Int = Color.TRANSPARENT, onRetry: (() -> Unit)? = null) {
        adapter.setEmptyView(
            stateView(adapter, backgroundColor, R.drawable.common_ic_error_no_data, "网络有点不给力啊~", "点击重试", onRetry)
        )
    }

    private fun stateView(
        adapter: BaseQuickAdapter<*, *>,
        backgroundColor: Int,
        imageRes: Int,
        text: String,
        buttonText: String?,
        onClick: (() -> Unit)?
    ): View {
        val recyclerView = adapter.recyclerViewOrNull
        val view = LayoutInflater.from(recyclerView?.context ?: AppContextHolder.context)
            .inflate(R.layout.common_item_network_error, recyclerView, false)
        view.setBackgroundColor(backgroundColor)
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(imageRes)
        view.findViewById<TextView>(R.id.tvTile).text = text
        view.findViewById<TextView>(R.id.tvError).apply {
            if (buttonText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                this.text = buttonText
                setOnClickListener { onClick?.invoke() }
            }
        }
        return view
    }
}
