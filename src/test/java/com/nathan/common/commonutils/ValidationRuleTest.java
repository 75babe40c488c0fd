/*
 * Checks two input validators: a mobile number must be exactly 11 digits with an accepted second
 * digit, and a password must mix letters and digits with nothing else, within a length range.
 */
package com.nathan.common.commonutils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidationRuleTest {

    @Test
    public void mobileNumbersAreMainlandElevenDigits() {
        assertTrue(FormatUtil.isMobileNO("13812345678"));
        assertTrue(FormatUtil.isMobileNO("19912345678"));
        // A second digit of 2 is rejected while 3 and 9 pass. 10 digits, 12 digits and a trailing
        // letter all fail.
        assertFalse(FormatUtil.isMobileNO("12812345678"));
        assertFalse(FormatUtil.isMobileNO("1381234567"));
        assertFalse(FormatUtil.isMobileNO("138123456789"));
        assertFalse(FormatUtil.isMobileNO("1381234567a"));
    }

    @Test
    public void passwordsNeedLettersAndDigitsOnly() {
        // Lengths 6 and 16 pass while 5 and 17 fail. All digits, all letters, or any symbol fail
        // too.
        assertTrue(StrMatchUtils.matchNumLetter("abc123"));
        assertTrue(StrMatchUtils.matchNumLetter("A1b2C3d4E5f6G7h8"));
        assertFalse(StrMatchUtils.matchNumLetter("123456"));
        assertFalse(StrMatchUtils.matchNumLetter("abcdef"));
        assertFalse(StrMatchUtils.matchNumLetter("abc12"));
        assertFalse(StrMatchUtils.matchNumLetter("abc123!"));
        assertFalse(StrMatchUtils.matchNumLetter("A1b2C3d4E5f6G7h8i"));
    }
}
