package dialog

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/** A [DialogViewBinder] for a data-binding dialog layout: binds the view and hands over its binding. */
abstract class DialogBinder<B : ViewDataBinding> : DialogViewBinder() {

    abstract fun bind(dialogView: View, dialogBinding: B, dialog: DialogFragment)

    final override fun bind(dialogView: View, dialog: DialogFragment) {
        val binding = DataBindingUtil.bind<B>(dialogView) ?: error("not a data-binding layout")
        binding.lifecycleOwner = dialog.viewLifecycleOwner
        bind(dialogView, binding, dialog)
    }
}
