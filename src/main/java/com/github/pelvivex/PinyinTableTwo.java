package com.github.pelvivex;

/**
 * Characters U+6958..U+84AF of the pinyin table (see PinyinData).
 */
final class PinyinTableTwo {

    private static final byte[][] PACKED = PinyinData.packed(7000, 7000);
    static final byte[] bitmap = PACKED[0];
    static final byte[] codes = PACKED[1];

    private PinyinTableTwo() {
    }
}
