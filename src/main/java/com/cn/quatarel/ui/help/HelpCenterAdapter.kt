/*
 * Shows help-center categories, each with a nested article list that is visible only while the
 * category is expanded. Taps on an article are forwarded through itemClickListener together with
 * the category name, the article title and its URL.
 */
package com.cn.quatarel.ui.help

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseQuickAdapter2
import help.ArticleListAdapter
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.HelpCenterEntity

class HelpCenterAdapter :
    BaseQuickAdapter2<HelpCenterEntity, HelpCenterAdapter.HelpCenterViewHolder>(
        R.layout.item_help_center_class,
        mutableListOf()
    ) {
    var itemClickListener: ((String, String, String) -> Unit)? = null
    /**
     * Recycled holders are fully rebound here: the arrow turns to 270 degrees when expanded and 90
     * when collapsed. The category name is stored on the holder so article clicks report the row
     * currently bound.
     */
    override fun convert(holder: HelpCenterViewHolder, item: HelpCenterEntity) {
        holder.setImageUrl(R.id.classIconView, item.classIcon, 16f, 16f, isCircle = false)
            .setText(R.id.nameText, item.className)
            .setGone(R.id.articleListView, !item.expanded)
        holder.getView<ImageView>(R.id.arrowView).rotation =
            if (item.expanded) 270f else 90f
        holder.articleAdapter.setNewData(item.articleList.toMutableList())
        holder.className = item.className
    }

    /**
     * Declared inner so it can reach the outer adapter's itemClickListener. Each holder creates
     * its nested adapter once, and convert refills it.
     */
    inner class HelpCenterViewHolder(view: View) : BaseViewHolder(view) {
        val articleAdapter = ArticleListAdapter()
        var className = ""

        init {
            getView<RecyclerView>(R.id.articleListView).adapter = articleAdapter
            // className and the listener are read when the click happens, so a holder rebound to
            // another category reports the new one.
            articleAdapter.setOnItemClickListener { _, _, position ->
                itemClickListener?.invoke(
                    className,
                    articleAdapter.getItem(position).title,
                    articleAdapter.getItem(position).url
                )
            }
        }
    }
}
