// Stand-in for com.tanis.baselib.widget.edittext.MobileStyleEditText, the maker's in-house base
// library (not to be had): a mobile number field showing its 11 digits as 3-4-4.
package com.tanis.baselib.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MobileStyleEditText extends AppCompatEditText {
    public MobileStyleEditText(Context context) {
        this(context, null);
    }

    public MobileStyleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new GroupedDigitsWatcher(this, 11, 3, 4));
    }
}
