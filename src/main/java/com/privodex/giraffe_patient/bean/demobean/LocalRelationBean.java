/*
 * Pairs a relation name with a checked flag, both set in the constructor and changeable
 * afterwards.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class LocalRelationBean {
    private boolean isChecked;
    private String relationName;

    public LocalRelationBean(boolean isChecked, String relationName) {
        this.isChecked = isChecked;
        this.relationName = relationName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes the isChecked field; the matching getter is isChecked(), not getChecked().
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }
}
