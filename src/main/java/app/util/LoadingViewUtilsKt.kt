/*
 * Lays a loading indicator or a custom layout over a view by adding a full-size child to that
 * view's parent, and removes them again. Overlays are found by two private tags, and both show
 * calls first clear any existing overlay, so each show call leaves its new overlay as the only one
 * found by those tags. Both overlays get a 10dp elevation and translationZ so they draw above
 * their siblings, and both are clickable so taps do not reach the content beneath.
 */
package app.util

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import app.core.AppContextHolder
import com.tanis.baselib.widget.TYLoadingView

/**
 * Removes every view under the parent carrying either overlay tag. findViewWithTag returns one
 * match at a time, so it loops until none is left.
 */
fun View.removeLoadingViews() {
    // A view with no ViewGroup parent has nowhere to hold overlays, so nothing is removed.
    val parent = parent as? ViewGroup ?: return
    while (true) {
        val loadingView = parent.findViewWithTag<View>(LOADING_VIEW_TAG)
        val customCover = parent.findViewWithTag<View>(CUSTOM_COVER_TAG)
        if (loadingView != null || customCover != null) {
            // Taken from its own parent, as findViewWithTag also finds overlays further down.
            loadingView?.run {
                (this.parent as ViewGroup).removeView(this)
            }
            customCover?.run {
                (this.parent as ViewGroup).removeView(this)
            }
        } else {
            break
        }
    }
}

fun View.showCustomCover(@LayoutRes layoutId: Int, setupView: ((ViewGroup) -> Unit)?) {
    val container = parent as? ViewGroup ?: return
    // A LinearLayout would place the overlay after its siblings instead of over them, so nothing
    // is shown in that case.
    if (container is LinearLayout) return

    removeLoadingViews()

    // Any cover still found is removed first; once none is left, the new cover is added and the
    // loop ends.
    while (true) {
        val oldCover = container.findViewWithTag<View>(CUSTOM_COVER_TAG)
        if (oldCover != null) {
            (oldCover.parent as ViewGroup).removeView(oldCover)
        } else {
            // Inflated without a root, so its layout params come only from the MATCH_PARENT ones
            // set when it is added below.
            val coverView = View.inflate(context, layoutId, null) as ViewGroup
            coverView.isClickable = true
            // setupView gets the cover before it is tagged and attached, so it can fill in the
            // views of the inflated layout.
            setupView?.invoke(coverView)
            coverView.tag = CUSTOM_COVER_TAG
            coverView.elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10F, AppContextHolder.context.resources.displayMetrics
            )
            coverView.translationZ = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10F, AppContextHolder.context.resources.displayMetrics
            )
            // -1 is MATCH_PARENT for both width and height, so the cover spans the whole parent.
            container.addView(coverView, ViewGroup.LayoutParams(-1, -1))
            break
        }
    }
}

/**
 * The transparent default keeps the content visible while the clickable container still takes the
 * taps.
 */
fun View.showLoadingView(@ColorInt background: Int = Color.TRANSPARENT) {
    val container = parent as? ViewGroup ?: return
    if (container is LinearLayout) return

    removeLoadingViews()

    val loadingViewContainer = LinearLayout(context).apply {
        elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10F, AppContextHolder.context.resources.displayMetrics
        )
        translationZ = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10F, AppContextHolder.context.resources.displayMetrics
        )
        setBackgroundColor(background)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER

        // With centered gravity, a 120dp bottom padding centers the indicator and label in the
        // area above it, lifting them 60dp above the true center.
        setPadding(
            0,
            0,
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 120F, AppContextHolder.context.resources.displayMetrics
            ).toInt()
        )

        isClickable = true
        isFocusable = true
    }

    val loadingView = TYLoadingView(loadingViewContainer.context)
    val tvView = TextView(loadingViewContainer.context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        setTextColor(0xFF333333.toInt())
        text = "加载中"
    }
    // The indicator is 42dp wide, with a 4dp gap before the label below it.
    loadingViewContainer.addView(loadingView, LinearLayout.LayoutParams(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, AppContextHolder.context.resources.displayMetrics).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
    ).also {
        it.setMargins(
            0,
            0,
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f, AppContextHolder.context.resources.displayMetrics
            ).toInt()
        )
    })
    loadingViewContainer.addView(
        tvView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // This tag is how removeLoadingViews later finds and removes the container.
    loadingViewContainer.tag = LOADING_VIEW_TAG
    container.addView(loadingViewContainer, ViewGroup.LayoutParams(-1, -1))
}

private const val LOADING_VIEW_TAG = "com.tanis.baselib.utils.tag_loading_view"
private const val CUSTOM_COVER_TAG = "com.tanis.baselib.utils.tag_load_custom_cover"
