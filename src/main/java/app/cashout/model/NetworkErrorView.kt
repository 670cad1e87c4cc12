/*
 * Builds placeholder covers over a view from one shared layout: a fixed network-error variant with
 * a retry button, and a caller-configured variant whose button can be hidden. Both fill the same
 * icon, title and button views inside the showCustomCover block. Both send button clicks through
 * onRetryClick, so the callback runs before the click is reported to the analytics helper.
 */
package app.cashout.model

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.cn.quatarel.R
import app.util.showCustomCover
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 基于 `common_item_network_error` 布局的占位视图：网络错误 / 自定义空、错状态。
 */

/** 点击回调：执行 onRetry 并上报点击埋点 */
@SensorsDataInstrumented
private fun onRetryClick(onRetry: (() -> Unit)?, view: View) {
    // A null callback is skipped, but the click is still tracked.
    onRetry?.invoke()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * 弹"网络有点不给力"加载失败占位，带"点击重试"按钮。
 *
 * @param backgroundColor 占位视图自身背景色
 * @param onRetry 点击"点击重试"时触发
 */
fun View.showNetworkError(backgroundColor: Int, onRetry: (() -> Unit)?) {
    showCustomCover(R.layout.common_item_network_error) { cover ->
        cover.setBackgroundColor(backgroundColor)
        cover.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.common_ic_error_no_data)
        cover.findViewById<TextView>(R.id.tvTile).text = "网络有点不给力啊~"
        cover.findViewById<TextView>(R.id.tvError).apply {
            visibility = View.VISIBLE
            text = "点击重试"
            // With a null onRetry the button stays visible and clicks on it are only tracked.
            setOnClickListener { onRetryClick(onRetry, it) }
        }
    }
}

/**
 * 自定义状态占位（空状态 / 加载失败等），共用 `common_item_network_error` 布局，
 * 由调用方决定 **图标 / 文案 / 按钮**。
 *
 * 注：按钮文案为 null 或空串时**隐藏**按钮（只显示"图标+文字"）。
 *
 * @param imageRes 状态图标（[R.drawable]）
 * @param text 状态文案
 * @param backgroundColor 占位视图自身背景色，默认 `Color.TRANSPARENT`
 * @param sequence 按钮文字，传 null / 空串隐藏按钮
 * @param onRetry 按钮点击回调
 */
fun View.showErrorState(
    @DrawableRes imageRes: Int,
    text: String,
    backgroundColor: Int = Color.TRANSPARENT,
    sequence: String? = null,
    onRetry: (() -> Unit)? = null,
) {
    showCustomCover(R.layout.common_item_network_error) { cover ->
        cover.setBackgroundColor(backgroundColor)
        cover.findViewById<ImageView>(R.id.ivIcon).setImageResource(imageRes)
        cover.findViewById<TextView>(R.id.tvTile).text = text
        cover.findViewById<TextView>(R.id.tvError).apply {
            // When hidden, no listener is attached, so the button never triggers onRetry or
            // tracking.
            if (sequence.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // this is needed because the text parameter shadows the TextView property inside
                // apply; plain text would name the read-only parameter.
                this.text = sequence
                setOnClickListener { onRetryClick(onRetry, it) }
            }
        }
    }
}
