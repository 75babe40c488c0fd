package com.github.pelvivex;

import java.util.Collection;

/**
 * A word list with the pinyin of each word, for words whose reading differs from their
 * characters' first readings (e.g. 重庆 CHONG QING).
 */
public interface PinyinDictionary {

    Collection<String> words();

    /**
     * One syllable per character of word.
     */
    String[] toPinyin(String word);
}
