/*
 * Holds navigation arguments for the system-message screen. fromBundle reads a required int "type"
 * and a required parcelable array "msgTypeList". It throws IllegalArgumentException when either
 * key is absent or when the array value is null.
 */
package app.message.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.MsgTypeEntity

/**
 * As a data class with an Array property, equals and hashCode compare msgTypeList by reference,
 * not by contents.
 */
data class SystemMsgFragmentArgs(
    val type: Int,
    val msgTypeList: Array<MsgTypeEntity>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SystemMsgFragmentArgs {
            // The class loader is set before reading so the parcelable array can be unmarshalled
            // with this app's MsgTypeEntity class.
            bundle.classLoader = SystemMsgFragmentArgs::class.java.classLoader
            val __type : Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __msgTypeList : Array<MsgTypeEntity>?
            if (bundle.containsKey("msgTypeList")) {
                val __array = bundle.getParcelableArray("msgTypeList")
                if (__array != null) {
                    // Every element is cast individually, so an element of another Parcelable type
                    // throws ClassCastException.
                    __msgTypeList = __array.map { it as MsgTypeEntity }.toTypedArray()
                } else {
                    __msgTypeList = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"msgTypeList\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected the same way as a missing key.
            if (__msgTypeList == null) {
                throw IllegalArgumentException("Argument \"msgTypeList\" is marked as non-null but was passed a null value.")
            }
            return SystemMsgFragmentArgs(__type, __msgTypeList)
        }
    }


}
