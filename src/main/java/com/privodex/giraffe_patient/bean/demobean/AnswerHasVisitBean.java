/*
 * A mutable pair of hospital name and department name, each with a getter and setter and null
 * until set.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class AnswerHasVisitBean {
    private String hospitalName;
    private String departmentName;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
