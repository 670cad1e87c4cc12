package app.api

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.cn.quatarel.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit

/* Screen-test helpers shared by the tests that walk the signed-in app from its tabs. */

/** Runs the main looper a frame on (data bindings rebind on the next frame). */
fun idle() = ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

/** Answers arrive on IO threads: runs the looper until [check] holds, at most 5 s, then asserts it. */
fun waitFor(what: String = "", check: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!runCatching(check).getOrDefault(false) && System.currentTimeMillis() < end) {
        idle(); Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
    assertTrue(what, check())
}

/** A tap a second after the last one (some buttons drop taps within 500 ms of the last). */
fun View.tap() {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    performClick(); ShadowLooper.idleMainLooper()
}

/** The row view at [position], after laying the list out on a phone-sized screen. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Every text shown under [v]. */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The view showing [text] under [root] (a screen or a dialog). */
fun findText(root: View, text: String): View? {
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Opens the signed-in app on its tabs and hands [job] the nav host; the activity closes after. */
fun onTabs(job: (NavHostFragment) -> Unit) {
    ActivityScenario.launch(MainActivity::class.java).use { sc ->
        sc.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            job(activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single())
        }
    }
}

/** The screen on top once it is a [T]. */
inline fun <reified T : Fragment> NavHostFragment.shown(): T {
    waitFor(T::class.java.simpleName) { childFragmentManager.primaryNavigationFragment is T }
    return childFragmentManager.primaryNavigationFragment as T
}

/** The view of the last dialog [this] screen shows. */
fun Fragment.dialogView(): View {
    waitFor("dialog") { childFragmentManager.fragments.any { it is DialogFragment } }
    val dialog = childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
    return dialog.dialog?.window?.decorView ?: dialog.requireView()
}

/** Taps the link (a ClickableSpan) over [word] in this text, as a finger on it does. */
fun android.widget.TextView.tapLink(word: String) {
    val spanned = text as android.text.Spanned
    val at = spanned.indexOf(word)
    assertTrue("link $word", at >= 0)
    spanned.getSpans(at + 1, at + 2, android.text.style.ClickableSpan::class.java).single().onClick(this)
    ShadowLooper.idleMainLooper()
}

/** The page a stand-in URL serves (the app's web views load these). */
fun standInPage(url: String): String {
    assertTrue(url, url.startsWith(StandIn.server.baseUrl() + "/pages/"))
    return java.net.URL(url).readText()
}

/** Turns the [index]th wheel of a date picker to [value], as a finger does (the wheel tells its listener). */
fun View.spinWheel(index: Int, value: Int) {
    val wheel = (this as ViewGroup).getChildAt(index) as android.widget.NumberPicker
    android.widget.NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(wheel, value, true)
    ShadowLooper.idleMainLooper()
}

/** Whether this view is on screen with a size (shown, inside the window, not 0 px high). */
fun View.onScreen() = isShown && getGlobalVisibleRect(android.graphics.Rect()) && height > 0

/** The title of the first bar (NToolbar) under this view: a page's own titled bar. */
fun View.barTitle(): String? = if (this is com.cn.quatarel.widget.NToolbar) title.toString()
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).barTitle() } }
