/*
 * Holds the child key of a response; it is null when absent.
 */
package com.privodex.giraffe_patient.bean;

public class GetChildInfoResultBean {
    private ChildInfoBean child;

    public ChildInfoBean getChild() {
        return child;
    }

    /**
     * Adds the mother's name, relation and id card string to the person fields of
     * LoginResultBean.PersonBean.
     */
    public static class ChildInfoBean extends LoginResultBean.PersonBean {
        private String motherName;
        private String relation;
        private String idCard;

        public String getMotherName() {
            return motherName;
        }

        public String getRelation() {
            return relation;
        }

        public String getIdCard() {
            return idCard;
        }
    }
}
