/*
 * Groups the beans for an order's detail. OrderBean extends the list's OrderBean with patient
 * data, so a detail order carries payment, type, status, content and patient fields at once. The
 * content classes form a chain: CaseBean holds doctor and case history, OrderCaseBean adds
 * specialty, photo and contact fields, and the appointment and fvisit beans add their own ids and
 * values. CaseBean is also the base of FvisitDetailNewResBean.FvisitBean, so its fields reach that
 * bean too. The outer class has no fields or methods of its own.
 */
package com.privodex.giraffe_patient.bean.demobean;

import com.privodex.giraffe_patient.bean.OrderListResultBean;

/**
 * OrderBean.content holds the content bean that matches the order type.
 */
public class OrderDetailResBean {
    /**
     * Gains orderId, cost, bCount, payTime, type, content, validStatus and status from its two
     * superclasses; content again holds an Object that callers must cast to the bean for the
     * order's type.
     */
    public static class OrderBean extends OrderListResultBean.OrderBean {
        private String patientName;
        private String sex;
        private String birthday;
        /**
         * patientId and photo have setters only; this photo is separate from OrderCaseBean.photo,
         * which belongs to the content bean.
         */
        private String patientId;
        private String photo;

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    /**
     * Content for an appointment order; every inherited case and contact getter is available, so
     * only the appointment values are declared here.
     */
    public static class OrderDetailApptBean extends OrderCaseBean {
        private String apptId;
        private String apptStartTime;
        private String apptEndTime;
        private String doctorId;
        private String attrId;
        private String isFinish;

        public String getApptId() {
            return apptId;
        }

        public String getApptStartTime() {
            return apptStartTime;
        }

        public String getApptEndTime() {
            return apptEndTime;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getAttrId() {
            return attrId;
        }

        public String getIsFinish() {
            return isFinish;
        }
    }

    public static class OrderDetailFvisitBean extends OrderCaseBean {
        private String fvisitId;
        /**
         * This status belongs to the content bean and is a different field from the status of
         * OrderBean; reading one does not give the other.
         */
        private String status;

        public String getFvisitId() {
            return fvisitId;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class CaseBean {
        private String doctorName;
        private String title;
        private String hospitalName;
        /**
         * Every case field is a String, so any date or flag among them arrives as text and must be
         * parsed by the caller.
         */
        private String illnessTime;
        private String symptom;
        private String isVisit;
        private String visitInfo;
        private String diseaseData;
        private String prescription;
        private String prescriptionInfo;
        private String pastDisease;
        private String pastDiseaseInfo;
        private String allergicHistory;
        private String allergicInfo;
        private String complain;
        private String helpInfo;

        public String getDoctorName() {
            return doctorName;
        }

        public String getTitle() {
            return title;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getIllnessTime() {
            return illnessTime;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getIsVisit() {
            return isVisit;
        }

        public String getVisitInfo() {
            return visitInfo;
        }

        public String getDiseaseData() {
            return diseaseData;
        }

        public String getPrescription() {
            return prescription;
        }

        public String getPrescriptionInfo() {
            return prescriptionInfo;
        }

        public String getPastDisease() {
            return pastDisease;
        }

        public String getPastDiseaseInfo() {
            return pastDiseaseInfo;
        }

        public String getAllergicHistory() {
            return allergicHistory;
        }

        public String getAllergicInfo() {
            return allergicInfo;
        }

        public String getComplain() {
            return complain;
        }

        public String getHelpInfo() {
            return helpInfo;
        }
    }

    public static class OrderCaseBean extends CaseBean {
        private String specialtyName;
        private String photo;
        /**
         * The contact name and phone are read-only here and null when absent.
         */
        private String notifyName;
        private String notifyPhone;

        public String getSpecialtyName() {
            return specialtyName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNotifyName() {
            return notifyName;
        }

        public String getNotifyPhone() {
            return notifyPhone;
        }
    }
}
