package com.privodex.giraffe_patient.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 说明：数值输入框（身高、体重、头围），只允许数字和一个小数点，小数最多两位
 */
public class DecimalInputUtils {

    private static final int MAX_DECIMALS = 2;

    public interface OnTextChangeListener {
        void onTextChange(View view);
    }

    /**
     * Keeps the field a valid decimal as the user types: a leading "." becomes "0.", a second
     * point, leading zeros ("007" to "7") and digits past the second decimal place are dropped.
     * The listener hears of every change.
     */
    public static void bindDecimalWatcher(final EditText editText, final OnTextChangeListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String fixed = normalize(text);
                if (!fixed.equals(text)) {
                    // Replacing the text calls this watcher again, with text that is already valid.
                    s.replace(0, s.length(), fixed);
                    return;
                }
                if (listener != null) {
                    listener.onTextChange(editText);
                }
            }
        });
    }

    static String normalize(String text) {
        StringBuilder out = new StringBuilder();
        int point = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.' && point < 0) {
                if (out.length() == 0) {
                    out.append('0');
                }
                point = out.length();
                out.append(c);
            } else if (c >= '0' && c <= '9') {
                if (point >= 0 && out.length() - point > MAX_DECIMALS) {
                    continue;
                }
                if (point < 0 && out.length() == 1 && out.charAt(0) == '0') {
                    out.setLength(0);
                }
                out.append(c);
            }
        }
        return out.toString();
    }
}
