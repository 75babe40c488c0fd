/*
 * Carries one specialty string and exposes it read-only through its getter.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class QueueResBean {
    private String specialty;

    public String getSpecialty() {
        return specialty;
    }
}
