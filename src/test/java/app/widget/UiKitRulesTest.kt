/*
 * Checks shared UI helpers under Robolectric with a plain Application: how DecimalLengthFilter
 * accepts keystrokes, the empty and error states EmptyStateHelper puts in an adapter, clearing
 * loading views placed inside a sibling view, and how DialogBuilder binds its layout, sizes its
 * window and dismisses. Each test builds its own activity and views.
 */
package app.widget

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import app.util.DecimalLengthFilter
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import dialog.DialogBuilder
import dialog.DialogViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitRulesTest {

    /**
     * Simulates typing insert at the end of before. An InputFilter returns null to accept the text
     * as typed, so true means accepted. Any replacement text the filter returns counts as refused
     * here.
     */
    private fun typed(filter: DecimalLengthFilter, before: String, insert: String): Boolean {
        val dest = SpannableStringBuilder(before)
        return filter.filter(insert, 0, insert.length, dest, before.length, before.length) == null
    }

    @Test
    fun decimalInputKeepsItsFractionAndIntegerLengths() {
        // Worked cases: 1.2 plus 3 gives two decimals and is accepted, while 1.23 plus 4 would
        // give three and is refused. 999 plus 9 makes four integer digits and is accepted, while
        // 9999 plus 9 makes five and is refused.
        val filter = DecimalLengthFilter(maxLength = 4, maxDecimalLength = 2)
        assertTrue(typed(filter, "1.2", "3"))
        assertFalse(typed(filter, "1.23", "4"))
        assertTrue(typed(filter, "999", "9"))
        assertFalse(typed(filter, "9999", "9"))
    }

    /**
     * A minimal adapter that puts each string into text1 of the platform's simple list row.
     */
    private class Rows : BaseQuickAdapter2<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    /**
     * The RecyclerView only serves to attach the adapter inside a live activity; it is never added
     * to a layout.
     */
    private fun attachedRows(): Rows {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rows = Rows()
        RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = rows
        }
        return rows
    }

    @Test
    fun emptyListShowsItsTextAndAnErrorOffersRetry() {
        val rows = attachedRows()
        EmptyStateHelper.showEmpty(rows, imageRes = R.drawable.img_no_data_found, text = "暂无数据")
        // The empty layout counts as the adapter's single item.
        assertEquals(1, rows.itemCount)
        val empty = rows.emptyLayout!!
        assertEquals("暂无数据", empty.findViewById<TextView>(R.id.tvTile).text.toString())
        assertEquals(View.GONE, empty.findViewById<TextView>(R.id.tvError).visibility)

        var retried = 0
        // showError replaces the empty text with a retry view whose click runs the given callback.
        EmptyStateHelper.showError(rows) { retried++ }
        val retry = rows.emptyLayout!!.findViewById<TextView>(R.id.tvError)
        assertEquals("点击重试", retry.text.toString())
        retry.performClick()
        assertEquals(1, retried)

        // Loaded rows replace the state: the empty view shows only while the list has no rows.
        rows.setList(listOf("a", "b"))
        // Two, not three, because the empty view is no longer counted once rows exist.
        assertEquals(2, rows.itemCount)
    }

    @Test
    fun loadingShownInsideASiblingIsClearedWithoutHanging() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The holder gets the application before showLoadingView runs.
        AppContextHolder.context = activity.application
        val page = FrameLayout(activity)
        val list = View(activity)
        val card = FrameLayout(activity)
        val photo = View(activity)
        card.addView(photo)
        page.addView(list)
        page.addView(card)
        // The loading view goes into card as its second child. Removal is later called on list, a
        // sibling of card, so the helper must reach into that sibling.
        photo.showLoadingView()
        assertEquals(2, card.childCount)
        // off the main thread, so a loop that never ends fails the test instead of stopping the run
        val clearing = Thread { list.removeLoadingViews() }.apply { isDaemon = true; start(); join(5000) }
        // join(5000) returns after at most five seconds. A thread still alive then means removal
        // never finished.
        assertFalse("still clearing", clearing.isAlive)
        // Only the loading view is removed, and photo stays as card's sole child.
        assertEquals(listOf(photo), (0 until card.childCount).map { card.getChildAt(it) })
    }

    @Test
    fun dialogBindsItsLayoutAndKeepsItsMargins() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var declined = false
        // The builder takes the layout, a binder that fills the view once it exists, a side margin
        // of 100 and cancelable false.
        val dialog = DialogBuilder(
            R.layout.a_dialog_privacy,
            binder = object : DialogViewBinder() {
                override fun bind(dialogView: View, dialog: DialogFragment) {
                    dialogView.findViewById<TextView>(R.id.tv_dialog_content).text = "内容"
                    dialogView.findViewById<View>(R.id.tv_dialog_cancel).setOnClickListener {
                        declined = true
                        dialog.dismiss()
                    }
                }
            },
            margin = 100,
            cancelable = false
        )
        dialog.show(activity.supportFragmentManager)
        // Runs the show transaction now, so requireView has a view to return.
        activity.supportFragmentManager.executePendingTransactions()

        val view = dialog.requireView()
        assertEquals("内容", view.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        assertFalse(dialog.isCancelable)
        val width = dialog.dialog!!.window!!.attributes.width
        // The margin applies to both sides: window width equals screen width minus 2 × 100.
        assertEquals(activity.resources.displayMetrics.widthPixels - 200, width)

        view.findViewById<View>(R.id.tv_dialog_cancel).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(declined)
        // No fragment under the builder's class-name tag means the dismiss inside the binder's
        // click really removed the dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag(DialogBuilder::class.java.name))
    }
}
