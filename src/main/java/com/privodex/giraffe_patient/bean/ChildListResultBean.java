package com.privodex.giraffe_patient.bean;

import java.util.List;

public class ChildListResultBean {
    private List<ChildBean> children;
    private ParentBean parent;

    public List<ChildBean> getChildren() {
        return children;
    }

    public ParentBean getParent() {
        return parent;
    }

    public static class ChildBean {
        private String source;
        private String relation;
        private String sex;
        private String name;
        private String birthday;
        private String photo;
        private String id;

        public String getSource() {
            return source;
        }

        public String getRelation() {
            return relation;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class ParentBean {
        private String id;
        private String name;
        private String sex;
        private String birthday;
        private String phone;
        private String photo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
