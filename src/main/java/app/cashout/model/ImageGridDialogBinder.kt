/*
 * Binds a save-images dialog: a three-column grid of selectable image entries, a select-all toggle
 * whose label counts checked images, and cancel and save buttons. The adapter and the toggle both
 * change the isChecked flags of the same imageUrlList, and each updates the other's display. The
 * adapter's selection listener refreshes the toggle, and the toggle's click handler refreshes the
 * adapter. Save dismisses the dialog first, then loads and stores each checked image in the
 * activity's lifecycle scope.
 */
package app.cashout.model

import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.AppDialogGoodsSaveImageBinding
import app.ui.imagepicker.ImageSelectAdapter
import app.util.ImageCacheUtils
import app.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.core.AppContextHolder
import decoration.header.SpacingItemDecoration
import dialog.DialogBinder
import kotlinx.coroutines.launch

class ImageSelectDialogBinder(
    private val imageUrlList: MutableList<ImageSelectAdapter.ImageEntity>,
    private val activity: FragmentActivity
) : DialogBinder<AppDialogGoodsSaveImageBinding>() {

    override fun bind(rootView: View, binding: AppDialogGoodsSaveImageBinding, dialog: DialogFragment) {
        val imageAdapter = ImageSelectAdapter(imageUrlList)

        binding.recyclerView.apply {
            // The grid is capped at 0.618 of the screen height; on a 2000 px tall screen that is
            // 1236 px, and taller content scrolls.
            setMaxHeight((ToastUtils.getScreenHeight() * 0.618).toInt())
            // With no item animator, the full refresh after select-all redraws cells without
            // change animations.
            itemAnimator = null
            addItemDecoration(
                SpacingItemDecoration(
                    0,
                    0,
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            )
            // Three columns, so nine images fill three rows.
            layoutManager = GridLayoutManager(activity, 3)
            adapter = imageAdapter
        }

        // If any entry is unchecked, the label shows the checked count and the toggle turns off.
        // With 5 images and 3 checked it reads 3张图片. Once all are checked, it shows the full list
        // size and turns on.
        imageAdapter.onSelectionChangedListener = {
            val unchecked = imageAdapter.data.any { !it.isChecked }
            if (unchecked) {
                binding.selectAll.apply {
                    text =
                        "全选（${imageAdapter.data.count { it.isChecked }}张图片）"
                    isChecked = false
                }
            } else {
                binding.selectAll.apply {
                    text = "全选（${imageUrlList.size}张图片）"
                    isChecked = true
                }
            }

        }

        //全选
        binding.selectAll.apply {
            // The initial label always shows the full list size, whatever the entries' current
            // checked states.
            text = "全选（${imageUrlList.size}张图片）"
            // The toggle flips its own checked state by hand, then copies it onto every entry, so
            // select-all and clear-all share one path.
            setOnClickListener { v ->
                isChecked = !isChecked

                if (isChecked) {
                    text = "全选（${imageUrlList.size}张图片）"
                } else {
                    text = "全选（0张图片）"
                }

                imageUrlList.forEach { entity ->
                    entity.isChecked = isChecked
                }
                // Every entry may have changed, so the whole grid is rebound.
                imageAdapter.notifyDataSetChanged()

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        binding.cancel.setOnClickListener {
            dialog.dismiss()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.save.setOnClickListener { v ->
            dialog.dismiss()

            activity.lifecycleScope.launch {
                // If the activity is not an AppCompatActivity, nothing is saved and no toast
                // appears.
                val activity = activity as? AppCompatActivity ?: return@launch
                var saved = false
                imageUrlList.filter { it.isChecked }.forEach {
                    val bitmap = ImageCacheUtils.loadBitmap(activity, it.url, 0, 0)

                    // Entries whose bitmap fails to load are skipped silently and do not count
                    // toward saved.
                    if (bitmap != null) {
                        ImageCacheUtils.saveBitmap(activity, bitmap)
                        saved = true
                    }
                }

                // This toast shows once saving has finished, and only if at least one image was saved.
                if (saved) {
                    ToastUtils.show("保存成功")
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }
}
