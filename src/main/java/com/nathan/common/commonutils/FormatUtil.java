/*
 * Checks mobile numbers; null returns false instead of throwing an exception.
 */
package com.nathan.common.commonutils;

import java.util.regex.Pattern;

public class FormatUtil {
    /**
     * Mainland China mobile number: 11 digits, "1" then 3-9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
