/*
 * Carries the two navigation arguments of the add-shipping-template screen and rebuilds them from
 * a Bundle, where both keys must be present or an IllegalArgumentException is thrown. Equality,
 * hashing and the string form all use both fields.
 */
package app.shipping

import android.os.Bundle
import androidx.navigation.NavArgs

class AddShippingTemplateFragmentArgs(
    val templateId: String?,
    val canModify: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddShippingTemplateFragmentArgs) return false
        if (this.templateId != other.templateId) return false
        if (this.canModify != other.canModify) return false
        return true
    }

    override fun hashCode(): Int {
        // A null templateId hashes to 0 through Kotlin's nullable hashCode, so the result then
        // depends only on canModify (0 or 1).
        var result = templateId.hashCode()
        result = 31 * result + (if (canModify) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AddShippingTemplateFragmentArgs(templateId=" + templateId + ", canModify=" + canModify + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddShippingTemplateFragmentArgs {
            bundle.classLoader = AddShippingTemplateFragmentArgs::class.java.classLoader
            val __templateId : String?
            if (bundle.containsKey("templateId")) {
                // Only a missing key is rejected, so a key stored with a null value still gives a
                // null templateId.
                __templateId = bundle.getString("templateId")
            } else {
                throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
            }
            val __canModify : Boolean
            if (bundle.containsKey("canModify")) {
                // The key check comes first because getBoolean alone would return false for an
                // absent key and hide the missing argument.
                __canModify = bundle.getBoolean("canModify")
            } else {
                throw IllegalArgumentException("Required argument \"canModify\" is missing and does not have an android:defaultValue")
            }
            return AddShippingTemplateFragmentArgs(__templateId, __canModify)
        }
    }
}
