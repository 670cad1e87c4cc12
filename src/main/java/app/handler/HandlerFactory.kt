/*
 * Creates Handlers bound to a given Looper and, when asked, makes them asynchronous, so their
 * messages are not held back by synchronisation barriers. From API 28 it calls Handler.createAsync
 * through reflection. From API 16 to 27 it calls the constructor that takes an async flag, and
 * falls back to a plain Handler when that constructor is missing. Below API 16, or when async is
 * false, a plain Handler is returned.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching turns any failure while building the main-thread handler into null, instead
        // of failing the object's initialisation.
        val mainHandler: MainDispatcher? = runCatching {
            HandlerContext(createHandler(Looper.getMainLooper(), true))
        }.getOrNull()
    }

    @JvmStatic
    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        var handler: Handler
        if (async && android.os.Build.VERSION.SDK_INT >= 16) {
            // API 28+ offers Handler.createAsync; older versions use the constructor taking an async flag
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                // Only the older path catches NoSuchMethodException, so a reflection failure here
                // propagates to the caller.
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java
                )
                handler = method.invoke(null, looper) as Handler
            } else {
                handler = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            handler = Handler(looper)
        }
        return handler
    }
}
