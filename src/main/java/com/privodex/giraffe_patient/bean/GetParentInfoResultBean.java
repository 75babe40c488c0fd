package com.privodex.giraffe_patient.bean;

public class GetParentInfoResultBean {
    private ParentInfoBean parent;

    public ParentInfoBean getParent() {
        return parent;
    }

    public static class ParentInfoBean {
        private String name;
        private String sex;
        private String birthday;
        private String idCard;
        private String photo;
        private String id;
        private String phone;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getPhoto() {
            return photo;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
