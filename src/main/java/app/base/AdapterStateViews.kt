package app.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.App
import com.cn.quatarel.R

/** Shows the empty view (an image, unless 0, and a text in textColor) in place of the adapter's rows. */
fun BaseQuickAdapter<*, *>.showEmptyView(
    textColor: Int = ContextCompat.getColor(App.instance, R.color.dark_grey),
    imageRes: Int,
    text: String
) {
    setEmptyView(View.inflate(App.instance, R.layout.layout_empty, null).apply {
        if (imageRes != 0) findViewById<ImageView>(R.id.iv).setImageResource(imageRes)
        findViewById<TextView>(R.id.tv).apply { this.text = text; setTextColor(textColor) }
    })
}

/** Shows the failed view in place of the adapter's rows; its button runs retry. */
fun BaseQuickAdapter<*, *>.showErrorView(
    textColor: Int = ContextCompat.getColor(App.instance, R.color.dark_grey),
    retry: () -> Unit
) {
    setList(null)
    setEmptyView(View.inflate(App.instance, R.layout.layout_no_network, null).apply {
        findViewById<TextView>(R.id.tv).setTextColor(textColor)
        findViewById<TextView>(R.id.btnEmpty).setOnClickListener { retry() }
    })
}
