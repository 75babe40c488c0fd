/*
 * Holds one parent; ParentInfoBean adds an id card string to LoginResultBean.ParentBean.
 */
package com.privodex.giraffe_patient.bean;

public class GetParentInfoResultBean {
    private ParentInfoBean parent;

    public ParentInfoBean getParent() {
        return parent;
    }

    public static class ParentInfoBean extends LoginResultBean.ParentBean {
        private String idCard;

        public String getIdCard() {
            return idCard;
        }
    }
}
