/*
 * Reads the ids of the already selected groups from a navigation Bundle. It throws
 * IllegalArgumentException when the key is missing or holds null.
 */
package app.goods.group

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Because selectedIdList is an array, the generated equals and hashCode compare it by identity,
 * not by its contents.
 */
data class GoodsGroupSelectFragmentArgs(
    val selectedIdList: Array<String>,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodsGroupSelectFragmentArgs {
            bundle.classLoader = GoodsGroupSelectFragmentArgs::class.java.classLoader
            val __selectedIdList: Array<String>?
            if (bundle.containsKey("selectedIdList")) {
                // An empty array is accepted, which means nothing is selected.
                __selectedIdList = bundle.getStringArray("selectedIdList")
                if (__selectedIdList == null) {
                    throw IllegalArgumentException("Argument \"selectedIdList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedIdList\" is missing and does not have an android:defaultValue")
            }
            return GoodsGroupSelectFragmentArgs(__selectedIdList)
        }
    }
}
