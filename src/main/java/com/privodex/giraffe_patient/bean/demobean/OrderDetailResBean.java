package com.privodex.giraffe_patient.bean.demobean;

/**
 * OrderBean.content holds the content bean that matches the order type.
 */
public class OrderDetailResBean {
    public static class OrderBean {
        private String orderId;
        private String cost;
        private String bCount;
        private String payTime;
        private Object content;
        private String patientName;
        private String sex;
        private String birthday;
        private String validStatus;
        private String status;
        private String type;
        private String patientId;
        private String photo;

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

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    public static class OrderDetailApptBean {
        private String apptId;
        private String apptStartTime;
        private String apptEndTime;
        private String doctorName;
        private String title;
        private String specialtyName;
        private String hospitalName;
        private String photo;
        private String doctorId;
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
        private String attrId;
        private String notifyName;
        private String notifyPhone;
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

        public String getDoctorId() {
            return doctorId;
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

        public String getAttrId() {
            return attrId;
        }

        public String getNotifyName() {
            return notifyName;
        }

        public String getNotifyPhone() {
            return notifyPhone;
        }

        public String getIsFinish() {
            return isFinish;
        }
    }

    public static class OrderDetailFvisitBean {
        private String doctorName;
        private String title;
        private String specialtyName;
        private String hospitalName;
        private String photo;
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
        private String fvisitId;
        private String notifyName;
        private String notifyPhone;
        private String status;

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

        public String getFvisitId() {
            return fvisitId;
        }

        public String getNotifyName() {
            return notifyName;
        }

        public String getNotifyPhone() {
            return notifyPhone;
        }

        public String getStatus() {
            return status;
        }
    }
}
