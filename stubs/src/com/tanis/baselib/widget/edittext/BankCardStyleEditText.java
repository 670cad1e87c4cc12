// Stand-in for com.tanis.baselib.widget.edittext.BankCardStyleEditText, the maker's in-house base
// library (not to be had): a bank card number field that shows the digits in groups of four.
package com.tanis.baselib.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BankCardStyleEditText extends AppCompatEditText {
    public BankCardStyleEditText(Context context) {
        this(context, null);
    }

    public BankCardStyleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new GroupedDigitsWatcher(this, 0, 4));
    }
}
