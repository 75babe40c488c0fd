package com.privodex.giraffe_patient.bean;

public class GetChildInfoResultBean {
    private ChildInfoBean child;

    public ChildInfoBean getChild() {
        return child;
    }

    public static class ChildInfoBean {
        private String name;
        private String birthday;
        private String motherName;
        private String photo;
        private String relation;
        private String idCard;
        private String sex;
        private String id;

        public String getName() {
            return name;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMotherName() {
            return motherName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRelation() {
            return relation;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
