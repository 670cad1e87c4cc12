/*
 * Shows a paged list of announcements from AnnouncementViewModel, with a help-image dialog, an add
 * button and long-press deletion. loadData registers a result listener and a list-state observer,
 * then refreshes, and scrolling to the end asks the view model for further pages. A long press
 * opens a one-entry popup menu and then a confirmation dialog. Its listener deletes through the
 * view model in the fragment's lifecycleScope and removes the row only on success. Clicks on the
 * help and add views pass through listeners that drop repeats within 500 ms.
 */
package com.cn.quatarel.ui.vendor.announcement

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import announcement.AnnouncementAdapter
import announcement.AnnouncementViewModel
import app.base.BaseTrackedFragment
import app.base.showListState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.core.AppContextHolder
import app.databinding.FragmentAnnouncementListBinding
import decoration.header.SpacingItemDecoration
import utils.showCancelConfirmDialog
import utils.showPopupMenu
import app.navigation.AppNavDirections
import app.image.load
import kotlinx.coroutines.launch
import app.util.NavigationUtils
import dialog.DialogBuilder
import dialog.DialogViewBinder

class VendorAnnouncementListFragment :
    BaseTrackedFragment<FragmentAnnouncementListBinding, AnnouncementViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_vendor_annoucement_list
    private fun initData() {
        // A result posted under this key by another screen reloads the list; the Boolean payload
        // itself is never read.
        listenForResult<Boolean>("TAG_UPDATE_ANNOUNCEMENT") { viewModel.refresh() }
        viewModel.questionResult.observe(this, Observer {
            // With no announcements, the placeholder and "暂无公告" text are shown, and tapping them
            // refreshes the list to retry.
            it.showListState(
                null,
                bindingOrNull?.recyclerView,
                adapter, View.OnClickListener { viewModel.refresh() }, R.drawable.placeholder_no_data, "暂无公告"
            )
        })

    }
    override val viewModel: AnnouncementViewModel by viewModels()

    private val adapter = AnnouncementAdapter()

    /**
     * Listeners are registered before the first refresh, so its result reaches the list-state
     * observer.
     */
    override fun loadData() {
        initData()
        viewModel.refresh()
    }
    override fun initView(eventArgs: Bundle?) {
        setupRecyclerView()
        binding.ivQuestion.setOnClickListener(QuestionClickListener(500L, binding.ivQuestion, this))
        binding.tvAdd.setOnClickListener(AddClickListener(500L, binding.tvAdd, this))
    }

    fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter

        // Converts 5 dp to pixels with the app's display metrics; at density 3.0 this gives 15 px,
        // truncated by toInt.
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics
        ).toInt()
        // The same pixel value goes in the second and fourth arguments, with zero in the other
        // two.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(0, spacing, 0, spacing)
        )
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }

        // Returning true from onItemLongClick marks the long press as consumed, so no ordinary
        // click follows it.
        adapter.setOnItemLongClickListener { quickAdapter, view, position ->
            onItemLongClick(this, quickAdapter, view, position)
        }

    }

    // Ignores clicks that come within the interval of the last accepted one.
    class QuestionClickListener(
        val interval: Long,
        val btn: View,
        val fragment: VendorAnnouncementListFragment
    ) : View.OnClickListener {

        /**
         * Starting at zero lets the first click through, since the current time is far past any
         * interval.
         */
        private var lastClickTime: Long = 0L

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            // The comparison is strict: with a 500 ms interval, a click exactly 500 ms after the
            // last accepted one is dropped and one at 501 ms passes. The tracking call below runs
            // for dropped clicks too.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                // loadQuestion suspends inside the fragment's lifecycleScope, and the returned
                // string is shown as the dialog's image URL.
                fragment.lifecycleScope.launch {
                    val q = fragment.viewModel.loadQuestion()
                    fragment.showQuestionDialog(q)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    class AddClickListener(
        val interval: Long,
        val btn: View,
        val fragment: VendorAnnouncementListFragment
    ) : View.OnClickListener {

        private var lastClickTime: Long = 0L

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            // Uses the same throttling as QuestionClickListener; an accepted click navigates to
            // AddAnnouncementFragment.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                AddAnnouncementFragment.navigate(fragment.navController())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    private fun showQuestionDialog(url: String) {
        // An empty URL shows no dialog at all.
        if (url.isEmpty()) {
            return
        }

        // 38 dp in pixels is the dialog margin, and the background is dimmed by half.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val dialog = DialogBuilder(
            R.layout.dialog_question,
            QuestionDialogBinder(url),
            margin, dimAmount = 0.5f
        )
        dialog.show(childFragmentManager)
    }

    class QuestionDialogBinder(
        val url: String
    ) : DialogViewBinder() {

        override fun bind(view: View, dialog: DialogFragment) {
            view.findViewById<ImageView>(R.id.iv_pic).apply {
                load(url, 0f, 0f, R.drawable.ic_image_placeholder)

                // Tapping the picture closes the dialog.
                setOnClickListener {
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }


    companion object {

        /**
         * navigateTo and navigate run the same action, and a null controller makes either one a
         * no-op.
         */
        fun navigateTo(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(
                    controller,
                    AppNavDirections.actionToVendorAnnouncementList()
                )
            }
        }

        fun navigate(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(
                    controller,
                    AppNavDirections.actionToVendorAnnouncementList()
                )
            }
        }

        private fun onItemLongClick(
            fragment: VendorAnnouncementListFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ): Boolean {
            // Whichever entry is picked, showDeleteConfirm opens the confirmation. The chosen
            // index is passed along but not read.
            val items = arrayOf("删除")
            showPopupMenu(items, fragment.hostActivity(), { showDeleteConfirm(fragment, position, it) })
            return true
        }

        private fun showDeleteConfirm(
            fragment: VendorAnnouncementListFragment,
            position: Int,
            choice: Int
        ) {
            // The method reference binds a new ConfirmDeleteListener that holds the fragment and
            // the position from the long press.
            val dialog = showCancelConfirmDialog(
                content = "确定删除该公告？",
                onConfirm = ConfirmDeleteListener(fragment, position)::onConfirm
            )

            dialog.show(fragment.childFragmentManager)
        }
    }

    class ConfirmDeleteListener(val fragment: VendorAnnouncementListFragment, val pos: Int) {
        /**
         * Dismisses first, then reads the item at the stored position inside a coroutine and
         * deletes it by id. The row is removed only when the view model reports success; otherwise
         * the list stays unchanged.
         */
        fun onConfirm(v: View, d: DialogFragment) {
            d.dismiss()
            fragment.lifecycleScope.launch {
                val annId = fragment.adapter.getItem(pos).id
                val success = fragment.viewModel.deleteAnnouncement(annId)
                if (success) {
                    fragment.adapter.removeAt(pos)
                }
            }
        }
    }
}
