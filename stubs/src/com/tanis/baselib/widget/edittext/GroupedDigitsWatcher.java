// Part of the stand-in for com.tanis.baselib.widget.edittext (the maker's in-house base library,
// not to be had): keeps the digits typed into an EditText split into groups by spaces, as in
// "6222 0000 1111 2222" or "138 0013 8000". Readers strip the spaces.
package com.tanis.baselib.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class GroupedDigitsWatcher implements TextWatcher {
    private final EditText editText;
    private final int[] groups;
    private final int maxDigits;
    private boolean formatting;

    /** groups: the size of each group; the last one repeats. maxDigits: 0 for no limit. */
    GroupedDigitsWatcher(EditText editText, int maxDigits, int... groups) {
        this.editText = editText;
        this.groups = groups;
        this.maxDigits = maxDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        int cursor = editText.getSelectionEnd();
        // Digits before the cursor decide where it lands once the spaces move.
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c) && (maxDigits == 0 || digits.length() < maxDigits)) {
                digits.append(c);
                if (i < cursor) digitsBeforeCursor++;
            }
        }
        StringBuilder out = new StringBuilder();
        int group = 0;
        int inGroup = 0;
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            int size = groups[Math.min(group, groups.length - 1)];
            if (inGroup == size) {
                out.append(' ');
                group++;
                inGroup = 0;
            }
            out.append(digits.charAt(i));
            inGroup++;
            if (i + 1 == digitsBeforeCursor) newCursor = out.length();
        }
        if (out.toString().contentEquals(s)) return;
        formatting = true;
        s.replace(0, s.length(), out);
        formatting = false;
        editText.setSelection(Math.min(newCursor, s.length()));
    }
}
