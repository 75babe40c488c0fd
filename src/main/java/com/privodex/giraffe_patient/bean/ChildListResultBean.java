/*
 * Holds a child list and one parent taken from a response; both are null when their keys are
 * absent.
 */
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

    /**
     * Adds source and relation strings to the id, name, sex, birthday and photo of
     * LoginResultBean.PersonBean.
     */
    public static class ChildBean extends LoginResultBean.PersonBean {
        private String source;
        private String relation;

        public String getSource() {
            return source;
        }

        public String getRelation() {
            return relation;
        }
    }

    /**
     * Adds no fields, so it carries what LoginResultBean.ParentBean has: the person fields plus
     * phone.
     */
    public static class ParentBean extends LoginResultBean.ParentBean {
    }
}
