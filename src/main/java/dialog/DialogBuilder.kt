package dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The app's one dialog: inflates [layoutId], hands the view to [binder] and lays the window out.
 * [margin] is kept free on the left and on the right (px), [height] is the window height (px or a
 * LayoutParams constant; a px height the layout does not fit in grows to what it needs, at most
 * the screen), [dimAmount] below 0 keeps the theme's dim.
 */
open class DialogBuilder(
    @LayoutRes private val layoutId: Int = 0,
    private val binder: DialogViewBinder? = null,
    private val margin: Int = 0,
    private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val dimAmount: Float = -1f,
    private val gravity: Int = Gravity.CENTER,
    private val cancelable: Boolean = true,
    private val onDismissListener: DialogInterface.OnDismissListener? = null,
    @StyleRes private val animStyle: Int = 0,
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        isCancelable = cancelable
        // Built from constructor arguments only: after a process restore there is nothing to show.
        if (layoutId == 0) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId == 0) null else inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder?.bind(view, this)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = resources.displayMetrics.widthPixels - 2 * margin
        val needed = if (height > 0) view?.run {
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            minOf(measuredHeight, resources.displayMetrics.heightPixels)
        } ?: 0 else 0
        window.setLayout(width, if (height > 0) maxOf(height, needed) else height)
        window.setGravity(gravity)
        if (dimAmount >= 0f) window.setDimAmount(dimAmount)
        if (animStyle != 0) window.setWindowAnimations(animStyle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.name)
    }
}
