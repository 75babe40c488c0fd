/*
 * Holds notices grouped by type. notice is a list of NoticeInfo, and each NoticeInfo has a type
 * id, a name and its noticeList rows. Each row is a MultiItemEntity whose type is always 0, so an
 * adapter shows every row with one layout. A row's content is typed Object, so the caller checks
 * appTemp before reading content.
 */
package com.privodex.giraffe_patient.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class NoticeResBean {
    private List<NoticeInfo> notice;

    public List<NoticeInfo> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeInfo> notice) {
        this.notice = notice;
    }

    /**
     * One notice type with its name and its rows; noticeList is null when the key is absent.
     */
    public static class NoticeInfo {
        private String noticeTypeId;
        private List<NoticeListInfo> noticeList;
        private String name;

        public String getNoticeTypeId() {
            return noticeTypeId;
        }

        public List<NoticeListInfo> getNoticeList() {
            return noticeList;
        }

        public String getName() {
            return name;
        }

        /**
         * Gives the {name} shape used for appTemp "3". Gson fills an Object field from a JSON
         * object as a map, not as this class, so getting this type takes a separate conversion.
         */
        public static class DoctorRemindContentBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * content is text for appTemp "1" and an object ({name}) for appTemp "3",
         * so it stays an Object.
         * Every row is item type 0.
         */
        public static class NoticeListInfo implements MultiItemEntity {
            private String appTemp;
            private String title;
            /**
             * With Gson, a JSON string arrives here as a String and an object arrives as a map, so
             * the caller should check the runtime type before casting.
             */
            private Object content;
            private String createDate;
            /**
             * isUrl is a string flag and url holds the link; both are passed through without
             * checking.
             */
            private String isUrl;
            private String url;
            private String relateId;

            /**
             * A constant 0 for every row, whatever its appTemp.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            public String getAppTemp() {
                return appTemp;
            }

            public String getTitle() {
                return title;
            }

            public Object getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getIsUrl() {
                return isUrl;
            }

            public String getUrl() {
                return url;
            }

            public String getRelateId() {
                return relateId;
            }
        }
    }
}
