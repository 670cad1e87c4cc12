package app.shipping

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

/**
 * Text rows for billing details. For type "3", rows containing "费" get 12dp above and below, and
 * other rows get only top padding. All other types always get both.
 */
class BillingTextAdapter(val billingType: String, data: MutableList<CharSequence>) :
    BaseQuickAdapter2<CharSequence, BaseViewHolder>(0, data) {
    override fun convert(holder: BaseViewHolder, item: CharSequence) {
        if (billingType == "3") {
            if (item.contains("费")) {
                holder.itemView.setPaddingRelative(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            } else {
                holder.itemView.setPaddingRelative(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    0,
                    0
                )
            }
        } else {
            holder.itemView.setPaddingRelative(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
        }

        (holder.itemView as TextView).text = item
    }

    /**
     * Every itemView is this TextView, which the cast in convert depends on.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(TextView(context).apply {
            textSize = 14f
            setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.black))
            // Long text stays on one line and is cut with an ellipsis at the end.
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
        })
    }
}
