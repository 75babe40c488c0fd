/*
 * Wraps a list of named items, each with an int id and a selection flag.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

public class SpecialDiseaseListBean {
    private List<HomeExpertSpecialDiseaseBean> list;

    public List<HomeExpertSpecialDiseaseBean> getList() {
        return list;
    }

    public void setList(List<HomeExpertSpecialDiseaseBean> list) {
        this.list = list;
    }

    public static class HomeExpertSpecialDiseaseBean {
        private String name;
        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        private int specId;
        /**
         * Defaults to false and is the only item field with a setter, so it is the one state a
         * caller can change after creation.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public int getSpecId() {
            return specId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
