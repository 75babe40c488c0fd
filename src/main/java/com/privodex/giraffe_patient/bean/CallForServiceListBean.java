package com.privodex.giraffe_patient.bean;

import java.util.List;

/**
 * The outer class has no fields and only groups the nested types.
 */
public class CallForServiceListBean {

    public class ContactCustomListContent {
        int totalRow;
        int pageNumber;
        boolean lastPage;
        List<ContactCustom> list;
        boolean firstPage;
        int totalPage;
        int pageSize;

        public int getTotalRow() {
            return totalRow;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<ContactCustom> getList() {
            return list;
        }
    }

    /**
     * Both levels are named list. getList().getList() reaches the ContactCustom entries.
     */
    public class ContactCustomList {

        ContactCustomListContent list;

        public ContactCustomListContent getList() {
            return list;
        }
    }

    /**
     * A list row holds only id, question, status and creation date.
     */
    public class ContactCustom {

        String createDate;
        String fquestion;
        int id;
        int status;

        public int getId() {
            return id;
        }

        public String getFquestion() {
            return fquestion;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
