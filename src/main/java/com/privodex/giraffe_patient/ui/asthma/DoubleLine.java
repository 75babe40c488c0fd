/*
 * Holds two option titles side by side, each with its own selected flag, as a plain mutable value.
 * The constructor sets all four fields, and each getter or setter reads or writes one of them
 * without checks, so null titles are stored as given.
 */
package com.privodex.giraffe_patient.ui.asthma;

public class DoubleLine {
    private String title1;
    private String title2;
    private boolean click1 = false;
    private boolean click2 = false;

    public DoubleLine(String title1, String title2, boolean click1, boolean click2) {
        this.title1 = title1;
        this.title2 = title2;
        this.click1 = click1;
        this.click2 = click2;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public boolean isClick1() {
        return click1;
    }

    public void setClick1(boolean click1) {
        this.click1 = click1;
    }

    public boolean isClick2() {
        return click2;
    }

    public void setClick2(boolean click2) {
        this.click2 = click2;
    }
}
