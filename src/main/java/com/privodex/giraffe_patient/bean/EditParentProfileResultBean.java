/*
 * Holds a success flag; a missing key leaves it at the default false.
 */
package com.privodex.giraffe_patient.bean;

public class EditParentProfileResultBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
