package app.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.Serializable

/** Moves between screens: a navigation action on a controller, or extras put on an activity's intent. */
object NavigationUtils {

    fun navigate(nc: NavController, directions: NavDirections) {
        nc.navigate(directions)
    }

    /** Puts each key/value pair on [intent] as an extra of the value's own type. */
    fun withExtras(intent: Intent, vararg extras: Pair<*, *>): Intent {
        for ((key, value) in extras) {
            val name = key.toString()
            when (value) {
                null -> intent.putExtra(name, null as String?)
                is Int -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Serializable -> intent.putExtra(name, value)
                else -> error("extra $name: unsupported type ${value.javaClass.name}")
            }
        }
        return intent
    }

    /** Posts [value] on the app's event bus under [key]; screens observing that key pick it up. */
    fun postEvent(key: String, value: Any?) {
        LiveEventBus.get<Any?>(key).post(value)
    }

    /** Opens the dialler with [mobile] filled in; the user places the call. */
    /** Puts the cursor of [editText] after its text, so typing appends to a prefilled value. */
    fun moveCursorToEnd(editText: android.widget.EditText) {
        editText.setSelection(editText.length())
    }

    fun callPhone(context: android.content.Context, mobile: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:$mobile")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/**
 * Navigates only when [directions]' action can be taken from the current destination, so a second
 * tap during the transition (the action then belongs to the screen already left) does nothing.
 */
fun NavController?.navigateSafely(directions: NavDirections) {
    this ?: return
    // getAction also finds the global actions of the graphs holding the destination
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
