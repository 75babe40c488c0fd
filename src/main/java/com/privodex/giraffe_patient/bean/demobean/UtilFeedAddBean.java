/*
 * Holds one feeding entry as a type code, such as FEED_TYPE_MOTHER or FEED_TYPE_MILK, and an
 * amount string.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class UtilFeedAddBean {

    public static final String FEED_TYPE_MOTHER = "0";//母乳
    public static final String FEED_TYPE_MILK = "1";//奶粉

    private String feedType;
    private String feedValue;

    public UtilFeedAddBean(String feedType, String feedValue) {
        this.feedType = feedType;
        this.feedValue = feedValue;
    }

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    /**
     * Appends the unit on every read: a stored "120" comes back as "120ml", so passing the result
     * to setFeedValue would give "120mlml".
     */
    public String getFeedValue() {
        return feedValue+"ml";
    }

    public void setFeedValue(String feedValue) {
        this.feedValue = feedValue;
    }
}
