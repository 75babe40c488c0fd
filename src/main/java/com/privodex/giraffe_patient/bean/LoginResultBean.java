/*
 * Holds the login response: the parent, the list of children and a firstLogin flag. ChildBean and
 * ParentBean both extend PersonBean. PersonBean is also reused by other responses, so a change to
 * it changes all of them.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

public class LoginResultBean {
    private ParentBean parent;
    private List<ChildBean> children;
    /**
     * Primitive boolean, so a missing key reads as false.
     */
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

    public static class ChildBean extends PersonBean {
        private String relation;
        private String lastLogin;

        public String getRelation() {
            return relation;
        }

        public String getLastLogin() {
            return lastLogin;
        }
    }

    public static class ParentBean extends PersonBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Shared person fields with setters, so code can edit a person in place. All are strings;
     * birthday is not parsed here.
     */
    public static class PersonBean {
        private String id;
        private String name;
        private String sex;
        private String birthday;
        private String photo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
