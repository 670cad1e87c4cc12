package dialog

import android.view.View
import androidx.fragment.app.DialogFragment

/** Fills a [DialogBuilder]'s inflated view once it is created. */
abstract class DialogViewBinder {
    abstract fun bind(dialogView: View, dialog: DialogFragment)
}
