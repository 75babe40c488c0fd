package com.privodex.giraffe_patient.bean;

/**
 * The last visit of the timeline.
 */
public class TimeLineVisitEndBean extends TimeLineVisitBean {
    public TimeLineVisitEndBean() {
        timeLineType = TIME_LINE_TYPE_VISIT_END;
    }
}
