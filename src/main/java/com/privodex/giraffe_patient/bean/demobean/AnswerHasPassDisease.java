/*
 * Holds a single disease-name string, set through the constructor and replaceable later through
 * the setter.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class AnswerHasPassDisease {
    private String passDiseaseName;

    public AnswerHasPassDisease(String passDiseaseName) {
        this.passDiseaseName = passDiseaseName;
    }

    public String getPassDiseaseName() {
        return passDiseaseName;
    }

    public void setPassDiseaseName(String passDiseaseName) {
        this.passDiseaseName = passDiseaseName;
    }
}
