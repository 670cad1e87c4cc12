/*
 * Carries two navigation arguments: an int array of selected positions and a string array of image
 * urls. fromBundle rebuilds an instance from a Bundle. The overridden equals, hashCode and
 * toString work on array contents, since arrays in a data class otherwise compare and print by
 * reference.
 */
package app.imageselect

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectPosterImageFragmentArgs(
    val selectedImagePositionList: IntArray, val allImageList: Array<String>
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectPosterImageFragmentArgs) return false
        // Compares element by element, so instances built from separate but equal arrays are
        // equal.
        if (!selectedImagePositionList.contentEquals(other.selectedImagePositionList)) return false
        if (!allImageList.contentEquals(other.allImageList)) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both content hashes with the usual 31 multiplier, consistent with equals.
        var result = selectedImagePositionList.contentHashCode()
        result = 31 * result + allImageList.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "SelectPosterImageFragmentArgs(selectedImagePositionList=${selectedImagePositionList.contentToString()}, " +
                "allImageList=${allImageList.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPosterImageFragmentArgs {
            // Set before reading so the bundle unparcels its contents with this class's loader.
            bundle.setClassLoader(SelectPosterImageFragmentArgs::class.java.classLoader)
            // Both keys are required: a missing key or a stored null throws
            // IllegalArgumentException, checked in this order, so a bundle lacking both reports
            // selectedImagePositionList.
            val __selectedImagePositionList : IntArray?
            if (bundle.containsKey("selectedImagePositionList")) {
                __selectedImagePositionList = bundle.getIntArray("selectedImagePositionList")
                if (__selectedImagePositionList == null) {
                    throw IllegalArgumentException("Argument \"selectedImagePositionList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedImagePositionList\" is missing and does not have an android:defaultValue")
            }
            val __allImageList : Array<String>?
            if (bundle.containsKey("allImageList")) {
                __allImageList = bundle.getStringArray("allImageList")
                if (__allImageList == null) {
                    throw IllegalArgumentException("Argument \"allImageList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"allImageList\" is missing and does not have an android:defaultValue")
            }
            return SelectPosterImageFragmentArgs(__selectedImagePositionList, __allImageList)
        }
    }
}
