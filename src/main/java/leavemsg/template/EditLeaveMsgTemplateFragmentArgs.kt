/*
 * Rebuilds the edit screen's navigation arguments from a Bundle and requires the templateId key to
 * be present, although its value may be null.
 */
package leavemsg.template

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditLeaveMsgTemplateFragmentArgs(val templateId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditLeaveMsgTemplateFragmentArgs {
            bundle.setClassLoader(EditLeaveMsgTemplateFragmentArgs::class.java.classLoader)
            val __templateId : String?
            if (bundle.containsKey("templateId")) {
                __templateId = bundle.getString("templateId")
            } else {
                throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
            }
            return EditLeaveMsgTemplateFragmentArgs(__templateId)
        }
    }
}
