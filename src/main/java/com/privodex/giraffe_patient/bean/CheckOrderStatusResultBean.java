/*
 * Wraps an order-status response whose single order entry is an OrderBean; order is null when the
 * key is absent.
 */
package com.privodex.giraffe_patient.bean;

public class CheckOrderStatusResultBean {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Inherits the payment fields of OrderListResultBean.OrderPayBean and adds the appointment's
     * start and end times and the doctor's name, title, specialty, hospital and photo. As a
     * subclass, it can be passed wherever an OrderPayBean is expected.
     */
    public static class OrderBean extends OrderListResultBean.OrderPayBean {
        private String apptStartTime;
        private String apptEndTime;
        private String doctorName;
        private String title;
        private String specialtyName;
        private String hospitalName;
        private String photo;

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
    }
}
