/*
 * Holds a doctor-profile response whose doctor key maps to a DoctorProfile. With Gson, the
 * converter ServiceProvider uses, each field name is its JSON key, and any key that is missing
 * leaves its field null.
 */
package com.privodex.giraffe_patient.bean;

public class DoctorProfileResult {
    private DoctorProfile doctor;

    public DoctorProfile getDoctor() {
        return doctor;
    }

    /**
     * doctorId and doctorName have no getter: they go along in this bean's JSON to the
     * service package screens, which read it as SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail.
     */
    public static class DoctorProfile {
        /**
         * These two are read through SpecDiseaseDoctorBean, which is why they have no getters
         * here.
         */
        private String doctorId;
        private String doctorName;
        private String hospitalName;
        private String name;
        private String title;
        /**
         * price and fastPrice are kept as strings, so any arithmetic needs a parse, and that parse
         * fails on null or non-numeric text.
         */
        private String price;
        private String photo;
        private String sex;
        private String cv;
        /**
         * isAppt, isSch and isBucket are strings, not booleans, so callers compare them as text; a
         * missing key gives null rather than false.
         */
        private String isAppt;
        private String isSch;
        private String isBucket;
        private String fastPrice;
        private String specialtyName;

        public String getHospitalName() {
            return hospitalName;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSex() {
            return sex;
        }

        public String getCv() {
            return cv;
        }

        public String getIsAppt() {
            return isAppt;
        }

        public String getIsSch() {
            return isSch;
        }

        public String getIsBucket() {
            return isBucket;
        }

        public String getFastPrice() {
            return fastPrice;
        }

        public String getSpecialtyName() {
            return specialtyName;
        }
    }
}
