/*
 * Rejects typed input whenever the field's existing text is not digits followed by an optional dot
 * and at most one digit after it.
 */
package com.telvazo.taketrip.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    Pattern mPattern;

    public DecimalDigitsInputFilter() {
        mPattern = Pattern.compile("([0-9]{0,2})+((\\.[0-9]?)?)|(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 验证已存在字符是否符合要求
        Matcher matcher = mPattern.matcher(dest);
        // Only dest, the text before this edit, is tested. Returning "" drops the typed
        // characters, while null keeps them.
        if (!matcher.matches()) {
            return "";
        }
        return null;
    }

}
