package ext

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import app.util.PermissionRequester
import app.util.ToastUtils

/** Click listener that ignores taps arriving within [interval] ms of the last accepted one. */
fun View.setDebounceClick(interval: Long, onClick: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            onClick()
        }
    }
}

fun View.showKeyboard() = ToastUtils.showKeyboard(this)

fun View.hideKeyboard() = ToastUtils.hideKeyboard(this)

/** Asks for [permission] (at once if already held) and reports whether it is granted. */
fun Fragment.requestPermission(permission: String, onResult: (Boolean) -> Unit) =
    PermissionRequester.request(this, permission, onResult)
