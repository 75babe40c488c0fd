package com.privodex.giraffe_patient.bean;

import java.util.ArrayList;
import java.util.List;

/** 选择专家 中一些传递所需要的数据*/
public class ChooseExpertServeContentBean {
    /** 选择的bucket数据*/
    BucketContent bucketData;
    /** 当前的专家详情*/
    SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail diseaseDoctorDetail;
    /** 当前的专家套餐*/
    BucketDetail bucketDetail;
    /** 记住选中的套餐index*/
    private int bucketPosition = 0;
    /** 套餐信息*/
    List<BucketContent> bucketList = new ArrayList<>();
    /** 疾病所选id*/
    String specId;

    /**
     * bucketData is the selected package. Nothing here keeps it in step with bucketPosition in
     * bucketList.
     */
    public BucketContent getBucketData() {
        return bucketData;
    }

    public void setBucketData(BucketContent bucketData) {
        this.bucketData = bucketData;
    }

    public SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail getDiseaseDoctorDetail() {
        return diseaseDoctorDetail;
    }

    public void setDiseaseDoctorDetail(SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail diseaseDoctorDetail) {
        this.diseaseDoctorDetail = diseaseDoctorDetail;
    }

    /**
     * Starts at 0, the first package, and is never checked against the size of bucketList.
     */
    public int getBucketPosition() {
        return bucketPosition;
    }

    public void setBucketPosition(int bucketPosition) {
        this.bucketPosition = bucketPosition;
    }

    /**
     * The list starts empty, not null, but setBucketList can still set null.
     */
    public List<BucketContent> getBucketList() {
        return bucketList;
    }

    public void setBucketList(List<BucketContent> bucketList) {
        this.bucketList = bucketList;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public BucketDetail getBucketDetail() {
        return bucketDetail;
    }

    public void setBucketDetail(BucketDetail bucketDetail) {
        this.bucketDetail = bucketDetail;
    }


    /**
     * NetBucket is static and can be built alone. Bucket, BucketContent and BucketDetail are inner
     * classes tied to an enclosing ChooseExpertServeContentBean.
     */
    public static class NetBucket {
        Bucket bucket;

        public Bucket getBucket() {
            return bucket;
        }
    }

    public class Bucket {
        String photo;
        String hospitalName;
        String doctorName;
        String specialtyName;
        int doctorId;
        List<BucketContent> content;

        public String getDoctorName() {
            return doctorName;
        }

        public String getSpecialtyName() {
            return specialtyName;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public String getPhoto() {
            return photo;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public List<BucketContent> getContent() {
            return content;
        }
    }

    public class BucketContent {
        String name;
        int bucketId;
        int timePeriod;
        /**
         * cost is a double, so round when formatting, as with BucketOrder.
         */
        double cost;
        String timeUnit;
        List<BucketDetail> detail;

        public double getCost() {
            return cost;
        }

        public int getTimePeriod() {
            return timePeriod;
        }

        public String getName() {
            return name;
        }

        public int getBucketId() {
            return bucketId;
        }

        public List<BucketDetail> getDetail() {
            return detail;
        }

        public String getTimeUnit() {
            return timeUnit;
        }
    }

    /**
     * A key/value line of a package. BucketOrderContent reuses this type for its detail list.
     */
    public class BucketDetail {
        private String bucketKey;
        private String bucketValue;

        public String getBucketKey() {
            return bucketKey;
        }

        public String getBucketValue() {
            return bucketValue;
        }
    }

}
