package com.github.pelvivex;

/**
 * Characters U+4E00..U+6957 of the pinyin table (see PinyinData).
 */
final class PinyinTableOne {

    private static final byte[][] PACKED = PinyinData.packed(0, 7000);
    static final byte[] bitmap = PACKED[0];
    static final byte[] codes = PACKED[1];

    private PinyinTableOne() {
    }
}
