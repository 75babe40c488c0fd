package com.privodex.giraffe_patient.bean;

public class CheckOrderStatusResultBean {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        private String orderId;
        private String cost;
        private String bCount;
        private String apptStartTime;
        private String apptEndTime;
        private String doctorName;
        private String title;
        private String specialtyName;
        private String hospitalName;
        private String photo;
        private String payTime;

        public String getOrderId() {
            return orderId;
        }

        public String getCost() {
            return cost;
        }

        public String getbCount() {
            return bCount;
        }

        public String getApptStartTime() {
            return apptStartTime;
        }

        public String getApptEndTime() {
            return apptEndTime;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getTitle() {
            return title;
        }

        public String getSpecialtyName() {
            return specialtyName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
