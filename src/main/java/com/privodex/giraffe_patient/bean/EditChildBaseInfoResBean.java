/*
 * Holds the result of editing a child: the child's id, and a list of parents that exposes only
 * their phone numbers.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

public class EditChildBaseInfoResBean {
    private ChildBean child;
    /**
     * A list here, unlike the single parent in LoginResultBean, so one edit can return several
     * parents.
     */
    private List<ParentBean> parent;

    public ChildBean getChild() {
        return child;
    }

    public List<ParentBean> getParent() {
        return parent;
    }

    public static class ChildBean {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class ParentBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
