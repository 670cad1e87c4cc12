package com.cn.quatarel.ui.promotion

import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

/** Joins a search box and its clear button: the button shows only while the box holds text. */
fun bindViews(editText: EditText, clearView: View) {
    clearView.isVisible = !editText.text.isNullOrEmpty()
    editText.doAfterTextChanged { clearView.isVisible = !it.isNullOrEmpty() }
}
