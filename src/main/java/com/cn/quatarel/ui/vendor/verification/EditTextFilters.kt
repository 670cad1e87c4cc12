package com.cn.quatarel.ui.vendor.verification

import android.text.InputFilter
import android.widget.EditText

/** Adds [added] after the filters the field already has. */
internal fun EditText.addFilters(vararg added: InputFilter) {
    filters = filters + added
}
