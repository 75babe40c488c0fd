package com.privodex.giraffe_patient.bean.demobean;

/**
 * url is the drawable resource id of the stool picture.
 */
public class StoolTypeBean {
    private int url;
    private String name;

    public StoolTypeBean(int url, String name) {
        this.url = url;
        this.name = name;
    }

    public int getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
