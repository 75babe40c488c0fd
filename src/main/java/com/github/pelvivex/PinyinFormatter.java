/*
 * Converts a string to pinyin joined by a separator. formatPinyin finds dictionary words with the
 * tokenizer, lets the matcher choose among the matches, and sorts the chosen ones with
 * PinyinTokenComparator. It then walks the string once. Where the next chosen token starts, it
 * writes that word's pinyin in upper case, taken from the first dictionary that holds the word;
 * elsewhere it writes PinyinUtil.charToPinyin of the single char. With no tokenizer or matcher,
 * every char is converted on its own.
 */
package com.github.pelvivex;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class PinyinFormatter {
    static final PinyinTokenComparator COMPARATOR = new PinyinTokenComparator();

    static String formatPinyin(final String originalStr, final org.ahocorasick.trie.Trie tokenizer, final List<PinyinDictionary> dicts, final String separator, final PinyinMatcher matcher) {
        // Null and empty input come back as they are, so a null string yields null rather than an
        // exception.
        if ((originalStr == null) || (originalStr.length() == 0)) {
            return originalStr;
        }

        if ((tokenizer == null) || (matcher == null)) {
            // No word segmentation available: convert character by character
            final StringBuffer returnStr = new StringBuffer();

            for (int i = 0; i < originalStr.length(); i++) {
                returnStr.append(PinyinUtil.charToPinyin(originalStr.charAt(i)));
                if (i != originalStr.length() - 1) {
                    returnStr.append(separator);
                }
            }

            return returnStr.toString();
        }

            // Sorting by start lets the walk below consume tokens with a single index s that only
            // moves forward.
            final List<org.ahocorasick.trie.Emit> sorted = matcher.select(tokenizer.parseText(originalStr));
            Collections.sort(sorted, PinyinFormatter.COMPARATOR);

            final StringBuffer returnStr = new StringBuffer();
            int i = 0;
            int s = 0;

            while (i < originalStr.length()) {
                // A char is converted alone when every token is used or the next token does not
                // start here; e.g. for a 3-char string with one token at start 1 and size 2, char
                // 0 is converted alone, then the token covers chars 1 and 2.
                if ((s >= sorted.size()) || (i != sorted.get(s).getStart())) {
                    returnStr.append(PinyinUtil.charToPinyin(originalStr.charAt(i)));
                    ++i;
                } else {
                    final String wordStr = sorted.get(s).getKeyword();
                    final String[] wordPinyins = PinyinFormatter.findWordPinyin(wordStr, dicts);
                    for (int j = 0; j < wordPinyins.length; ++j) {
                        returnStr.append(wordPinyins[j].toUpperCase());
                        if (j != wordPinyins.length - 1) {
                            returnStr.append(separator);
                        }
                    }
                    i += sorted.get(s).size();
                    ++s;
                }
                // The separator goes between pieces and never after the last one, since i reaches
                // the length only once the final piece is written.
                if (i != originalStr.length()) {
                    returnStr.append(separator);
                }
            }
            return returnStr.toString();

    }

    /**
     * Dictionaries are tried in list order and the first that contains the word wins; null
     * dictionaries and null word sets are skipped, and a word found in none of them, or a null
     * list, throws.
     */
    static String[] findWordPinyin(final String wordStr, final List<PinyinDictionary> dicts) {
        if (dicts != null) {
            for (final PinyinDictionary dict : dicts) {
                if ((dict != null) && (dict.words() != null) && dict.words().contains(wordStr)) {
                    return dict.toPinyin(wordStr);
                }
            }
        }
        throw new IllegalArgumentException("No pinyin dict contains word: " + wordStr);
    }

    // Orders tokens by start position; at the same start, longer tokens come first
    static final class PinyinTokenComparator implements Comparator {
        @Override
        public int compare(final Object o1, final Object o2) {
            return this.compareTokens((org.ahocorasick.trie.Emit) o1, (org.ahocorasick.trie.Emit) o2);
        }

        /**
         * Example: two tokens start at 0 with sizes 2 and 3; comparing (size 2, size 3) gives 1,
         * so the size-3 token sorts first.
         */
        public int compareTokens(final org.ahocorasick.trie.Emit token1, final org.ahocorasick.trie.Emit token2) {
            int result = -1;
            if (token1.getStart() == token2.getStart()) {
                if (token1.size() < token2.size()) {
                    result = 1;
                } else if (token1.size() == token2.size()) {
                    result = 0;
                }
                return result;
            }
            if (token1.getStart() < token2.getStart()) {
                return result;
            }
            if (token1.getStart() == token2.getStart()) {
                return 0;
            }
            return 1;
        }
    }
}
