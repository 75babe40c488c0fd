package com.github.pelvivex;

/**
 * Characters U+84B0..U+9FA5 of the pinyin table (see PinyinData).
 */
final class PinyinTableThree {

    private static final byte[][] PACKED = PinyinData.packed(14000, 6902);
    static final byte[] bitmap = PACKED[0];
    static final byte[] codes = PACKED[1];

    private PinyinTableThree() {
    }
}
