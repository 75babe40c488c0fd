/*
 * Wraps one page of records: a list of items plus a lastPage flag.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class AllUtilRecordResBean {
    private RecordBean record;

    public RecordBean getRecord() {
        return record;
    }

    public static class RecordBean {
        private List<ListBean> list;
        /**
         * Defaults to false when the value is never set.
         */
        private boolean lastPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        /**
         * Carries the same fields as LocalAllUtilRecordBean.ListBean.
         */
        public static class ListBean extends LocalAllUtilRecordBean.ListBean {
            /**
             * Nested inside ListBean, so outside code must name it
             * AllUtilRecordResBean.RecordBean.ListBean.PicBean.
             */
            public static class PicBean {
                private String fileName;

                public String getFileName() {
                    return fileName;
                }
            }
        }
    }
}
