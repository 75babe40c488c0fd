package com.privodex.giraffe_patient.bean;

import java.util.List;

/**
 * Field names mirror the response keys exactly, including toatalRow. Renaming any field stops it
 * being filled.
 */
public class AsthmaDiaryListBean {

    AsthmaDiaryList asthmaDiary;

    public AsthmaDiaryList getAsthmaDiary() {
        return asthmaDiary;
    }

    /**
     * Holds one page of diary entries. lastPage and firstPage tell the caller whether more pages
     * exist.
     */
    public class AsthmaDiaryList {
        int toatalRow;
        int pageNumber;
        boolean lastPage;
        boolean firstPage;
        int totalPage;
        int pageSize;
        List<AsthmaDiary> list;

        /**
         * Spelled like the toatalRow field it reads. Rename both together or neither.
         */
        public int getToatalRow() {
            return toatalRow;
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

        public List<AsthmaDiary> getList() {
            return list;
        }
    }

    public class AsthmaDiary {
        /**
         * PEF values are kept as strings and must be converted before any arithmetic.
         */
        String eveningPEF;
        String symptom;
        String remark;
        String recordDate;
        String medicine;
        /**
         * Int fields read as 0 when no value was set.
         */
        int patientId;
        int id;
        String createDate;
        String morningPEF;

        public String getMorningPEF() {
            return morningPEF;
        }

        public String getSymptom() {
            return symptom;
        }

        public int getPatientId() {
            return patientId;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getEveningPEF() {
            return eveningPEF;
        }

        public String getMedicine() {
            return medicine;
        }

        public String getRemark() {
            return remark;
        }

        public int getId() {
            return id;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
