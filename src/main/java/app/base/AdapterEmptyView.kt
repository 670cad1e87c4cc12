/*
 * An extension that builds any BaseQuickAdapter's empty view from layout_empty.
 */
package app.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.App
import com.cn.quatarel.R

/** Shows [iconRes] and [text] while the adapter holds no rows. */
fun BaseQuickAdapter<*, *>.setEmpty(iconRes: Int, text: String) {
    setEmptyView(
        View.inflate(App.instance, R.layout.layout_empty, null).apply {
            findViewById<ImageView>(R.id.iv).setImageResource(iconRes)
            findViewById<TextView>(R.id.tv).text = text
        }
    )
}
