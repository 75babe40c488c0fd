/*
 * A city name with a pinyin string, both read-only here.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class LocalCityModel {
    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
