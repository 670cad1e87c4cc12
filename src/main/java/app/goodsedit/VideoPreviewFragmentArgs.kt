/*
 * Builds the navigation arguments for a video preview from a Bundle. videoUrl is required.
 * fromBundle throws IllegalArgumentException when the key is absent or holds null, so a valid
 * instance always carries a non-null URL.
 */
package app.goodsedit

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoPreviewFragmentArgs(
    val videoUrl: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPreviewFragmentArgs {
            // Setting the class loader on the bundle before reading from it is the usual Safe Args
            // step before unparcelling values.
            bundle.classLoader = VideoPreviewFragmentArgs::class.java.classLoader
            val __videoUrl : String?
            if (bundle.containsKey("videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
                if (__videoUrl == null) {
                    throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            return VideoPreviewFragmentArgs(__videoUrl)
        }
    }
}
