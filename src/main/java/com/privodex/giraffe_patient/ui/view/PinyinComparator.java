/*
 * Orders SortBean entries by letter, then by pinyin, then by content, with "#" entries after all
 * lettered ones. Null fields count as empty text.
 */
package com.privodex.giraffe_patient.ui.view;

import com.privodex.giraffe_patient.bean.demobean.SortBean;

import java.util.Comparator;

/**
 * 说明：城市列表排序。按首字母 A-Z，"#" 组排在最后；同一字母内按拼音，再按名称。
 */
public class PinyinComparator implements Comparator<SortBean> {

    @Override
    public int compare(SortBean o1, SortBean o2) {
        boolean other1 = "#".equals(o1.letter);
        boolean other2 = "#".equals(o2.letter);
        // Exactly one entry is "#", and it goes last: "#" against "A" returns 1.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        // String order is by char code, so lower-case letters sort after all upper-case ones.
        int result = text(o1.letter).compareTo(text(o2.letter));
        if (result == 0) {
            result = text(o1.pinyin).compareTo(text(o2.pinyin));
        }
        if (result == 0) {
            result = text(o1.content).compareTo(text(o2.content));
        }
        return result;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
