/*
 * Launches the splash screen under Robolectric with native graphics and finds the one dialog it
 * shows. It prints every visible, non-blank text in that dialog's window, renders the window into
 * a PNG, and asserts that the privacy-policy wording is among the texts.
 */
package com.cn.quatarel

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import com.cn.quatarel.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import app.api.StandIn
import java.io.File

/**
 * The README's start command: the backend stand-in on a free loopback port, then the launcher
 * screen as a user first sees it. Prints the texts on screen and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Walks the view tree depth-first and collects text only from TextViews that are shown and
     * non-blank, so hidden or empty labels never reach the printout or the assertion.
     */
    private fun texts(v: View, out: MutableList<String>) {
        if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    @Test
    fun start() {
        // Read only so that the server object exists before the splash screen launches.
        StandIn.server
        ActivityScenario.launch(SplashActivity::class.java).onActivity { splash ->
            ShadowLooper.idleMainLooper()
            val dialog = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            val root = dialog.requireDialog().window!!.decorView
            val shown = mutableListOf<String>()
            texts(root, shown)
            shown.forEach { println("screen: $it") }
            // The bitmap takes the decor view's laid-out size; a zero width or height would make
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            val png = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $png")
            assertTrue(shown.any { it.contains("隐私政策") })
        }
    }
}
