package com.github.pelvivex;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The pinyin table behind PinyinUtil, built once at class load from pinyin4j's unicode-to-pinyin
 * table: each character of U+4E00..U+9FA5 gets the index of its first reading in PINYIN (upper
 * case, no tone, ü as V). Index 0 marks a character with no reading.
 */
final class PinyinData {

    static final int FIRST = 19968;
    static final int LAST = 40869;

    static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 128};

    static final String[] PINYIN;
    private static final short[] CODES = new short[LAST - FIRST + 1];

    static {
        String[] readings = new String[CODES.length];
        TreeSet<String> syllables = new TreeSet<>();
        for (int i = 0; i < readings.length; i++) {
            String[] all = PinyinHelper.toHanyuPinyinStringArray((char) (FIRST + i));
            if (all != null && all.length > 0) {
                readings[i] = all[0].replaceAll("[0-9]", "").replace("u:", "v").replace("^", "").toUpperCase();
                syllables.add(readings[i]);
            }
        }
        PINYIN = new String[syllables.size() + 1];
        PINYIN[0] = "";
        Map<String, Short> index = new HashMap<>();
        for (String syllable : syllables) {
            index.put(syllable, (short) (index.size() + 1));
            PINYIN[index.size()] = syllable;
        }
        for (int i = 0; i < readings.length; i++) {
            CODES[i] = readings[i] == null ? 0 : index.get(readings[i]);
        }
    }

    /**
     * Part of the table in the packed form PinyinUtil reads: {bitmap, codes}, codes holding the
     * low 8 bits of each index and bitmap the 9th bit, one bit per character.
     */
    static byte[][] packed(int start, int length) {
        byte[] bitmap = new byte[(length + 7) / 8];
        byte[] codes = new byte[length];
        for (int i = 0; i < length; i++) {
            short code = CODES[start + i];
            codes[i] = (byte) code;
            if ((code & 256) != 0) {
                bitmap[i / 8] |= BIT_MASKS[i % 8];
            }
        }
        return new byte[][]{bitmap, codes};
    }

    private PinyinData() {
    }
}
