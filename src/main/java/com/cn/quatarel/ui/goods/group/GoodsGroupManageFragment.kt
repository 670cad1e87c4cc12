/*
 * Shows goods groups as a flat two-level list in one tree adapter. Level-one rows have an empty
 * parentId and, when expanded, are followed by their level-two rows and an add row of itemType 1,
 * which the code treats as the last entry of each children list. Groups load through the view
 * model into the adapter. Add, rename and delete requests go out through the view model and come
 * back on separate live data, where the adapter rows and the parents' children lists are patched
 * in place. Level-two edits and sort changes return as fragment results, and a sort change or a
 * bus event triggers a full reload.
 */
package com.cn.quatarel.ui.goods.group

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsGroupEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import dialog.DialogBuilder
import app.databinding.AppFragmentGoodsGroupManageBinding
import dialog.DialogViewBinder
import app.goods2.GoodsDirections
import app.goods.group.GoodsGroupTreeAdapter
import app.goods.group.GoodsGroupViewModel2
import utils.showConfirmDialog
import utils.showPopupMenu
import app.util.NavigationUtils
import app.util.ToastUtils
import app.widget.EmptyStateHelper

class GoodsGroupManageFragment : BaseTrackedFragment<AppFragmentGoodsGroupManageBinding, GoodsGroupViewModel2>() {

    companion object Navigator {
        /**
         * Does nothing when the controller is null.
         */
        fun navigateTo(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(
                    it, GoodsDirections.toGoodsGroupManage()
                )
            }
        }
    }

    override val viewModel: GoodsGroupViewModel2 by viewModels()
    override val layoutId: Int = R.layout.app_fragment_goods_group_manage
    /**
     * A field of the fragment, so the same adapter and its rows outlive a recreated view, and the
     * observers in observeResults keep patching the same list.
     */
    private val adapter: GoodsGroupTreeAdapter = GoodsGroupTreeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in observeViewModel so these observers follow the fragment's
        // lifecycle, not the view's.
        observeResults()
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindTopButtons()
        setupRecyclerView()
    }

    override fun observeViewModel() {
        observeEvents()
        // Any post on this bus key reloads the whole list; the posted string is ignored.
        LiveEventBus.get("BUS_REFRESH_GROUP_GOODS_COUNT", String::class.java).observe(viewLifecycleOwner, Observer {
            reload()
        })
    }

    private fun observeEvents() {
        // Handles a level-two group coming back as a fragment result: an id not among the rows is
        // a new child, a known id is an edit.
        listenForResult("TAG_GOODS_GROUP_RESULT") { result: GoodsGroupEntity ->
            if (adapter.data.find { o -> o.id == result.id } == null) {
                // New level-2 group: insert it after the last item of the same parent
                val position = adapter.data.indexOfLast { it.parentId == result.parentId }
                val parent = adapter.data.find { o -> o.id == result.parentId } ?: return@listenForResult
                // Inserting at size minus one keeps the add row last in the parent's children
                // list.
                parent.children.add(parent.children.size - 1, result)
                // Example: parent at row 3 with child rows 4 and 5 (add row): position is 5, the
                // new group takes row 5 and the add row moves to 6. A collapsed parent has no
                // child rows, so position is -1 and only the children list changes; the row shows
                // on the next expand.
                if (position >= 0) adapter.addData(position, result)
                return@listenForResult
            }
            //level2
            val position = adapter.data.indexOfFirst { it.id == result.id }
            if (position < 0) return@listenForResult
            val parent = adapter.data.find { o -> o.id == result.parentId } ?: return@listenForResult
            val index = parent.children.indexOfFirst { it.id == result.id }
            if (index >= 0 && index < parent.children.size) {
                // Replaces the entity in the parent's list too, so collapsing and expanding again
                // shows the edited version.
                parent.children[index] = result
            }
            // Swaps the returned entity into the row where the old one was.
            adapter.setData(position, result)
        }
        listenForResult("TAG_SORT_MODIFIED") { modified: Boolean ->
            if (modified) {
                reload()
            }
        }
        // A success replaces all rows with a mutable copy of the returned list; a failure shows an
        // error view whose retry calls reload.
        viewModel.groupsLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                (it.data)?.let { groups -> adapter.setNewInstance(groups.toMutableList()) }
                // Checked on the adapter's rows rather than on the result, so when data is null
                // the rows already shown decide whether the empty view appears.
                if (adapter.data.isEmpty()) {
                    EmptyStateHelper.showEmpty(
                        this@GoodsGroupManageFragment.adapter, 0, R.mipmap.icom_empty, "暂无分组"
                    )
                }
            } else {
                EmptyStateHelper.showError(this@GoodsGroupManageFragment.adapter, 0) { reload() }
            }
        }
    }

    /**
     * Observed once for the screen, not per view: a view made again on the way back from another
     * screen gets no replay of the last add, delete or rename (a replayed delete found no row).
     */
    private fun observeResults() {
        viewModel.addLiveData.observe(this) {
            if (it.isSuccess()) {
                (it.data)?.let { group ->
                    ToastUtils.show("保存成功")
                    // New level-one groups are shown expanded, so their children are inserted
                    // right away below them.
                    group.expand = true
                    group.type = 0
                    adapter.addData(group)
                    // Size after the append is the row just below the new group. Example: with 6
                    // rows the group lands at row 6, size becomes 7 and the children start at row
                    // 7.
                    val index = adapter.data.size
                    // Gives the new group its add row as the last child, which the level-two
                    // insert in observeEvents relies on.
                    group.children.add(
                        GoodsGroupEntity(parentId = group.id, type = 1)
                    )
                    // Inserts every child of the returned group, add row included.
                    adapter.addData(index, group.children)
                }
            }
        }
        viewModel.deleteLiveData.observe(this) {
            if (it.isSuccess()) {
                (it.data)?.let { group ->
                    if (group.parentId.isEmpty()) {
                        // Found by id in the current rows; the expand flag read next is the row's
                        // own, while the child count comes from the returned group.
                        val index = adapter.data.indexOfFirst { groupEntity -> groupEntity.id == group.id }
                        // Removes the level-one row and, when it is expanded, its children in one
                        // range. An expanded group at index 3 with 2 children clears rows 3 to 5.
                        repeat(if (adapter.data[index].expand) group.children.size + 1 else 1) { adapter.removeAt(index) }
                    } else {
                        // Also drops the level-two group from its parent's children list so a
                        // later expand does not bring it back.
                        adapter.data.find { o -> o.id == group.parentId }?.children?.removeAll { it.id == group.id }
                        adapter.remove(group)
                    }
                    // Shows the empty view once the last row is gone.
                    if (adapter.data.isEmpty()) {
                        EmptyStateHelper.showEmpty(
                            this@GoodsGroupManageFragment.adapter, 0, R.mipmap.icom_empty, "暂无分组"
                        )
                    }
                }
            }
        }
        viewModel.renameLiveData.observe(this) {
            if (it.isSuccess()) {
                (it.data)?.let { group ->
                    ToastUtils.show("保存成功")
                    val index = adapter.data.indexOfFirst { groupEntity -> groupEntity.id == group.id }
                    if (index >= 0 && index < adapter.data.size) {
                        // Only redraws the row. The row's entity is not replaced here, so the new
                        // name appears only if that entity already holds it.
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun reload() {
        // The loading view stays until groupsLiveData delivers the load's result.
        EmptyStateHelper.showLoading(adapter)
        viewModel.loadGroups()
    }

    private fun bindTopButtons() {
        binding.tvSort.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own last click time, and clicks within 500 ms of the last
            // accepted one are dropped. Example: clicks at 1000 and 1300 ms are 300 apart, so the
            // second is ignored. Because the time starts at 0, the first click always passes.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // navigateToGroupSort is called in the scope of GoodsGroupSortFragment's
                    // companion object.
                    with(GoodsGroupSortFragment) { navController().navigateToGroupSort() }
                }
            }
        })
        // Same 500 ms guard with separate state, in front of the dialog for a new level-one group.
        binding.tvNewLevelOneGroup.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showGroupDialog()
                }
            }
        })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val group = adapter.getItem(position)
            val parent = adapter.data.find { it.id == group.parentId }?.name ?: ""
            // Rows of itemType 1 open the level-two editor to add a child under parentId, and
            // level-two rows open it with the group to edit. Level-one rows do nothing on click.
            // The parent name falls back to an empty string when no parent row is found.
            if (group.itemType == 1) {
                AddGoodsGroupLevel2Fragment.navigateTo(
                    navController(), group.parentId, parent
                )
            } else if (group.parentId.isNotEmpty()) {
                //level2
                AddGoodsGroupLevel2Fragment.navigateTo(
                    navController(), group.parentId, parent, group
                )
            }
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            val group = adapter.getItem(position)

            when (view.id) {
                R.id.check_expand -> {
                    group.expand = !group.expand
                    if (!group.expand) {
                        //expand=false
                        view.findViewById<View>(R.id.check_expand).rotation = -90F
                        // Relies on child rows sitting together right after the parent. Example:
                        // parent at row 2 with child rows 3 to 5 gives index 3 and count 3, and
                        // removing at 3 three times clears them. With no child rows the count is 0
                        // and nothing is removed.
                        val index = adapter.data.indexOfFirst { it.parentId == group.id }
                        val count = adapter.data.count { it.parentId == group.id }
                        repeat(count) { adapter.removeAt(index) }
                    } else {
                        view.findViewById<View>(R.id.check_expand).rotation = 0F
                        // Reinserts the whole children list, add row included, right below the
                        // parent.
                        adapter.addData(
                            position + 1, group.children
                        )
                    }
                }

                R.id.iv_delete -> {
                    // Level-one rows get add child, edit and delete; level-two rows get edit and
                    // delete.
                    if (group.parentId.isEmpty()) {
                        showItemMenu(group)
                    } else {
                        val parent = adapter.data.find { it.id == group.parentId }?.name ?: ""
                        showChildItemMenu(parent, group)
                    }
                }
            }
        }
    }

    private fun showGroupDialog(group: GoodsGroupEntity? = null) {
        // 38 dp converted to pixels for the dialog margin.
        val marginVal = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val binder = object : DialogViewBinder() {
            override fun bind(dialogView: View, dialog: DialogFragment) {
                val editText = dialogView.findViewById<EditText>(R.id.etContent)
                group?.let {
                    editText.setText(it.name)
                }
                // Posted so the focus, the cursor at the end and the keyboard come after the
                // dialog view is laid out.
                editText.post {
                    editText.run { requestFocus(); setSelection(text.length) }
                    ToastUtils.showKeyboard(editText)
                }

                dialogView.findViewById<View>(R.id.tvCancel).setOnClickListener {
                    dialog.dismiss()
                }
                dialogView.findViewById<View>(R.id.tvSave).setOnClickListener {
                    val nowContent = editText.text.toString().trim()

                    //包含名称相同的判断
                    if (group != null && group.name == nowContent) {
                        // An unchanged name closes the dialog with the success toast and sends no
                        // request.
                        ToastUtils.show("保存成功")
                        dialog.dismiss()
                        return@setOnClickListener
                    }

                    //搜索是否有相同的名称
                    adapter.data.find { it.name == nowContent }?.let {
                        // Matched against every row name in the adapter, level-two rows included,
                        // and this runs before the empty check.
                        ToastUtils.show("商品分组名称不能重复")
                        return@setOnClickListener
                    }
                    if (nowContent.isEmpty()) {
                        ToastUtils.show("请输入分组名称")
                        return@setOnClickListener
                    }

                    // Only the lower bound of the range in the message is checked here.
                    if (nowContent.length < 2) {
                        ToastUtils.show("一级分组名称需在2-10字符之间")
                        return@setOnClickListener
                    }

                    if (group == null) {
                        // The dialog closes right away; the outcome comes back through addLiveData
                        // or renameLiveData in observeResults.
                        viewModel.addGroup(nowContent)
                    } else {
                        viewModel.renameGroup(group, nowContent)
                    }
                    dialog.dismiss()
                }
            }
        }

        val dialog = DialogBuilder(
            layoutId = R.layout.dialog_goods_group_manage,
            binder = binder,
            margin = marginVal,
            gravity = Gravity.CENTER,
            animStyle = R.style.PopAnimationDialog
        )
        // Shown on the child fragment manager so the dialog belongs to this fragment.
        dialog.show(childFragmentManager)
    }

    private fun showItemMenu(group: GoodsGroupEntity) {
        val options = arrayOf("新增二级分组", "编辑", "删除")
        showPopupMenu(options, hostActivity(), {
            // Indices follow the options array order: 0 adds a level-two child under this group, 1
            // renames it in the dialog, 2 deletes it.
            when (it) {
                0 -> {
                    AddGoodsGroupLevel2Fragment.navigateTo(
                        navController(), group.id, group.name
                    )
                }

                1 -> {
                    showGroupDialog(group)
                }

                2 -> {
                    confirmDelete(group)
                }
            }
        })
    }

    private fun showChildItemMenu(parent: String, group: GoodsGroupEntity) {
        val options = arrayOf("编辑", "删除")
        showPopupMenu(options, hostActivity(), {
            // Index 0 opens the level-two editor with the group, index 1 deletes it.
            when (it) {
                0 -> {
                    AddGoodsGroupLevel2Fragment.navigateTo(
                        navController(), group.parentId, parent, group
                    )
                }

                1 -> {
                    confirmDelete(group)
                }
            }
        })
    }

    private fun confirmDelete(group: GoodsGroupEntity) {
        // Groups that still have goods need confirmation, and their delete request is sent only
        // from the confirm callback.
        if (group.hasGoods) {
            showConfirmDialog(
                title = "删除",
                content = "该分组下还有商品，确定要删除吗？\n删除后，商品关联的分组将失效",
                onConfirm = { _, dialog ->
                    viewModel.deleteGroup(group)
                    dialog.dismiss()
                }).show(childFragmentManager)
            // Keeps the direct delete below from running when the dialog path is taken.
            return
        }
        // Groups without goods are deleted at once, and the list updates from deleteLiveData.
        viewModel.deleteGroup(group)
    }
}
