package app.mvvm

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The blocking "loading" dialog of a screen: shown while the view model's loadingMessage is set, with
 * that text under the spinner.
 */
internal class LoadingDialog(context: Context) : Dialog(context) {
    private val text = TextView(context)

    init {
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(ProgressBar(context))
            addView(text)
        })
    }

    companion object {
        /** Shows and hides a dialog on [context] as [viewModel] asks, for as long as [owner] lives. */
        fun bind(context: Context, owner: LifecycleOwner, viewModel: BaseViewModel) {
            var dialog: LoadingDialog? = null
            viewModel.loadingMessage.observe(owner) { message ->
                if (message != null) {
                    val d = dialog ?: LoadingDialog(context).also { dialog = it }
                    d.text.text = message
                    d.text.visibility = if (message.isEmpty()) TextView.GONE else TextView.VISIBLE
                    d.show()
                } else {
                    dialog?.dismiss()
                }
            }
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    dialog?.dismiss()
                    dialog = null
                }
            })
        }
    }
}
