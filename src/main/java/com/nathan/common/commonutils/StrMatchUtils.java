package com.nathan.common.commonutils;

import java.util.regex.Pattern;

public class StrMatchUtils {
    /**
     * Password rule: 6 to 16 characters, letters and digits only, at least one of each.
     */
    private static final Pattern NUM_LETTER = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    public static boolean matchNumLetter(String str) {
        return str != null && NUM_LETTER.matcher(str).matches();
    }
}
