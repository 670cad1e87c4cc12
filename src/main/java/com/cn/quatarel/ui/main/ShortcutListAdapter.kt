/*
 * Shows groups of shortcuts as a list in which each row has a title and a four-column grid of the
 * group's child entries. convert fills each recycled row with its group's title and a new copy of
 * its tool list. The row's own child adapter reports taps through itemClickListener, along with
 * the group title kept in selectedTitle.
 */
package com.cn.quatarel.ui.main

import app.adapter.BaseQuickAdapter2
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ShortcutEntity
import app.shortcut.ShortcutChildAdapter

class ShortcutListAdapter :
        BaseQuickAdapter2<ShortcutEntity, ShortcutListAdapter.ShortcutContainerViewHolder>(
                R.layout.item_home_shortcut_group_container, mutableListOf()
        ) {

    /**
     * The first argument gets the group title of the tapped entry.
     */
    var itemClickListener: ((shareText: String, item: ShortcutEntity.ChildEntity) -> Unit)? = null


    override fun convert(holder: ShortcutContainerViewHolder, entity: ShortcutEntity) {
        holder.setText(R.id.categoryTitle, entity.title)
        // This is reset on every bind because holders are recycled across groups.
        holder.selectedTitle = entity.title
        holder.shortcutAdapter.setNewInstance(entity.toolList.toMutableList())
    }

    inner class ShortcutContainerViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Each holder creates one child adapter and reuses it on every bind.
         */
        val shortcutAdapter = ShortcutChildAdapter()

        var selectedTitle = ""

        init {
            getView<RecyclerView>(R.id.shortcutHolderView).apply {
                layoutManager = GridLayoutManager(itemView.context, 4)
                adapter = shortcutAdapter
            }
            // Passes the group title along with the tapped child entry
            shortcutAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as? ShortcutEntity.ChildEntity
                // If the tapped item is not a ChildEntity, the cast gives null and the tap is
                // ignored.
                item?.let {
                    itemClickListener?.invoke(selectedTitle, it)
                }
            }
        }
    }
}
