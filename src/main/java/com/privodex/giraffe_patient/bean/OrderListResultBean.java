/*
 * Models an order list in which each OrderBean combines the payment fields of OrderPayBean with a
 * type, two status fields and a content object. The content classes form a chain:
 * BucketOrderContentBean holds doctor and hospital data, FvisitOrderContentBean adds a specialty,
 * and ApptOrderContentBean adds appointment times. Static nested classes may extend each other in
 * any declaration order, so this chain compiles even though the subclasses come first.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

/**
 * OrderBean.content holds the content bean that matches the order type.
 */
public class OrderListResultBean {
    /**
     * Only a setter is exposed; a new instance holds null here, not an empty list.
     */
    private List<OrderBean> order;

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    public static class OrderBean extends OrderPayBean {
        private String type;
        /**
         * Declared as Object, so a reader must cast it to the content bean for the order's type,
         * and a cast to the wrong class throws ClassCastException at run time. An
         * ApptOrderContentBean, for example, answers getDoctorName, getSpecialtyName and
         * getApptStartTime through its two superclasses.
         */
        private Object content;
        private String validStatus;
        private String status;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Inherits every doctor and hospital getter plus getSpecialtyName, so only the four
     * appointment fields are declared here.
     */
    public static class ApptOrderContentBean extends FvisitOrderContentBean {
        private String apptEndTime;
        private String isFinish;
        private String doctorId;
        private String apptStartTime;

        public String getApptEndTime() {
            return apptEndTime;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getApptStartTime() {
            return apptStartTime;
        }
    }

    public static class BucketOrderContentBean {
        private String doctorName;
        private String title;
        private String hospitalName;
        private String photo;
        private String orderStatus;

        public String getDoctorName() {
            return doctorName;
        }

        public String getTitle() {
            return title;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        /**
         * orderStatus is the only content field with a setter, so it is the one content value that
         * can change after the bean is created.
         */
        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

    public static class FvisitOrderContentBean extends BucketOrderContentBean {
        private String specialtyName;

        public String getSpecialtyName() {
            return specialtyName;
        }
    }

    public static class OrderPayBean {
        private String orderId;
        private String cost;
        /**
         * The accessors are getbCount and setbCount, matching this field name letter for letter;
         * renaming either breaks callers that use them.
         */
        private String bCount;
        private String payTime;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getbCount() {
            return bCount;
        }

        public void setbCount(String bCount) {
            this.bCount = bCount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
}
