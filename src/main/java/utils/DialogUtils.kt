/*
 * Builds the app's dialogs, popup menus and media pickers. Most functions return a DialogBuilder
 * made of a layout, a binder that wires the inflated views, and placement options such as gravity,
 * margin and dim; the caller then shows it. The rest show a builder themselves, or build an
 * EasyPopup directly. The share helpers chain together: a channel grid reports an integer action
 * code, showShareDialog routes that code to a share, copy, image or poster path, and the poster
 * dialogs reuse the blurred frame from showPosterShareDialog. Picker helpers request a runtime
 * permission on each call before opening the EasyPhotos album or camera. The only module-level
 * state is a flag that keeps a single login prompt on screen.
 */
package utils

import app.analytics.trackButtonClickWithModel
import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.AreaEntity
import com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity
import com.cn.quatarel.repository.entity.ShareGoodsInfoEntity
import com.cn.quatarel.ui.goods.list.share.GoodsSharePosterFragment
import com.cn.quatarel.ui.login.LoginContainerActivity
import com.github.mmin18.widget.RealtimeBlurView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tanis.baselib.ui.NActivity
import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView
import com.tanis.baselib.widget.scrollview.MaxHeightScrollView
import app.core.AppContextHolder
import app.databinding.AreaSelectBinding
import app.databinding.DatePickerBinding
import app.databinding.AppDialogDatePickerBinding
import app.databinding.DateTimePickerBinding
import app.databinding.AppDialogSelectPhotoBinding
import app.databinding.AppDialogTimePickerBinding
import app.databinding.TimeRangeBinding
import dialog.DialogBuilder
import dialog.DialogBinder
import dialog.DialogViewBinder
import app.util.PermissionRequester
import app.util.ToastUtils
import helper.captureBitmap
import helper.downloadImageFile
import app.util.formatDate
import app.util.formatDateTime
import helper.formatTime
import helper.isWeChatInstalled
import app.cashout.model.*
import app.util.toIntOrDefault
import app.util.toLongOrDefault
import app.image.GlideEngine
import app.image.load
import app.ui.imagepicker.ImageSelectAdapter
import kotlinx.coroutines.launch
import app.prefs.UserSession
import com.zyyoona7.popup.EasyPopup
import java.io.File
import kotlin.math.abs

/**
 * Returns the builder without showing it, so the caller must call show. The dialog is a bottom
 * sheet with 0.5 dim. selectedIndex goes to SingleSelectAdapter unchanged. Tapping a row dismisses
 * the dialog first and then reports the item and its position. The close icon only dismisses, so
 * onSelect is never called in that case.
 */
fun showSingleSelectDialog(
    title: String,
    itemList: List<SingleSelectEntity>,
    selectedIndex: Int,
    onSelect: (SingleSelectEntity, Int) -> Unit
) = DialogBuilder(
    R.layout.dialog_select_single,
    object : DialogViewBinder() {
        override fun bind(dialogView: View, dialog: DialogFragment) {
            dialogView.findViewById<TextView>(R.id.titleText).text =
                title
            dialogView.findViewById<View>(R.id.iconView).setOnClickListener {
                dialog.dismiss()
            }
            dialogView.findViewById<MaxHeightRecyclerView>(R.id.recyclerView).apply {
                // Caps the list at 70% of the screen height and lets the rows scroll beyond that.
                // For example, a 2000 px tall screen gives a cap of 1400 px.
                setMaxHeight((ToastUtils.getScreenHeight() * 0.7f).toInt())
                adapter =
                    SingleSelectAdapter(selectedIndex).apply {
                        // toMutableList builds a new list, so the adapter never adds to or removes
                        // from the caller's list. Row order matches itemList, which is why the
                        // tapped index can be reported as the item's index.
                        setNewInstance(itemList.toMutableList())
                        setOnItemClickListener { adapter, _, index ->
                            dialog.dismiss()
                            // getItem returns an untyped item, so it is cast back to
                            // SingleSelectEntity before the callback receives it.
                            onSelect(adapter.getItem(index) as SingleSelectEntity, index)
                        }
                    }
            }
        }
    },
    dimAmount = 0.5f,
    gravity = Gravity.BOTTOM
)

// 防止登录提示重复弹出
private var loginPromptShowing = false

/**
 * Shows a non-cancelable prompt on the last activity in App.activities and clears the user
 * session. Its confirm button opens login for that activity. The module-level loginPromptShowing
 * flag makes overlapping calls show only the first message.
 */
fun showLoginPrompt(message: String?) {
    // With no tracked activity the function returns before anything else. The session is then not
    // cleared and the flag is left untouched.
    val activity = App.activities.lastOrNull() ?: return
    // A second call while the prompt is up returns here, before clearSession runs again. Its
    // message is therefore dropped.
    if (loginPromptShowing) return

    UserSession.clearSession()
    // The flag is set before the dialog is shown. It is reset only by the confirm click below.
    // Because cancelable is false, back presses and outside taps cannot close the prompt, so
    // confirm is the one path shown here that clears it.
    loginPromptShowing = true
    // Converts 58dp to pixels for the dialog's side margin. At a density of 3.0 this gives 174 px.
    val margin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        58f,
        AppContextHolder.context.resources.displayMetrics
    ).toInt()
    DialogBuilder(
        R.layout.dialog_simple,
        object : DialogViewBinder() {
            override fun bind(dialogView: View, dialog: DialogFragment) {
                // The layout's content line is hidden and the message is shown in the title slot.
                // A null message leaves the title empty.
                dialogView.findViewById<TextView>(R.id.contentText).visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.titleText).text = message
                dialogView.findViewById<TextView>(R.id.confirmText).apply {
                    text = "确定"
                    setOnClickListener {
                        dialog.dismiss()
                        loginPromptShowing = false
                        // Starts login from the activity captured when the prompt was created, not
                        // from whichever activity is on top at tap time.
                        LoginContainerActivity.startForLogin(activity)
                    }
                }
            }
        },
        margin = margin,
        gravity = Gravity.CENTER,
        cancelable = false
    ).show(activity.supportFragmentManager)
}

/**
 * Returns an unshown bottom-sheet builder. The hour and minute strings preset the picker. Confirm
 * reports the picker's current hour and minute, as strings, and then dismisses. The close icon
 * dismisses without a callback.
 */
fun showTimePickerDialog(hour: String, minute: String, result: (String, String) -> Unit) =
    DialogBuilder(
        R.layout.app_dialog_time_picker,
        object : DialogBinder<AppDialogTimePickerBinding>() {
            override fun bind(dialogView: View, dialogBinding: AppDialogTimePickerBinding, dialog: DialogFragment) {
                dialogBinding.timePicker.setTime(hour, minute)
                dialogBinding.confirmText.setOnClickListener {
                    result(dialogBinding.timePicker.hour, dialogBinding.timePicker.minute)
                    dialog.dismiss()
                }
                dialogBinding.iconView.setOnClickListener { dialog.dismiss() }
            }
        },
        dimAmount = 0.5f,
        gravity = Gravity.BOTTOM,
        cancelable = true
    )

/**
 * Range variant of the time picker. The four strings preset the picker, and the callback receives
 * startHour, startMinute, endHour and endMinute in that order.
 */
fun showTimeRangePickerDialog(
    startHour: String,
    startMinute: String,
    endHour: String,
    endMinute: String,
    result: (String, String, String, String) -> Unit
) =
    DialogBuilder(
        R.layout.app_dialog_time_range_picker,
        object : DialogBinder<TimeRangeBinding>() {
            override fun bind(dialogView: View, dialogBinding: TimeRangeBinding, dialog: DialogFragment) {
                dialogBinding.timePicker.setTime(startHour, startMinute, endHour, endMinute)
                // The view bound as titleView serves as the confirm control. It reports all four
                // values before dismissing.
                dialogBinding.titleView.setOnClickListener {
                    result(
                        dialogBinding.timePicker.startHour,
                        dialogBinding.timePicker.startMinute,
                        dialogBinding.timePicker.endHour,
                        dialogBinding.timePicker.endMinute
                    )
                    dialog.dismiss()
                }
                // closeIcon dismisses without calling result.
                dialogBinding.closeIcon.setOnClickListener { dialog.dismiss() }
            }
        },
        dimAmount = 0.5f,
        gravity = Gravity.BOTTOM,
        cancelable = true
    )

/**
 * Asks for READ_EXTERNAL_STORAGE through PermissionRequester on every call. If granted, it opens
 * the EasyPhotos album limited to images, capped at maxCount, with a camera entry only when
 * showCamera is true. If denied, a toast is shown and onResult is never invoked.
 */
fun openImagePicker(
    fragment: Fragment,
    maxCount: Int,
    showCamera: Boolean = false,
    onResult: ((ArrayList<Photo>) -> Unit)?
) {
    PermissionRequester.request(fragment, Manifest.permission.READ_EXTERNAL_STORAGE) { granted ->
        if (granted) {
            // Video, puzzle and clean menus are turned off, so only image selection remains. The
            // result is delivered through PhotoListCallback, which wraps onResult.
            com.huantansheng.easyphotos.EasyPhotos.createAlbum(fragment, false, showCamera, GlideEngine)
                .setCount(maxCount)
                .enableSingleCheckedBack(true)
                .setVideo(false)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setFileProviderAuthority("com.cn.quatarel.provider")
                .start(PhotoListCallback(onResult))
        } else {
            ToastUtils.show("您拒绝了存储权限，无法进行图片选择")
        }
    }
}

/**
 * Video counterpart of openImagePicker. It uses the same storage permission gate, but onlyVideo
 * and setCount(1) restrict selection to a single video. VideoSelectCallback also receives the
 * fragment and the showCamera flag.
 */
fun openVideoPicker(
    fragment: Fragment,
    showCamera: Boolean,
    onResult: ((ArrayList<Photo>) -> Unit)?
) {
    PermissionRequester.request(fragment, Manifest.permission.READ_EXTERNAL_STORAGE) { granted ->
        if (granted) {
            com.huantansheng.easyphotos.EasyPhotos.createAlbum(fragment, false, showCamera, GlideEngine)
                .onlyVideo()
                .setCount(1)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setFileProviderAuthority("com.cn.quatarel.provider")
                .start(VideoSelectCallback(onResult, fragment, showCamera))
        } else {
            ToastUtils.show("您拒绝了存储权限，无法进行视频选择")
        }
    }
}

/**
 * Shows a one-item popup under clickView with a red label. A null activity returns silently, and
 * in that case neither onClick nor onDismiss ever fires.
 */
fun showDeleteMenu(
    clickView: View,
    activity: NActivity<*, *>?,
    onClick: () -> Unit,
    onDismiss: (() -> Unit)?
) {
    activity ?: return
    val popup = EasyPopup.create()
    val view = LinearLayout(activity)
    view.setBackgroundResource(R.drawable.round_button_ffffff_2)
    view.orientation = LinearLayout.VERTICAL
    // The single item is 56dp wide and 28dp tall. At a density of 2.0 that is 112 by 56 px.
    view.addView(
        TextView(activity).apply {
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_bd1f1f))
            textSize = 14.0f
            text = "删除"
        },
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            56f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt(),
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            28f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
    )
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to the item. A dim
    // value of 0 leaves the screen behind it undarkened.
    popup.setContentView(view, -2, -2)
        .setDimValue(0.0f)
        .setHeight(-2)
        .setOnViewListener { contentView, popupWindow ->
            (contentView as LinearLayout).children.filterIsInstance<TextView>()
                .forEachIndexed { _, textView ->
                    textView.setOnClickListener {
                        // The popup is dismissed before onClick runs, so the callback can open
                        // another dialog without the menu still showing.
                        popupWindow.dismiss()
                        onClick()
                    }
                }
        }
        .setOnDismissListener { onDismiss?.invoke() }
        .setFocusAndOutsideEnable(true)
        .apply()
        .showAtAnchorView(
            clickView,
            1,
            0,
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -5f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
        )
}

/**
 * 显示弹出菜单
 */
fun showPopupMenu(
    sArray: Array<String>,
    activity: NActivity<*, *>?,
    onClick: (Int) -> Unit,
    onDismiss: (() -> Unit)? = null
) {
    // A null activity returns silently. The menu is positioned from activity.lastTouchPoint, read
    // once here, so it appears where the screen was last touched, not at a given view.
    activity ?: return
    // The width equals each item's 140dp. The height is 50dp times the item count. For example,
    // three items at a density of 2.0 give 280 by 300 px. The 0.5dp dividers are not counted, and
    // these sizes are used only to shift the popup away from the touch point.
    val popupWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        140f,
        AppContextHolder.context.resources.displayMetrics
    ).toInt()
    val popupHeight = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        50f,
        AppContextHolder.context.resources.displayMetrics
    ) * sArray.size).toInt()
    val popup = EasyPopup.create()
    val attachView = LinearLayout(activity)
    attachView.setBackgroundResource(R.drawable.round_button_ffffff)
    attachView.orientation = LinearLayout.VERTICAL
    // Each string becomes a 140 by 50dp TextView, in array order. A divider is inserted between
    // items but not after the last one, so n strings produce 2n − 1 children.
    sArray.forEachIndexed { i, s ->
        attachView.addView(
            TextView(activity).apply {
                setBackgroundResource(R.drawable.white)
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_333333))
                textSize = 15.0f
                text = s
            },
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                140f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
        )
        // 最后一项下方不加分割线
        if (i < sArray.size - 1) {
            // The divider uses -1 (MATCH_PARENT) for width and 0.5dp for height, truncated by
            // toInt. At a density of 3.0 this is 1.5 px, which becomes 1 px.
            attachView.addView(
                View(activity).apply {
                    setBackgroundColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_e5e5e5))
                },
                -1,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0.5f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
        }
    }
    // These are mutable copies of the touch point. The quadrant checks below move them so the
    // popup grows away from the edge nearest the touch.
    var popupX = activity.lastTouchPoint.x.toInt()
    var popupY = activity.lastTouchPoint.y.toInt()
    // filterIsInstance<TextView> skips the plain View dividers. Index i therefore counts only menu
    // items and matches the position in sArray given to onClick.
    val popup1 = popup.setContentView(attachView, -2, -2)
        .setDimValue(0.0f)
        .setHeight(-2)
        .setOnViewListener { contentView, popupWindow ->
            (contentView as LinearLayout).children.filterIsInstance<TextView>()
                .forEachIndexed { i, textView ->
                    textView.setOnClickListener {
                        popupWindow.dismiss()
                        onClick(i)
                    }
                }
        }
        .setOnDismissListener { onDismiss?.invoke() }
        .setFocusAndOutsideEnable(true)
    // 根据点击位置所在的屏幕象限决定弹出方向
    if (activity.lastTouchPoint.x < ToastUtils.screenWidth() / 2 + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            AppContextHolder.context.resources.displayMetrics
        )
    ) {
        // The left branch covers touches left of the screen centre plus 60dp. Within it, touches
        // in the upper half keep the touch point as the popup's top-left corner.
        if (activity.lastTouchPoint.y < ToastUtils.getScreenHeight() / 2) {
            popup1.setAnimationStyle(R.style.LeftTop2RightBottomAnimStyle)
        } else {
            popup1.setAnimationStyle(R.style.LeftBottom2RightTopAnimStyle)
            // In the lower half the popup is moved up by its full height, so its bottom edge sits
            // at the touch point. For example, a touch at y = 1500 px with popupHeight 300 px
            // places the top at 1200 px.
            popupY -= popupHeight
        }
    } else {
        if (activity.lastTouchPoint.y < ToastUtils.getScreenHeight() / 2) {
            popup1.setAnimationStyle(R.style.RightTop2LeftBottomAnimStyle)
            // On the right side the popup is moved left by its width, so its right edge meets the
            // touch point. At a density of 2.0 that is a shift of 280 px.
            popupX -= popupWidth
        } else {
            popup1.setAnimationStyle(R.style.RightBottom2LeftTopAnimStyle)
            popupX -= popupWidth
            // In the lower right quadrant both shifts apply, so the popup's bottom-right corner
            // sits on the touch point.
            popupY -= popupHeight
        }
    }
    // The animation style is set before apply(), and the popup is placed at the adjusted
    // coordinates over the activity's decor view.
    popup1.apply().showAtLocation(activity.window.decorView, 0, popupX, popupY)
}

/**
 * Shows a bottom sheet right away on fragment.childFragmentManager, with a 15dp margin. Each
 * option dismisses the sheet before launching its picker, so the permission request and the picker
 * appear after it closes. The sheet offers video, image and camera entries. The callbacks are
 * passed on unchanged to openVideoPicker, openImagePicker and openCamera.
 */
fun showPhotoPickerDialog(
    fragment: Fragment,
    showVideo: Boolean = false,
    maxImageCount: Int = 9,
    showCamera: Boolean = false,
    onVideoSelected: ((ArrayList<Photo>) -> Unit)? = null,
    onImageSelected: ((ArrayList<Photo>) -> Unit)? = null,
    onCameraPhoto: ((Photo) -> Unit)? = null
) {
    val margin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        15f,
        AppContextHolder.context.resources.displayMetrics
    ).toInt()
    DialogBuilder(
        R.layout.app_dialog_select_photo,
        object : DialogBinder<AppDialogSelectPhotoBinding>() {
            override fun bind(dialogView: View, dialogBinding: AppDialogSelectPhotoBinding, dialog: DialogFragment) {
                dialogBinding.cancelView.setOnClickListener {
                    dialog.dismiss()
                }
                // When showVideo is false, the video entry and its divider are hidden and no click
                // listener is attached.
                if (showVideo) {
                    dialogBinding.videoOption.setOnClickListener {
                        dialog.dismiss()
                        openVideoPicker(fragment, showCamera, onVideoSelected)
                    }
                } else {
                    dialogBinding.videoDivider.visibility = View.GONE
                    dialogBinding.videoOption.visibility = View.GONE
                }
                // The image and camera entries share this one condition. A maxImageCount of 0 or
                // less hides both, even when showCamera is true.
                if (maxImageCount > 0) {
                    dialogBinding.imageOption.setOnClickListener {
                        dialog.dismiss()
                        openImagePicker(fragment, maxImageCount, showCamera, onImageSelected)
                    }
                    dialogBinding.cameraOption.setOnClickListener {
                        dialog.dismiss()
                        // showCamera is passed on to createCamera, and onCameraPhoto receives the
                        // single captured Photo.
                        openCamera(fragment, showCamera, onCameraPhoto)
                    }
                } else {
                    dialogBinding.imageOption.visibility = View.GONE
                    dialogBinding.cameraOption.visibility = View.GONE
                }
            }
        },
        margin = margin,
        gravity = Gravity.BOTTOM
    ).show(fragment.childFragmentManager)
}

/**
 * Requests the CAMERA permission on each call. If granted, EasyPhotos' camera starts and its photo
 * goes to SinglePhotoCallback, which wraps onPhoto. If denied, a toast is shown and onPhoto is
 * never called.
 */
fun openCamera(fragment: Fragment, showCamera: Boolean, onPhoto: ((Photo) -> Unit)?) {
    PermissionRequester.request(fragment, Manifest.permission.CAMERA) { granted ->
        if (granted) {
            com.huantansheng.easyphotos.EasyPhotos.createCamera(fragment, showCamera)
                .setFileProviderAuthority("com.cn.quatarel.provider")
                .start(SinglePhotoCallback(onPhoto))
        } else {
            ToastUtils.show("您拒绝了拍照权限，无法进行拍照")
        }
    }
}

fun showMessageDialog(
    color: Int = ContextCompat.getColor(AppContextHolder.context, R.color.theme_color),
    confirmText: String = "确定",
    title: String = "",
    content: CharSequence = "",
    cancelable: Boolean = true,
    onConfirm: ((View, DialogFragment) -> Unit)? = null
) =
    DialogBuilder(
        if (title.isEmpty()) R.layout.dialog_layout_message_no_title else R.layout.dialog_simple,
        object : DialogViewBinder() {
            // The layout is chosen by whether the title is empty. Both layouts must supply
            // contentText and confirmText, but titleText is looked up only when a title was given,
            // so the no-title layout does not need one.
            override fun bind(dialogView: View, dialog: DialogFragment) {
                if (title.isNotEmpty()) {
                    dialogView.findViewById<TextView>(R.id.titleText).text =
                        title
                }
                (dialogView.findViewById<TextView>(R.id.contentText)).apply {
                    // LinkMovementMethod lets clickable spans in content respond to taps when
                    // content is a Spanned CharSequence instead of plain text.
                    movementMethod = LinkMovementMethod.getInstance()
                    text = content
                }
                (dialogView.findViewById<TextView>(R.id.confirmText)).apply {
                    setTextColor(color)
                    text = confirmText
                    // The confirm button does not dismiss by itself. onConfirm receives the dialog
                    // and must close it. With onConfirm null the button does nothing, and only
                    // back or outside taps, when cancelable, close the dialog.
                    setOnClickListener {
                        onConfirm?.invoke(
                            dialogView,
                            dialog
                        )
                    }
                }
            }
        },
        margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt(),
        gravity = Gravity.CENTER,
        cancelable = cancelable
    )

/**
 * 显示微信分享对话框
 */
fun showWechatShareDialog(
    activity: AppCompatActivity?,
    fm: FragmentManager,
    @LayoutRes posterLayoutRes: Int,
    shareActionList: List<Int>,
    posterLayoutConverter: (View, DialogFragment) -> Unit
) {
    // Returns if the activity is null. Otherwise it reuses the blurred poster frame and supplies a
    // handler that routes codes 11 and 12 to WeChat sharing and shares any other code as a
    // captured poster image.
    activity ?: return
    showPosterShareDialog(
        activity,
        fm,
        posterLayoutRes,
        posterLayoutConverter,
        shareActionList,
        function = { action, _, posterView, shareButton ->
            when (action) {
                // Code 11 checks that WeChat is installed, using the tapped button's context. It
                // then records the click and runs sharePosterToWeChat in the activity's
                // lifecycleScope, so the share is cancelled if the activity is destroyed.
                11 -> {
                    val context = shareButton.context as? AppCompatActivity
                    if (context != null && context.isWeChatInstalled()) {
                        trackButtonClickWithModel(shareButton, (shareButton as? TextView)?.text, "分享渠道点击")
                        activity.lifecycleScope.launch {
                            sharePosterToWeChat(posterView, activity)
                        }
                    } else {
                        ToastUtils.show("您未安装微信")
                    }
                }

                // Code 12 follows the same install check and tracking path as 11, but calls
                // sharePosterToMoments.
                12 -> {
                    val context = shareButton.context as? AppCompatActivity
                    if (context != null && context.isWeChatInstalled()) {
                        trackButtonClickWithModel(shareButton, (shareButton as? TextView)?.text, "分享渠道点击")
                        activity.lifecycleScope.launch {
                            sharePosterToMoments(posterView, activity)
                        }
                    } else {
                        ToastUtils.show("您未安装微信")
                    }
                }

                else -> {
                    trackButtonClickWithModel(shareButton, (shareButton as? TextView)?.text, "分享渠道点击")
                    // Any other code captures only the view with id block_poster inside the poster
                    // layout as a bitmap, and passes it to the activity's shareImage. That layout
                    // must therefore contain block_poster.
                    val shareView = posterView.findViewById<View>(R.id.block_poster)
                    activity.shareImage(shareView.captureBitmap())
                }
            }
        }
    )
}

/**
 * 显示海报分享对话框
 */
fun showPosterShareDialog(
    activity: AppCompatActivity?,
    fm: FragmentManager,
    @LayoutRes shareLayoutRes: Int,
    posterLayoutConverter: (View, DialogFragment) -> Unit,
    shareActionList: List<Int> = listOf(11, 12, 10),
    function: ((actionType: Int, dialogView: View, posterView: View, shareButton: View) -> Unit)? = null
) {
    // Returns if the activity is null. Otherwise a RealtimeBlurView is added over the activity's
    // content root as a backdrop, and the blur radius is 15dp converted to pixels. The dialog is
    // then shown full-height with no window dim, and the blur is removed when the dialog closes.
    activity ?: return
    val decorView: ViewGroup = activity.window.decorView.findViewById(android.R.id.content)
    val blurView = RealtimeBlurView(decorView.context, null)
    blurView.setBlurRadius(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            AppContextHolder.context.resources.displayMetrics
        )
    )
    blurView.setOverlayColor(Color.parseColor("#66000000"))
    // The blur starts fully transparent, so animating alpha to 1 over 100 ms fades it in instead
    // of popping.
    blurView.alpha = 0.0f
    decorView.addView(blurView, -1, -1)
    blurView.animate().setDuration(100L).alpha(1.0f)
    // 对话框关闭后淡出并移除模糊背景
    val dismissListener = DialogInterface.OnDismissListener {
        // On dismiss the blur fades out over 200 ms, and only the end action removes it from the
        // content root. Each call to this function therefore adds exactly one blur view and later
        // removes it.
        blurView.animate()
            .setDuration(200L)
            .alpha(0f)
            .withEndAction { decorView.removeView(blurView) }
    }
    // A height of -1 (MATCH_PARENT) with no dim lets the blur show through.
    // PosterShareDialogBinder receives the poster layout, the converter, the action codes and the
    // click handler, and defaultShareActionList supplies codes 11, 12 and 10.
    DialogBuilder(
        R.layout.dialog_op,
        PosterShareDialogBinder(shareLayoutRes, posterLayoutConverter, shareActionList, function),
        height = -1,
        dimAmount = 0.0f,
        gravity = Gravity.CENTER,
        cancelable = true,
        onDismissListener = dismissListener
    ).show(fm)
}

/**
 * 显示二维码分享对话框
 */
private fun showSharePosterDialog(
    isMiniProgram: Boolean,
    fragment: Fragment,
    entity: ShareGoodsInfoEntity
) {
    (fragment.activity as? AppCompatActivity)?.let { activity ->
        fragment.lifecycleScope.launch {
            // qrCodeFile stays null if the fragment has no context, and the pager dialog is still
            // shown with that null file.
            var qrCodeFile: File? = null
            fragment.context?.let {
                // The download suspends inside the fragment's lifecycleScope. It fetches the
                // mini-program QR code or the regular QR code, depending on isMiniProgram, at a
                // 126dp square size.
                qrCodeFile = downloadImageFile(
                    it,
                    if (isMiniProgram) entity.miniProgramQrCode else entity.qrCode,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        126f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        126f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            }
            // This runs only after the download has finished, so the factory always sees its final
            // file, or null.
            showViewPagerShareDialog(
                activity,
                fragment.childFragmentManager,
                ShareViewsFactory(activity, entity, isMiniProgram, qrCodeFile)
            )
        }
    }
}

/**
 * 显示海报ViewPager分享对话框
 */
fun showViewPagerShareDialog(
    activity: AppCompatActivity?,
    fm: FragmentManager,
    vpConverter: (ViewPager, DialogFragment) -> List<View>
) {
    // Returns if the activity is null. Otherwise the blurred poster frame is filled with a
    // ViewPager whose pages come from vpConverter, and the share action applies to whichever page
    // is current.
    activity ?: return
    showPosterShareDialog(
        activity,
        fm,
        R.layout.dialog_op_viewpager,
        { view, dialog ->
            val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
            // vpConverter is called once, with the pager and the dialog, and the views it returns
            // become the pages in that order.
            viewPager.adapter = ViewListPagerAdapter(vpConverter(viewPager, dialog))
            // A negative page margin of -10dp pulls the neighbouring pages inward so their edges
            // peek in beside the current page.
            viewPager.pageMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -10f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            // Scaling is linear from 1.0 at the centre to 0.8 one page away. Position 0.5 gives (1
            // − 0.5) × 0.2 + 0.8 = 0.9. Positions above 1 are fixed at 0.8, while positions below
            // −1 still take this branch; for example, −2 gives (1 − 2) × 0.2 + 0.8 = 0.6.
            viewPager.setPageTransformer(false) { page: View, position: Float ->
                if (position <= 1) {
                    val scaleFactor = (1 - abs(position)) * (1 - 0.8f) + 0.8f
                    page.scaleX = scaleFactor
                    if (position > 0) {
                        // Pages to the right are nudged left by twice their scale in pixels, and
                        // pages to the left are nudged right. At position 0.5 that is −1.8 px. The
                        // centred page at position 0 is not moved.
                        page.translationX = -scaleFactor * 2
                    } else if (position < 0) {
                        page.translationX = 2 * scaleFactor
                    }
                    page.scaleY = scaleFactor
                } else {
                    page.scaleX = 0.8f
                    page.scaleY = 0.8f
                }
            }
        },
        function = { action, _, parentView, shareButton ->
            val viewPager = parentView.findViewById<ViewPager>(R.id.viewPager)
            when (action) {
                // Codes 11 and 12 follow the same install check and tracking as in
                // showWechatShareDialog, but share the current pager page through
                // shareCurrentPosterToWeChat or shareCurrentPosterToMoments.
                11 -> {
                    val context = shareButton.context as? AppCompatActivity
                    if (context != null && context.isWeChatInstalled()) {
                        trackButtonClickWithModel(shareButton, (shareButton as? TextView)?.text, "分享渠道点击")
                        activity.lifecycleScope.launch {
                            shareCurrentPosterToWeChat(viewPager, activity)
                        }
                    } else {
                        ToastUtils.show("您未安装微信")
                    }
                }

                12 -> {
                    val context = shareButton.context as? AppCompatActivity
                    if (context != null && context.isWeChatInstalled()) {
                        trackButtonClickWithModel(shareButton, (shareButton as? TextView)?.text, "分享渠道点击")
                        activity.lifecycleScope.launch {
                            shareCurrentPosterToMoments(viewPager, activity)
                        }
                    } else {
                        ToastUtils.show("您未安装微信")
                    }
                }

                else -> {
                    trackButtonClickWithModel(shareButton, (shareButton as? TextView)?.text, "分享渠道点击")
                    // Other codes take the pager child at the index equal to currentItem, cast it
                    // to ViewGroup, and capture its block_poster view for shareImage.
                    val shareView = (viewPager.getChildAt(viewPager.currentItem) as ViewGroup)
                        .findViewById<View>(R.id.block_poster)
                    activity.shareImage(shareView.captureBitmap())
                }
            }
        }
    )
}

/**
 * 显示区域选择对话框
 */
fun showAreaPickerDialog(
    provinceName: String,
    cityName: String,
    areaName: String,
    areaList: List<AreaEntity>,
    result: (List<AreaEntity>) -> Unit
) = DialogBuilder(
    R.layout.app_dialog_area_picker,
    object : DialogBinder<AreaSelectBinding>() {
        // Returns an unshown bottom-sheet builder. The picker is preset from the given names
        // within areaList. The view bound as provinceText confirms and passes the picker's result
        // list, and arrowIcon closes without a callback.
        override fun bind(dialogView: View, dialogBinding: AreaSelectBinding, dialog: DialogFragment) {
            // cityText is used as the sheet's heading, not as a city display.
            dialogBinding.cityText.text = "选择地区"
            dialogBinding.areaPicker.setArea(areaList, provinceName, cityName, areaName)
            dialogBinding.provinceText.run {
                setOnClickListener {
                    result(dialogBinding.areaPicker.result)
                    dialog.dismiss()
                }
            }
            dialogBinding.arrowIcon.run {
                setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    },
    dimAmount = 0.5f,
    gravity = Gravity.BOTTOM,
    cancelable = true
)

/**
 * 显示确认取消对话框
 */
fun showConfirmDialog(
    cancelColor: Int = ContextCompat.getColor(AppContextHolder.context, R.color.color_333333),
    confirmColor: Int = ContextCompat.getColor(AppContextHolder.context, R.color.theme_color),
    cancelText: String = "取消",
    confirmText: String = "确定",
    title: String,
    content: String,
    onCancel: ((View, DialogFragment) -> Unit)? = null,
    onConfirm: ((View, DialogFragment) -> Unit)? = null
) = DialogBuilder(
    R.layout.dialog_layout_confirm_cancel,
    object : DialogViewBinder() {
        // The cancel button dismisses the dialog before calling onCancel, so that callback runs
        // after the dialog has closed. The confirm button does not dismiss, so onConfirm must
        // close the dialog through the DialogFragment it receives.
        override fun bind(dialogView: View, dialog: DialogFragment) {
            dialogView.findViewById<TextView>(R.id.titleText).text =
                title

            (dialogView.findViewById<TextView>(R.id.contentText)).run {
                text = content
            }
            (dialogView.findViewById<TextView>(R.id.cancelText)).apply {
                setTextColor(cancelColor)
                text = cancelText
                setOnClickListener {
                    dialog.dismiss()
                    onCancel?.invoke(dialogView, dialog)
                }
            }

            (dialogView.findViewById<TextView>(R.id.confirmText)).apply {
                setTextColor(confirmColor)
                text = confirmText
                setOnClickListener {
                    onConfirm?.invoke(dialogView, dialog)
                }
            }
        }
    },
    margin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        38f,
        AppContextHolder.context.resources.displayMetrics
    ).toInt(),
    gravity = Gravity.CENTER,
    cancelable = true
)

/**
 * 显示取消确认对话框
 */
fun showCancelConfirmDialog(
    cancelColor: Int = ContextCompat.getColor(AppContextHolder.context, R.color.color_333333),
    confirmColor: Int = ContextCompat.getColor(AppContextHolder.context, R.color.theme_color),
    cancelText: String = "取消",
    confirmText: String = "确定",
    content: String,
    onConfirm: ((View, DialogFragment) -> Unit)? = null,
    onCancel: ((View, DialogFragment) -> Unit)? = null
) = DialogBuilder(
    R.layout.dialog_layout_confirm_cancel_no_title,
    object : DialogViewBinder() {
        // Same behaviour as showConfirmDialog but without a title. Note the parameter order:
        // onConfirm comes before onCancel here, the reverse of showConfirmDialog, so positional
        // lambda arguments bind differently between the two.
        override fun bind(dialogView: View, dialog: DialogFragment) {
            (dialogView.findViewById<TextView>(R.id.contentText)).run {
                text = content
            }
            (dialogView.findViewById<TextView>(R.id.cancelText)).apply {
                setTextColor(cancelColor)
                text = cancelText
                setOnClickListener {
                    dialog.dismiss()
                    // As in showConfirmDialog, dismissal happens before onCancel and is not left
                    // to the caller.
                    onCancel?.invoke(dialogView, dialog)
                }
            }

            (dialogView.findViewById<TextView>(R.id.confirmText)).apply {
                setTextColor(confirmColor)
                text = confirmText
                setOnClickListener {
                    // The confirm button leaves dismissal to onConfirm. A null onConfirm makes the
                    // button inert.
                    onConfirm?.invoke(dialogView, dialog)
                }
            }
        }
    },
    margin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        38f,
        AppContextHolder.context.resources.displayMetrics
    ).toInt(),
    gravity = Gravity.CENTER,
    cancelable = true
)

/**
 * 显示日期选择对话框（完整日期）
 */
fun showDatePickerDialog(
    initialTimeInMillis: Long,
    startYear: Int,
    @IntRange(from = 1, to = 12) startMonth: Int,
    @IntRange(from = 1, to = 31) startDay: Int,
    endYear: Int,
    @IntRange(from = 1, to = 12) endMonth: Int,
    @IntRange(from = 1, to = 31) endDay: Int,
    result: (Long) -> Unit
) =
    DialogBuilder(
        R.layout.app_dialog_date_picker,
        object : DialogBinder<AppDialogDatePickerBinding>() {
            // No dimAmount is passed, so the builder's own default dim applies. Months are 1 to 12
            // and days 1 to 31, per the annotations. The initial time and both bounds go to the
            // picker together in a single setDate call.
            override fun bind(dialogView: View, dialogBinding: AppDialogDatePickerBinding, dialog: DialogFragment) {
                dialogBinding.datePicker.setDate(
                    initialTimeInMillis,
                    startYear,
                    startMonth,
                    startDay,
                    endYear,
                    endMonth,
                    endDay
                )
                dialogBinding.confirmText.setOnClickListener {
                    // The picker's current selection is reported in epoch milliseconds before the
                    // dialog closes. The close icon discards the selection.
                    result(dialogBinding.datePicker.currentTimeInMillis)
                    dialog.dismiss()
                }
                dialogBinding.iconView.setOnClickListener { dialog.dismiss() }
            }
        },
        gravity = Gravity.BOTTOM,
        cancelable = true
    )

/**
 * 显示日期时间选择对话框
 */
fun showDateTimePickerDialog(
    initialTimeInMillis: Long,
    startYear: Int,
    @IntRange(from = 1, to = 12) startMonth: Int,
    @IntRange(from = 1, to = 31) startDay: Int,
    @IntRange(from = 0, to = 23) startHour: Int,
    @IntRange(from = 0, to = 59) startMinute: Int,
    endYear: Int,
    @IntRange(from = 1, to = 12) endMonth: Int,
    @IntRange(from = 1, to = 31) endDay: Int,
    result: (Long) -> Unit
) =
    DialogBuilder(
        R.layout.app_dialog_date_time_picker,
        object : DialogBinder<DateTimePickerBinding>() {
            // The end hour and minute are fixed at 23 and 59, so the upper bound covers the whole
            // of endDay, whatever the start hour and minute are.
            override fun bind(dialogView: View, dialogBinding: DateTimePickerBinding, dialog: DialogFragment) {
                dialogBinding.pickerView.setDateTime(
                    initialTimeInMillis,
                    startYear,
                    startMonth,
                    startDay,
                    startHour,
                    startMinute,
                    endYear,
                    endMonth,
                    endDay,
                    23,
                    59
                )
                // titleView acts as the confirm control and reports the picker's selection in
                // milliseconds.
                dialogBinding.titleView.setOnClickListener {
                    result(dialogBinding.pickerView.currentTimeInMillis)
                    dialog.dismiss()
                }
                dialogBinding.iconView.setOnClickListener { dialog.dismiss() }
            }
        },
        gravity = Gravity.BOTTOM,
        cancelable = true
    )

/**
 * 显示日期时间选择对话框（带年份偏移）
 */
fun showDateTimePickerDialogWithOffset(
    initialTimeInMillis: Long,
    startYear: Int,
    @IntRange(from = 1, to = 12) startMonth: Int,
    @IntRange(from = 1, to = 31) startDay: Int,
    @IntRange(from = 0, to = 23) startHour: Int,
    @IntRange(from = 0, to = 59) startMinute: Int,
    @IntRange(from = 0, to = 2147483647) yearOffset: Int,
    result: (Long) -> Unit
) =
    showDateTimePickerDialog(
        initialTimeInMillis,
        startYear,
        startMonth,
        startDay,
        startHour,
        startMinute,
        startYear + yearOffset,
        startMonth,
        startDay,
        result
    )

/**
 * 显示月份范围选择对话框
 */
fun showMonthRangePickerDialog(
    initialTimeInMillis: Long,
    startYear: Int,
    @IntRange(from = 1, to = 12) startMonth: Int,
    endYear: Int,
    @IntRange(from = 1, to = 12) endMonth: Int,
    result: (Long) -> Unit
) =
    DialogBuilder(
        R.layout.app_dialog_date_picker_ym,
        object : DialogBinder<DatePickerBinding>() {
            // Year and month picker. setRange takes the initial millis and the start and end
            // year-month pairs, with months 1 to 12. labelText confirms with the current millis,
            // and iconImage closes without a callback.
            override fun bind(dialogView: View, dialogBinding: DatePickerBinding, dialog: DialogFragment) {
                dialogBinding.datePicker.setRange(
                    initialTimeInMillis,
                    startYear,
                    startMonth,
                    endYear,
                    endMonth
                )
                dialogBinding.labelText.setOnClickListener {
                    result(dialogBinding.datePicker.currentTimeInMillis)
                    dialog.dismiss()
                }
                dialogBinding.iconImage.setOnClickListener { dialog.dismiss() }
            }
        },
        gravity = Gravity.BOTTOM,
        cancelable = true
    )

/**
 * 显示留言消息对话框
 */
fun showLeaveMessageDialog(leaveMsgList: List<LeaveMsgTemplateEntity.LeaveMsgEntity>) =
    DialogBuilder(
        R.layout.dialog_leave_message,
        object : DialogViewBinder() {
            override fun bind(dialogView: View, dialog: DialogFragment) {
                // The scroll area is capped at 80% of the screen height minus 44dp. On a 2000 px
                // screen at a density of 3.0 that is 1600 − 132 = 1468 px.
                dialogView.findViewById<MaxHeightScrollView>(R.id.scrollView)
                    .setMaxHeight(
                        (ToastUtils.getScreenHeight() * 0.8f - TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            44f,
                            AppContextHolder.context.resources.displayMetrics
                        )).toInt()
                    )
                dialogView.findViewById<View>(R.id.iconView).setOnClickListener { dialog.dismiss() }
                dialogView.findViewById<LinearLayout>(R.id.container).run {
                    leaveMsgList.forEach {
                        // Entries with empty content are skipped entirely, so their title is not
                        // shown either.
                        if (it.content.isEmpty()) {
                            return@forEach
                        }
                        val view: View
                        // Type 7 rows show the title above an image loaded from content at 240 by
                        // 140. Every other type uses the text row layout.
                        if (it.type == 7) {
                            view = View.inflate(context, R.layout.item_leave_message_img, null)
                            view.findViewById<TextView>(R.id.titleText).text = it.title
                            view.findViewById<ImageView>(R.id.iv).load(
                                it.content,
                                width = 240f,
                                height = 140f,
                            )
                        } else {
                            view = View.inflate(context, R.layout.item_leave_message, null)
                            view.findViewById<TextView>(R.id.titleText).text = it.title
                            // Type 5 parses content as a long and formats it as a date. Type 6
                            // formats it as a date and time only when withDate is exactly true, so
                            // null counts as false and content is instead read as an int time
                            // value. Any other type shows content as-is.
                            view.findViewById<TextView>(R.id.contentText).text = when (it.type) {
                                5 -> it.content.toLongOrDefault().formatDate()
                                6 -> if (it.withDate == true) it.content.toLongOrDefault()
                                    .formatDateTime() else it.content.toIntOrDefault().formatTime()

                                else -> it.content
                            }
                        }
                        // Rows are appended in list order. The container is not cleared first, so
                        // it must start empty in the layout.
                        addView(view)
                    }
                }
            }
        },
        dimAmount = 0.6f,
        gravity = Gravity.BOTTOM
    )

/**
 * 显示多选对话框
 */
fun showMultiSelectDialog(
    title: String,
    itemList: List<MultipleSelectEntity>,
    selectIdList: List<String>,
    allowSelectAll: Boolean = true,
    onSelect: (List<MultipleSelectEntity>) -> Unit
) = DialogBuilder(
    R.layout.dialog_select_multi,
    object : DialogViewBinder() {
        override fun bind(dialogView: View, dialog: DialogFragment) {
            // Builds fresh entities from itemList so the caller's objects are never mutated. An
            // item starts checked when its entityId appears in selectIdList.
            val newList = mutableListOf<MultipleSelectEntity>()
            itemList.forEach {
                newList.add(
                    MultipleSelectEntity(
                        it.entityId,
                        it.title,
                        it.subTitle,
                        selectIdList.contains(it.entityId)
                    )
                )
            }
            dialogView.findViewById<TextView>(R.id.titleText).text =
                title
            dialogView.findViewById<View>(R.id.iconView).setOnClickListener {
                dialog.dismiss()
            }
            dialogView.findViewById<MaxHeightRecyclerView>(R.id.recyclerView).apply {
                setMaxHeight((ToastUtils.getScreenHeight() * 0.7f).toInt())
                adapter =
                    MultipleSelectAdapter().apply {
                        setNewInstance(newList)
                        setOnItemClickListener { _, _, index ->
                            if (allowSelectAll) {
                                data[index].let {
                                    it.isChecked = !it.isChecked
                                }
                                // Only the tapped row is rebound, so the change shows without
                                // refreshing the whole list.
                                notifyItemChanged(index)
                            }
                        }
                    }
            }
            dialogView.findViewById<TextView>(R.id.confirmText)
                .run {
                    setOnClickListener {
                        // Confirm reports only the checked entities, in itemList order, and then
                        // dismisses. Closing through the icon discards all changes.
                        onSelect(newList.filter { it.isChecked })
                        dialog.dismiss()
                    }
                }
        }
    },
    dimAmount = 0.5f,
    gravity = Gravity.BOTTOM
)

/**
 * 显示分享选择对话框
 */
fun showShareDialog(fragment: Fragment, e: ShareGoodsInfoEntity) {
    // Needs an AppCompatActivity host and returns silently without one. The channel grid lists
    // e.shareItemTypes, and this handler maps the reported codes to actions. Codes without a
    // branch below are ignored.
    val context = fragment.activity as? AppCompatActivity ?: return
    createShareChannelDialog(e.shareItemTypes) { action, _, _ ->
        when (action) {
            // Codes 3 and 4 reach this handler only after the channel dialog has confirmed WeChat
            // is installed. The share then runs in the fragment's lifecycleScope.
            3 -> {
                fragment.lifecycleScope.launch {
                    shareGoodsToWeChat(context, e)
                }
            }

            4 -> {
                fragment.lifecycleScope.launch {
                    shareGoodsToMoments(context, e)
                }
            }

            5 -> {
                // Code 5 copies the full link and code 6 copies the short link. Both pass
                // vendorSpuId as the second argument and show a toast.
                ToastUtils.copyToClipboard(e.wapUrl, e.vendorSpuId)
                ToastUtils.show("复制成功")
            }

            6 -> {
                ToastUtils.copyToClipboard(e.shortWapUrl, e.vendorSpuId)
                ToastUtils.show("复制成功")
            }

            8 -> {
                // Code 8 opens the image-saving dialog, which also copies e.copyText.
                showGoodsImagesDialog(fragment, e)
            }

            9 -> {
                // Codes 9 and 15 both open the QR poster pager. 9 uses the mini-program QR code
                // and 15 uses the regular one.
                showSharePosterDialog(true, fragment, e)
            }

            13 -> {
                // Codes 13 and 14 both navigate to GoodsSharePosterFragment with the SPU and SKU
                // ids, and differ only in the final boolean.
                GoodsSharePosterFragment.open(
                    fragment.findNavController(),
                    e.vendorSpuId,
                    e.vendorSkuId,
                    true
                )
            }

            14 -> {
                GoodsSharePosterFragment.open(
                    fragment.findNavController(),
                    e.vendorSpuId,
                    e.vendorSkuId,
                    false
                )
            }

            15 -> {
                showSharePosterDialog(false, fragment, e)
            }
        }
    }.show(fragment.childFragmentManager)
}

/**
 * 显示商品图片对话框
 */
fun showGoodsImagesDialog(fragment: Fragment, e: ShareGoodsInfoEntity) {
    // Returns if the fragment is detached. The work runs in the activity's lifecycleScope because
    // poster generation suspends.
    val activity = fragment.activity ?: return
    activity.lifecycleScope.launch {
        val imageEntityList = mutableListOf<ImageSelectAdapter.ImageEntity>()
        // The generated poster is placed first when generateGoodsPosterFile returns a file.
        // Otherwise the list starts with the goods images.
        ShareHelper.generateGoodsPosterFile(e)?.let { imgFile ->
            imageEntityList.add(
                ImageSelectAdapter.ImageEntity(
                    imgFile.absolutePath,
                    true
                )
            )
        }
        // Every goods image is added with the same true flag as the poster, after the poster.
        imageEntityList.addAll(e.goodsImageList.map {
            ImageSelectAdapter.ImageEntity(it, true)
        })
        // copyText is placed on the clipboard before the dialog appears, so it is copied even if
        // the user closes the dialog right away.
        ToastUtils.copyToClipboard(e.copyText, e.copyText)
        // The dialog is centred by the builder's default gravity, uses a 38dp margin, and is shown
        // on the fragment's childFragmentManager. ImageSelectDialogBinder receives the assembled
        // list and the activity.
        DialogBuilder(
            R.layout.app_dialog_goods_save_image,
            ImageSelectDialogBinder(imageEntityList, activity),
            margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                38f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt(),
            dimAmount = 0.5f
        ).show(fragment.childFragmentManager)
    }
}

/**
 * 创建分享渠道选择对话框
 */
fun createShareChannelDialog(
    shareActionList: List<Int>,
    onAction: ((actionType: Int, parent: View, shareButton: View) -> Unit)?
) = DialogBuilder(
    R.layout.dialog_layout_share_channel_new,
    object : DialogViewBinder() {
        // Cancel only dismisses and reports nothing to onAction.
        override fun bind(dialogView: View, dialog: DialogFragment) {
            dialogView.findViewById<View>(R.id.cancelText).setOnClickListener {
                dialog.dismiss()
            }
            dialogView.findViewById<GridLayout>(R.id.container).run {
                // One cell is created per action code, in list order, so the order of
                // shareActionList sets the grid order.
                shareActionList.forEachIndexed { i, action ->
                    val textView = TextView(dialog.context).apply {
                        setPaddingRelative(
                            0,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10f,
                                AppContextHolder.context.resources.displayMetrics
                            ).toInt(),
                            0,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10f,
                                AppContextHolder.context.resources.displayMetrics
                            ).toInt()
                        )
                        compoundDrawablePadding = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            6f,
                            AppContextHolder.context.resources.displayMetrics
                        ).toInt()
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSize = 11.0f
                        setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_333333))
                        // Cells fill the grid row by row using the columnCount set on the
                        // GridLayout. With 4 columns, index 5 lands in row 1, column 1, and the
                        // column weight of 1f spreads the cells evenly.
                        layoutParams = GridLayout.LayoutParams(
                            GridLayout.spec(i / columnCount, 1),
                            GridLayout.spec(i % columnCount, 1f)
                        )

                        // Several codes share a label and icon: 1, 3 and 11 show one, and 2, 4 and
                        // 12 another. A code without a branch gets an empty cell with no icon, but
                        // it is still added and still clickable.
                        when (action) {
                            1, 3, 11 -> {
                                text = "微信"
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_icon_share_wechat,
                                    0,
                                    0
                                )
                            }

                            2, 4, 12 -> {
                                text = "朋友圈"
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_icon_share_circle,
                                    0,
                                    0
                                )
                            }

                            5 -> {
                                text = "完整链接"
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_icon_share_full_link,
                                    0,
                                    0
                                )
                            }

                            6 -> {
                                text = "复制短链"
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_icon_short_copy_new,
                                    0,
                                    0
                                )
                            }

                            7 -> {
                                text = "海报"
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_icon_share_poster,
                                    0,
                                    0
                                )
                            }

                            8 -> {
                                text = "下载素材"
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_icon_download,
                                    0,
                                    0
                                )
                            }

                            9 -> {
                                text = "小程序码"
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_icon_share_mp_code,
                                    0,
                                    0
                                )
                            }

                            13 -> {
                                text = "小程序海报"
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_icon_share_mp_poster,
                                    0,
                                    0
                                )
                            }

                            14 -> {
                                text = "二维码海报"
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_icon_share_poster,
                                    0,
                                    0
                                )
                            }

                            15 -> {
                                text = "二维码"
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_icon_share_qr_code,
                                    0,
                                    0
                                )
                            }
                        }

                        setOnClickListener {
                            // 微信相关渠道需要先确认已安装微信
                            if (action == 1 || action == 2 || action == 3 || action == 4
                                || action == 11 || action == 12
                            ) {
                                // For the WeChat-related codes, onAction runs only if the button's
                                // context is an AppCompatActivity with WeChat installed. Otherwise
                                // a toast is shown and onAction is skipped.
                                val activity = it.context as? AppCompatActivity
                                if (activity != null && activity.isWeChatInstalled()) {
                                    onAction?.invoke(action, dialogView, it)
                                } else {
                                    ToastUtils.show("您未安装微信")
                                }
                            } else {
                                onAction?.invoke(action, dialogView, it)
                            }
                            // The dialog closes after every tap, including when the WeChat check
                            // fails and nothing was shared.
                            dialog.dismiss()
                        }
                    }
                    addView(textView)
                }
            }
        }
    },
    dimAmount = 0.5f,
    gravity = Gravity.BOTTOM,
    cancelable = true
)
