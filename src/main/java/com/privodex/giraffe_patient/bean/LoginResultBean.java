package com.privodex.giraffe_patient.bean;

import java.util.List;

public class LoginResultBean {
    private ParentBean parent;
    private List<ChildBean> children;
    private boolean firstLogin;

    public ParentBean getParent() {
        return parent;
    }

    public List<ChildBean> getChildren() {
        return children;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public static class ChildBean {
        private String id;
        private String name;
        private String sex;
        private String birthday;
        private String photo;
        private String relation;
        private String lastLogin;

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

        public String getPhoto() {
            return photo;
        }

        public String getRelation() {
            return relation;
        }

        public String getLastLogin() {
            return lastLogin;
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
