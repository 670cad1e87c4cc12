/*
 * A vertical editor that stacks text boxes and images in one scrolling column and can dim itself
 * with a spinner overlay while images are added. setData builds the column from typed items, and
 * insertImages places each image relative to the cursor of the focused text box, splitting or
 * extending boxes as needed. getData reads the column back in order, as strings for text and tags
 * for images. Removing an image merges the text boxes around it, emptying a box removes it, and
 * updateHints then shows the placeholder only while a single text box remains; init and
 * insertImages cast the context to AppCompatActivity.
 */
package com.cn.quatarel.widget.editor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsForUploadEntity
import com.cn.quatarel.ui.adapter.ImageUploadEntity

import app.core.AppContextHolder

import kotlinx.coroutines.launch

import app.image.ImageLoader

import app.util.ToastUtils

import java.io.IOException

/**
 * 富文本编辑器
 */
class RichTextEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val logTag = "RichTextEditor"

    /**
     * This frame holds scrollView, which holds contentLayout, the vertical column of EditText and
     * ImageView children that every edit method indexes into; overlayLayout is stacked over the
     * scroll view.
     */
    private val scrollView = ScrollView(context)
    private val contentLayout = LinearLayout(context)
    private val overlayLayout = FrameLayout(context)

    /**
     * 图片加载器
     */
    var imageLoader: ImageLoader? = null

    /**
     * 图片点击
     */
    var onClickImage: ((ImageView) -> Unit)? = null

    /**
     * 内边距(水平)
     */
    @Px
    var paddingHorizontal: Float = 0f
        set(value) {
            // Padding is applied to contentLayout as a whole, so this setter reapplies all four
            // sides from both fields, truncating each value; for example 16.7f becomes 16 px.
            field = value
            contentLayout.setPadding(
                paddingHorizontal.toInt(),
                paddingVertical.toInt(),
                paddingHorizontal.toInt(),
                paddingVertical.toInt()
            )
        }

    /**
     * 内边距(垂直)
     */
    @Px
    var paddingVertical: Float = 0f
        set(value) {
            field = value
            contentLayout.setPadding(
                paddingHorizontal.toInt(),
                paddingVertical.toInt(),
                paddingHorizontal.toInt(),
                paddingVertical.toInt()
            )
        }

    /**
     * 行高倍数
     */
    @Px
    var lineHeightMulti = 1.2f

    /**
     * 字体大小(sp)
     */
    var textSize = 18f

    /**
     * 字体颜色
     */
    @ColorInt
    var textColor: Int = Color.BLACK

    /**
     * The cast throws for any context that is not an AppCompatActivity, so the editor can only be
     * inflated in one.
     */
    init {
        val window = (context as AppCompatActivity).window
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)

        // Fill-viewport stretches contentLayout to at least the visible height, so taps on the
        // blank area below short content reach contentLayout's click listener.
        scrollView.isFillViewport = true
        addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // Both padding fields are still 0f here, so the padding takes effect only once a setter
        // runs.
        scrollView.addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        contentLayout.setPadding(
            paddingHorizontal.toInt(),
            paddingVertical.toInt(),
            paddingHorizontal.toInt(),
            paddingVertical.toInt()
        )
        contentLayout.orientation = LinearLayout.VERTICAL
        // 点击空白处时聚焦当前输入框，没有则聚焦最后一个输入框
        contentLayout.setOnClickListener {
            // focusedChild is the direct child that holds or contains focus, and only an EditText
            // is accepted; otherwise the last text box in the column is used.
            var editText = contentLayout.focusedChild as? EditText
            if (editText == null) {
                editText = contentLayout.children.findLast { it is EditText } as? EditText
            }
            if (editText != null) {
                editText.requestFocus()
                ToastUtils.showKeyboard(editText)
            }
        }

        run {
            val progressBar = ProgressBar(context).apply {
                indeterminateTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        AppContextHolder.context,
                        R.color.color_app
                    )
                )
            }
            // 64 dp is converted to pixels with the display density; at density 3.0 the spinner is
            // 192 px square.
            overlayLayout.addView(
                progressBar,
                LayoutParams(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        64f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        64f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                ).apply {
                    gravity = Gravity.CENTER
                })
            overlayLayout.isVisible = false
            // The ARGB value is black at alpha 0x4c, about 30 percent opacity, dimming the content
            // below.
            overlayLayout.setBackgroundColor(0x4c000000)
        }
        // It is added after scrollView, so it draws on top of the column.
        addView(overlayLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * 滚动到编辑区
     */
    private fun scrollToViewOnAnimation(view: View) {
        // Waiting for the next animation frame lets layout settle after a child was removed.
        // view.bottom is measured inside contentLayout and height is this editor's, so a bottom of
        // 1500 with a height of 1000 scrolls to 500, bringing the view's bottom edge into view;
        // anything that already fits scrolls back to the top.
        postOnAnimation {
            if (view.bottom < height) {
                scrollView.smoothScrollTo(scrollX, 0)
            } else {
                scrollView.smoothScrollTo(scrollX, view.bottom - height)
            }
        }
    }

    /**
     * 延迟滚动到当前获得焦点的子控件
     */
    private fun scrollToFocusedChild() {
        // The child is captured now, but the scroll uses its position 250 ms later, after an image
        // load may have changed the layout.
        val focusedChild = contentLayout.focusedChild
        if (focusedChild != null) {
            postDelayed({
                if (focusedChild.bottom < height) {
                    scrollView.smoothScrollTo(scrollX, 0)
                } else {
                    scrollView.smoothScrollTo(scrollX, focusedChild.bottom - height)
                }
            }, 250)
        }
    }

    /**
     * Returns the index the image occupied. getChildAt gives null outside the range, so an image
     * at either end of the column causes no merge, and only a text box both above and below is
     * joined into one.
     */
    fun removeImageView(imageView: ImageView): Int {
        val index = contentLayout.indexOfChild(imageView)
        val frontView = contentLayout.getChildAt(index - 1)
        val backView = contentLayout.getChildAt(index + 1)
        contentLayout.removeView(imageView)
        if (frontView is EditText && backView is EditText) {
            mergeEditTexts(frontView, backView)
        }
        updateHints()
        return index
    }

    fun replaceImage(imageViewBeReplaced: ImageView, entity: ImageUploadEntity) {
        // The new view is inserted at the old index before the old view is removed, so it keeps
        // the same place in the column.
        val index = contentLayout.indexOfChild(imageViewBeReplaced)
        val targetView = createImageView(entity)
        contentLayout.addView(targetView, index, LinearLayout.LayoutParams(-1, -2))
        contentLayout.removeView(imageViewBeReplaced)
        imageLoader?.load(targetView, entity, object : ImageLoader.Callback {
            override fun onLoadFailed(drawable: Drawable) {
                ToastUtils.show("图片加载失败")
            }

            override fun onLoadSucceeded(drawable: Drawable) {
                scrollToFocusedChild()
            }
        })
    }

    private fun showOverlay() {
        // Any running fade is cancelled first; an overlay that is already visible is left as it
        // is.
        overlayLayout.animate().cancel()
        if (overlayLayout.isGone) {
            overlayLayout.animate()
                .alpha(1f)
                .setDuration(150)
                .withStartAction {
                    // Starting from alpha 0 while visible makes the overlay fade in over 150 ms.
                    overlayLayout.alpha = 0f
                    overlayLayout.isVisible = true
                }
                .withEndAction {
                    overlayLayout.alpha = 1f
                    overlayLayout.isVisible = true
                }
                .start()
        }
    }

    /**
     * Splits the box at its selection and discards the selected text: "abcdef" with selection 2..4
     * keeps "ab" here and moves "ef" into a new box below, dropping "cd".
     */
    private fun splitEditText(editText: EditText) {
        val index = contentLayout.indexOfChild(editText)
        val editableString = editText.text

        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd

        val text1 = editableString.subSequence(0, selectionStart).toString()
        val text2 = editableString.subSequence(selectionEnd, editableString.length).toString()

        editText.setText(text1, TextView.BufferType.EDITABLE)

        val newEditText = createEditText()
        contentLayout.addView(newEditText, index + 1, createFrameLayoutParams())
        newEditText.setText(text2, TextView.BufferType.EDITABLE)
        // Focus moves to the new lower box, with the cursor at its start.
        newEditText.requestFocus()
        newEditText.setSelection(0)
        updateHints()
    }

    /**
     * The placeholder is shown only when the column holds exactly one child and it is a text box;
     * any other layout clears every hint.
     */
    private fun updateHints() {
        val childCount = contentLayout.childCount
        if (childCount == 1) {
            val singleChild = contentLayout.getChildAt(0)
            if (singleChild is EditText) {
                singleChild.hint = "添加图片和文字详情介绍商品"
            }
        } else {
            contentLayout.children.forEach {
                if (it is EditText) {
                    it.hint = ""
                }
            }
        }
    }

    /**
     * LinearLayout replaces params it does not accept with its own built from these, so the
     * match-parent width and wrap-content height carry over.
     */
    private fun createFrameLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each box keeps half of its default vertical padding, for example 10 px becomes 5 px, and
     * loses its background, including the underline.
     */
    private fun createEditText(): EditText {
        return EditText(context).also { editText ->
            editText.setPaddingRelative(
                0,
                editText.paddingTop / 2,
                0,
                editText.paddingBottom / 2
            )
            editText.includeFontPadding = false
            editText.background = null
            // EditText.setTextSize(float) reads the value as sp; textSize, textColor and
            // lineHeightMulti are read when a box is created, so later changes affect only new
            // boxes.
            editText.textSize = textSize
            editText.setTextColor(textColor)
            editText.setLineSpacing(0f, lineHeightMulti)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // An emptied box is removed only while more than one text box exists. A box at
                // index 0 is removed and focus goes to the first remaining text box at its start.
                // A box that is not the last child is removed and focus goes to the first text box
                // at its end. An empty last child stays.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 内容被清空时移除该输入框，并把焦点交给第一个输入框
                    if (s.isNullOrEmpty() && contentLayout.children.count { it is EditText } > 1) {
                        val index = contentLayout.indexOfChild(editText)
                        // Example: with [empty box, image, box], the empty box is removed, the
                        // image becomes the first child, and focus goes to the box after it.
                        if (index == 0 && contentLayout.childCount > 1) {
                            contentLayout.removeView(editText)
                            val firstEditText = contentLayout.children.first { it is EditText } as EditText
                            scrollToViewOnAnimation(firstEditText)
                            // The 50 ms delay lets the removal finish before focus and selection
                            // move.
                            firstEditText.postDelayed({
                                firstEditText.requestFocus()
                                firstEditText.setSelection(0)
                            }, 50)
                        } else if (index < contentLayout.childCount - 1) {
                            contentLayout.removeView(editText)
                            val firstEditText = contentLayout.children.first { it is EditText } as EditText
                            scrollToViewOnAnimation(firstEditText)
                            firstEditText.postDelayed({
                                firstEditText.requestFocus()
                                firstEditText.setSelection(firstEditText.length())
                            }, 50)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }
    }

    private fun createImageView(entity: ImageUploadEntity): ImageView {
        return ImageView(context).also { imageView ->
            imageView.tag = entity
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setOnClickListener {
                onClickImage?.invoke(imageView)
            }
        }
    }

    private fun hideOverlay() {
        overlayLayout.animate().cancel()
        // The fade-out runs only from a visible overlay and ends by hiding it, so showOverlay's
        // isGone check passes again next time.
        if (overlayLayout.isVisible) {
            overlayLayout.animate()
                .alpha(0f)
                .setDuration(150)
                .withEndAction {
                    overlayLayout.alpha = 0f
                    overlayLayout.isVisible = false
                }
                .start()
        }
    }

    /**
     * 插入图片
     */
    fun insertImages(imageList: List<ImageUploadEntity>) {
        (context as AppCompatActivity).lifecycleScope.launch {
            showOverlay()
            // Positions are 1-based, so failures on the second and fourth images produce a toast
            // listing "2,4".
            val errorPositionList = arrayListOf<Int>()
            imageList.forEachIndexed { index, entity ->
                val position = index + 1
                val imageView = createImageView(entity)
                try {
                    // Each image re-reads the focused box, so later images follow the focus
                    // changes made by earlier ones. With no focused text box, the cast throws and
                    // that image is counted as failed.
                    val editText = contentLayout.focusedChild as EditText
                    val focusIndex = contentLayout.indexOfChild(editText)
                    val imageViewLp = LinearLayout.LayoutParams(-1, -2)
                    // A cursor at the start puts the image before the box, at the box's old index,
                    // which shifts the box down by one.
                    if (editText.selectionStart == 0) {
                        // 输入光标在最开始的位置（其实更可能是 0,0），直接在当前位置之前插入一个图片，
                        // 然后移除当前选中的文字，光标保持不变
                        // 如果是选中状态的话，是非常复杂的情况，先不考虑
                        contentLayout.addView(imageView, focusIndex, imageViewLp)
                        // With a collapsed cursor at 0 the range is empty and nothing is deleted.
                        editText.text.delete(editText.selectionStart, editText.selectionEnd)
                        editText.requestFocus()
                    } else if (editText.selectionEnd == editText.length()) {
                        // 输入光标在最末尾的位置，直接在之后插入一个图片
                        contentLayout.addView(imageView, focusIndex + 1, imageViewLp)
                        // An image not followed by a text box gets an empty box after it. That box
                        // takes focus, so the next image lands before it, and the user can still
                        // type below the image.
                        if (contentLayout.getChildAt(focusIndex + 2) !is EditText) {
                            // 如果是当添加图片到最后，则此时要额外增加一个空 edit 在其后
                            val editText2 = createEditText()
                            // Example: with a focused box "ab" at index 0 and the cursor at the
                            // end, the image goes to index 1 and a new box goes to index 2 and
                            // takes focus. The next image sees selection 0 in that box and goes
                            // before it, at index 2.
                            contentLayout.addView(editText2, focusIndex + 2, createFrameLayoutParams())
                            editText2.requestFocus()
                        }
                    } else {
                        // 输入光标在中间位置，拆分输入框后在两段之间插入图片
                        splitEditText(editText)
                        contentLayout.addView(imageView, focusIndex + 1, createFrameLayoutParams())
                    }
                    // 异步加载图片
                    imageLoader?.load(imageView, entity, object : ImageLoader.Callback {
                        override fun onLoadFailed(drawable: Drawable) {
                            ToastUtils.show("图片加载失败")
                        }

                        override fun onLoadSucceeded(drawable: Drawable) {
                            scrollToFocusedChild()
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorPositionList.add(position)
                }
            }
            hideOverlay()
            if (errorPositionList.isNotEmpty()) {
                ToastUtils.show("第${errorPositionList.joinToString(",")}张图片插入失败")
            }
        }
        updateHints()
    }

    /**
     * Example: "ab" and "cd" become "ab" + "cd" = "abcd" with the cursor at 2, where the two texts
     * meet.
     */
    private fun mergeEditTexts(editText1: EditText, editText2: EditText) {
        // 将 editText2 的文字追加到 editText1 上，然后光标定位到两段文字的连接处
        val selectionIndex = editText1.length()
        // Appending the Editable carries its spans as well as its characters.
        editText1.editableText.append(editText2.editableText)
        editText1.requestFocus()
        editText1.setSelection(selectionIndex)
        // editText2 is removed only after its text has been copied.
        contentLayout.removeView(editText2)
        updateHints()
    }

    /**
     * 获取数据
     */
    fun getData(): List<Any> {
        // The result follows the column order. Image children add their tag entity, and text
        // boxes, which are TextViews, add their text. Because ImageView is checked first, the two
        // branches cannot overlap.
        val data = arrayListOf<Any>()
        contentLayout.children.forEach { child ->
            when (child) {
                is ImageView -> {
                    data.add(child.tag)
                }

                is TextView -> {
                    val text = child.text.toString()
                    data.add(text)
                }
            }
        }
        return data
    }

    /**
     * 设置数据
     */
    fun setData(items: List<GoodsForUploadEntity.GoodsIntroduceEntity>?) {
        // New views are appended after any children already present. An empty or null list gives
        // one empty box, type "2" gives a text box, type "1" gives an image loaded from the
        // content URL, and other types are skipped.
        if (items.isNullOrEmpty()) {
            val editText = createEditText()
            contentLayout.addView(editText, createFrameLayoutParams())
        } else {
            items.forEach {
                when (it.type) {
                    "2" -> {
                        val editText = createEditText()
                        contentLayout.addView(editText, createFrameLayoutParams())
                        editText.setText(it.content, TextView.BufferType.EDITABLE)
                    }

                    "1" -> {
                        // Only the URL field is set on the entity; it becomes the image's tag and
                        // so the value getData returns.
                        val imageUploadEntity = ImageUploadEntity(imageHttpUrl = it.content)
                        val imageView = createImageView(imageUploadEntity)
                        val imageLp = LinearLayout.LayoutParams(-1, -2)
                        contentLayout.addView(imageView, imageLp)
                        // A loader exception for one image is printed and skipped, and the
                        // remaining items are still added.
                        try {
                            // 异步加载图片
                            imageLoader?.load(imageView, imageUploadEntity, object : ImageLoader.Callback {
                                override fun onLoadFailed(drawable: Drawable) {
                                }

                                override fun onLoadSucceeded(drawable: Drawable) {
                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // A trailing image gets an empty box after it, so there is always a box to focus.
        if (contentLayout.children.lastOrNull() is ImageView) {
            contentLayout.addView(createEditText(), createFrameLayoutParams())
        }
        // Focus goes to the last text box so that typing continues at the end of the content.
        contentLayout.children.findLast {
            it is EditText
        }?.let {
            it.requestFocus()
        }
        updateHints()
    }

}
