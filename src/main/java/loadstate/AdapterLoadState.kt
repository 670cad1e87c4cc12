package loadstate

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.core.AppContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R

/** A list's placeholder while its first load runs: a spinner in the list's place. */
fun BaseQuickAdapter<*, *>.setLoadingState() {
    setEmptyView(FrameLayout(AppContextHolder.context).apply {
        addView(ProgressBar(context), FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
    })
}

/** A list with nothing in it: [iconRes] (0: none) and [text] on [backgroundColor]. */
fun BaseQuickAdapter<*, *>.setEmptyState(@ColorInt backgroundColor: Int, @DrawableRes iconRes: Int, text: String) {
    setEmptyView(View.inflate(AppContextHolder.context, R.layout.layout_empty, null).apply {
        setBackgroundColor(backgroundColor)
        if (iconRes != 0) findViewById<ImageView>(R.id.iv).setImageResource(iconRes)
        findViewById<TextView>(R.id.tv).text = text
    })
}

/** A list whose load failed: the network-error view on [backgroundColor], whose button calls [onRetry]. */
fun BaseQuickAdapter<*, *>.setErrorState(@ColorInt backgroundColor: Int, onRetry: () -> Unit) {
    setEmptyView(View.inflate(AppContextHolder.context, R.layout.common_item_network_error, null).apply {
        setBackgroundColor(backgroundColor)
        findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.common_ic_error_no_data)
        findViewById<TextView>(R.id.tvTile).text = "网络有点不给力啊~"
        findViewById<TextView>(R.id.tvError).apply {
            visibility = View.VISIBLE
            text = "点击重试"
            setOnClickListener { onRetry() }
        }
    })
}
