/*
 * Edits a list of specs. Each row has an editable spec name and a FlexboxLayout that holds one
 * inflated view per spec value, with a fixed trailing view kept last. Typing is written straight
 * into EditableSpecEntity and its value entities by TextWatchers and then reported through
 * specChangeListener and valueChangeListener. Adding or deleting a value changes valueList and the
 * flexbox together and then calls refreshListener. Choosing an image is handed to
 * imageClickListener. Each bind throws away and rebuilds every value view of the row.
 */
package app.goodsedit

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import app.image.ImageLoader2
import app.util.ToastUtils
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R
import com.google.android.flexbox.FlexboxLayout
import app.adapter.BaseQuickAdapter2

class SpecAdapter : BaseQuickAdapter2<EditableSpecEntity, BaseViewHolder>(R.layout.list_item_goods_edit_spec, ArrayList()) {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(
            context
        )
    }

    var specChangeListener: ((spec: EditableSpecEntity) -> Unit)? = null
    var valueChangeListener: ((spec: EditableSpecEntity, specValue: EditableSpecEntity.EditableSpecValueEntity) -> Unit)? =
        null
    var imageClickListener: ((view: ImageView, imageClear: View) -> Unit)? =
        null
    var refreshListener: (() -> Unit)? = null

    init {
        // Registers these ids with the base adapter's child-click handling, so those clicks are
        // reported by the adapter rather than handled here.
        addChildClickViewIds(R.id.btnDelete, R.id.checkTextView, R.id.ivAddSpecValue)
    }

    override fun convert(holder: BaseViewHolder, item: EditableSpecEntity) {
        val etSpecName = holder.getView<EditText>(R.id.etSpecName)
        // The watcher from the previous bind is kept in the tag. Removing it before setText stops
        // a recycled row from writing this item's name into the old entity and clearing that
        // entity's specId.
        val oldWatcher = etSpecName.getTag() as? TextWatcher
        if (oldWatcher != null) {
            etSpecName.removeTextChangedListener(oldWatcher)
        }
        // The text is set before the new watcher is attached, so binding alone does not fire
        // specChangeListener or reset specId.
        etSpecName.setText(item.specName)
        val nameTextWatch = NameTextWatcher(item, etSpecName)
        etSpecName.addTextChangedListener(nameTextWatch)
        etSpecName.tag = nameTextWatch

        val flexBox = holder.getView<FlexboxLayout>(R.id.flexBox)
        // Keep only the trailing "add" view before re-adding the value views
        flexBox.removeViews(0, flexBox.childCount - 1)
        // Every value is inflated again on each bind, so value views never carry over between
        // items.
        item.valueList.forEach {
            addValueView(item, it, flexBox)
        }
        // Replacing the listener on each bind makes it capture the current item. The new value
        // starts with an empty name, so addValueView gives it focus.
        holder.getView<View>(R.id.tvAddSpecValue).setOnClickListener {
            val newValue = EditableSpecEntity.EditableSpecValueEntity()
            item.valueList.add(newValue)
            addValueView(item, newValue, flexBox)
            refreshListener?.invoke()
        }
        holder.getView<CheckedTextView>(R.id.checkTextView).isChecked = item.hasImage
        // When there are no values, fake_image is hidden. Otherwise the addValueView calls have
        // already set it from hasImage.
        if (item.valueList.isEmpty()) {
            flexBox.findViewById<View>(R.id.fake_image)
                .visibility = View.GONE
        }
    }

    /**
     * Inflates one value view and binds its text, duplicate check, image state and delete button.
     * It then inserts the view just before the flexbox's trailing view.
     */
    fun addValueView(
        specEntity: EditableSpecEntity,
        valueEntity: EditableSpecEntity.EditableSpecValueEntity,
        flexBox: FlexboxLayout,
    ) {
        val itemView =
            inflater.inflate(R.layout.layout_item_view_spec_value, flexBox, false)
        val ivGoodsImage = itemView.findViewById<ImageView>(R.id.ivGoodsImage)
        val imageClear = itemView.findViewById<ImageView>(R.id.imageClear)
        val etSpecValue = itemView.findViewById<EditText>(R.id.etSpecValue)
        // specName and etSpecValue are the same EditText, since both look up R.id.etSpecValue.
        val specName = itemView.findViewById<EditText>(R.id.etSpecValue)
        specName.setText(valueEntity.specValueName)

        // On losing focus, counts the spec's values whose non-blank name equals this field's text.
        // The field's own entity is part of that count, so a count above 1 means a duplicate. With
        // names Red, Red and Blue, leaving a field that holds Red counts 2, so the field is
        // cleared and a toast is shown. Clearing fires ValueTextWatcher, which stores "" in the
        // entity.
        specName.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) return@setOnFocusChangeListener
            val size = specEntity.valueList.count {
                it.specValueName.run {
                    (!isBlank() && this == (v as EditText).text.toString())
                }
            }

            if (size > 1) {
                (v as EditText).editableText.clear()
                ToastUtils.show("规格值不能重复")
            }
        }

        // This watcher is never removed. Its view is dropped on the next bind by the removeViews
        // call in convert.
        val textWatcheXXX = ValueTextWatcher(valueEntity, specEntity)
        specName.addTextChangedListener(textWatcheXXX)

        // The tag ties this image view to its value entity, so code that receives ivGoodsImage
        // through imageClickListener can find which value it belongs to.
        ivGoodsImage.tag = valueEntity
        if (valueEntity.imageEntity == null) {
            ivGoodsImage.setImageResource(R.drawable.bg_goods_add_image)
            imageClear.visibility = View.GONE
        } else {
            ImageLoader2.load(
                ivGoodsImage,
                valueEntity.imageEntity?.getThumbnailPath(70f),
                70f,
                70f,
                R.drawable.bg_placeholder,
            )
            imageClear.visibility = View.VISIBLE
        }
        // Picking is only offered while the value has no image. An existing image must be cleared
        // first.
        ivGoodsImage.setOnClickListener {
            if (valueEntity.imageEntity == null)
                imageClickListener?.invoke(ivGoodsImage, imageClear)
        }
        val flImage = itemView.findViewById<View>(R.id.fl_image)
        flImage.visibility = if (specEntity.hasImage) View.VISIBLE else View.GONE
        imageClear.setOnClickListener {
            valueEntity.imageEntity = null
            ivGoodsImage.setImageResource(R.drawable.bg_goods_add_image)
        }
        // Deletes the entity and its view together, then updates fake_image and the add view for
        // the new child count.
        itemView.findViewById<ImageView>(R.id.ivDeleteSpecValue).setOnClickListener {
            specEntity.valueList.remove(valueEntity)
            flexBox.removeView(itemView)
            refreshListener?.invoke()
            val fakeImage = flexBox.findViewById<View>(R.id.fake_image)
            fakeImage.visibility = if (specEntity.hasImage) View.VISIBLE else View.GONE
            // With 101 children the add view is hidden by the check at the end of addValueView. A
            // delete that brings the count to 100 shows it again.
            if (flexBox.childCount <= 100) {
                flexBox.findViewById<View>(R.id.layoutAddSpecValue)
                    .visibility = View.VISIBLE
            }
        }
        // Inserting at childCount - 1 keeps the trailing view last.
        flexBox.addView(itemView, flexBox.childCount - 1)

        val fakeImageLast = flexBox.findViewById<View>(R.id.fake_image)
        fakeImageLast.visibility = if (specEntity.hasImage) View.VISIBLE else View.GONE

        if (flexBox.childCount > 100) {
            flexBox.findViewById<View>(R.id.layoutAddSpecValue)
                .visibility = View.GONE
        }

        if (valueEntity.specValueName.isEmpty()) {
            etSpecValue.run {
                // Focus is requested in a post because the new view has only just been added to
                // the flexbox. This moves the cursor into a value that has just been added and is
                // still empty.
                post {
                    requestFocusFromTouch()
                }
            }
        }
    }


    /**
     * Writes every text change into valueEntity as it happens and reports it, so
     * valueChangeListener fires once per edit, not only once editing ends.
     */
    inner class ValueTextWatcher(
        private val valueEntity: EditableSpecEntity.EditableSpecValueEntity,
        private val specEntity: EditableSpecEntity
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            valueEntity.specValueName = s.toString()
            valueChangeListener?.invoke(specEntity, valueEntity)
        }
    }

    inner class NameTextWatcher(
        private val specEntity: EditableSpecEntity,
        private val etSpecName: EditText
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reads the EditText itself rather than s. Clearing specId detaches the spec from its
            // previous id once its name is edited.
            specEntity.specName = etSpecName.text?.toString() ?: ""
            specEntity.specId = ""
            specChangeListener?.invoke(specEntity)
        }
    }

}
