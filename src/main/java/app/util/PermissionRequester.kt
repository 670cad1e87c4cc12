/*
 * Asks for one runtime permission through the activity's result registry. Each call registers a
 * launcher under a new key, launches it, and unregisters it once the answer arrives. The fragment
 * overload goes through the fragment's activity, so it needs the fragment to be attached.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for one runtime permission and hands the answer to [onResult]; a permission already held
 * answers at once without asking.
 */
object PermissionRequester {
    /**
     * Makes each registry key unique ("permission#0", "permission#1", ...), so overlapping
     * requests keep separate launchers.
     */
    private val nextKey = AtomicInteger()

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun request(activity: ComponentActivity, permission: String, onResult: (Boolean) -> Unit) {
        if (isGranted(activity, permission)) {
            onResult(true)
            return
        }
        // Declared before registering so that the result callback can refer to the launcher and
        // unregister it after a single answer.
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "permission#" + nextKey.getAndIncrement(), ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            onResult(granted)
        }
        launcher.launch(permission)
    }

    fun request(fragment: Fragment, permission: String, onResult: (Boolean) -> Unit) =
        request(fragment.requireActivity(), permission, onResult)
}
