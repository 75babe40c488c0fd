package com.privodex.giraffe_patient.bean;

import java.util.List;

/**
 * BucketOrder is static, but BucketOrderContent is an inner class. Building content by hand needs
 * an enclosing BucketOrderDetailBean.
 */
public class BucketOrderDetailBean {

    BucketOrder order;

    public BucketOrder getOrder() {
        return order;
    }

    public static class BucketOrder {
        /**
         * cost is a double, so round when formatting: 0.1 + 0.2 gives 0.30000000000000004.
         */
        double cost;
        int status;
        String type;
        String orderId;
        int bCount;
        int validStatus;
        /**
         * Holds the doctor, the patient and the package lines. Its detail list reuses
         * ChooseExpertServeContentBean.BucketDetail key/value pairs.
         */
        BucketOrderContent content;
        String payTime;

        /**
         * The getter keeps the lowercase b after get, to match the bCount field name.
         */
        public int getbCount() {
            return bCount;
        }

        public double getCost() {
            return cost;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getType() {
            return type;
        }

        public BucketOrderContent getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }
    }

    public class BucketOrderContent {
        String title;
        String hospitalName;
        String timeUnit;
        String patientName;
        /**
         * sex and doctorId are ints, so a missing value reads as 0 rather than null.
         */
        int sex;
        String birthday;
        int doctorId;
        String doctorName;
        String doctorPhoto;
        String specialtyName;
        String timePeriod;
        String bucketName;
        String patientPhoto;
        List<ChooseExpertServeContentBean.BucketDetail> detail;

        public String getBirthday() {
            return birthday;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getPatientName() {
            return patientName;
        }

        public int getSex() {
            return sex;
        }

        public String getDoctorPhoto() {
            return doctorPhoto;
        }

        public String getPatientPhoto() {
            return patientPhoto;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getTitle() {
            return title;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getSpecialtyName() {
            return specialtyName;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public String getTimePeriod() {
            return timePeriod;
        }

        public List<ChooseExpertServeContentBean.BucketDetail> getDetail() {
            return detail;
        }

        public String getTimeUnit() {
            return timeUnit;
        }
    }
}
