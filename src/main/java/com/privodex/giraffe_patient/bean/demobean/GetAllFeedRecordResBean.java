/*
 * Holds the latest feed, smelly and sleep records. The first two share FeedMilkStoolBean, and
 * FeedSleepBean extends it with an end time, so all three expose id, record and recordDate. These
 * names match BaseFeedRecordBean and LocalFeedSleepBean.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class GetAllFeedRecordResBean {
    private FeedMilkStoolBean feed;
    private FeedMilkStoolBean smelly;
    private FeedSleepBean sleep;

    public FeedMilkStoolBean getFeed() {
        return feed;
    }

    public FeedMilkStoolBean getSmelly() {
        return smelly;
    }

    public FeedSleepBean getSleep() {
        return sleep;
    }

    public static class FeedMilkStoolBean {
        private String id;
        private String record;
        private String recordDate;

        public String getId() {
            return id;
        }

        public String getRecord() {
            return record;
        }

        public String getRecordDate() {
            return recordDate;
        }
    }

    public static class FeedSleepBean extends FeedMilkStoolBean {
        private String endTime;

        public String getEndTime() {
            return endTime;
        }
    }
}
