/*
 * Maps single chars to pinyin through a packed lookup table, and holds the shared tokenizer,
 * matcher and dictionaries that toPinyin passes on to PinyinFormatter.
 */
package com.github.pelvivex;

import java.util.List;

public final class PinyinUtil {
    /**
     * While tokenizer or matcher is null, toPinyin falls back to converting char by char.
     */
    static org.ahocorasick.trie.Trie tokenizer;
    static PinyinMatcher matcher;
    static List<PinyinDictionary> dictionaries;

    public static String toPinyin(final String originalStr, final String separator) {
        return PinyinFormatter.formatPinyin(originalStr, PinyinUtil.tokenizer, PinyinUtil.dictionaries, separator, PinyinUtil.matcher);
    }

    public static String charToPinyin(final char zhChar) {
        if (isChinese(zhChar)) {
            // This char is answered directly because it lies below the table range; lookupIndex
            // would give it a negative offset.
            if (zhChar == '\u3007') {
                return "LING";
            }
            return PinyinData.PINYIN[lookupIndex(zhChar)];
        }
        return String.valueOf(zhChar);
    }

    public static boolean isChinese(char c) {
        // && binds tighter than ||, so 12295 counts as Chinese without the range or table check,
        // while in-range chars whose table index is 0 do not.
        return (c <= 40869 && c >= 19968) && lookupIndex(c) > 0 || c == 12295;
    }

    // The pinyin index table is split into three parts of 7000 characters each
    private static int lookupIndex(char c) {
        int offset = c - 19968;
        if (offset < 7000 && offset >= 0) {
            return readTableEntry(PinyinTableOne.bitmap, PinyinTableOne.codes, offset);
        } else if (offset < 14000 && offset >= 7000) {
            return readTableEntry(PinyinTableTwo.bitmap, PinyinTableTwo.codes, offset - 7000);
        } else {
            return readTableEntry(PinyinTableThree.bitmap, PinyinTableThree.codes, offset - 14000);
        }
    }

    // Low 8 bits come from the code table, the 9th bit from the bitmap
    private static short readTableEntry(byte[] bitmap, byte[] codes, int offset) {
        // Example: offset 13 reads codes[13] and bit 5 of bitmap[1]; if that bit is set, 256 is
        // added, giving an index from 0 to 511.
        int byteIndex = offset / 8;
        int bitIndex = offset % 8;
        short value = (short) (codes[offset] & 255);
        if ((bitmap[byteIndex] & PinyinData.BIT_MASKS[bitIndex]) != 0) {
            value = (short) (value | 256);
        }

        return value;
    }
}
