/*
 * Public-field holder of text plus letter, pinyin and isLetter; the one-argument constructor sets
 * only content.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class SortBean {
    public String content;
    public String letter;
    public boolean isLetter;
    public String pinyin;

    public SortBean() {
    }

    public SortBean(String content) {
        this.content = content;
    }
}
