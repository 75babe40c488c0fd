package com.privodex.giraffe_patient.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 时间轴的数据 --多条目适配(举例就诊时 接诊/结束)
 */

public class BaseTimeLineBean implements MultiItemEntity {
    /** 创建预约的时间轴*/
    public static final int TIME_LINE_TYPE_CREAT = 0;
    /** 预约接诊的时间轴*/
    public static final int TIME_LINE_TYPE_APPT = 1;
    /** 就诊中的时间轴*/
    public static final int TIME_LINE_TYPE_VISIT = 2;
    /** 就诊结束的时间轴*/
    public static final int TIME_LINE_TYPE_VISIT_END = 3;
    /** 预约数据时的时间轴*/
    public static final int TIME_LINE_TYPE_APPT_ATTR = 4;

    /** 时间轴条目的状态*/
    public int timeLineType;

    /** 展示条目的状态*/
    public int getTimeLineType() {
        return timeLineType;
    }

    /** 选择类型*/
    public void setTimeLineType(int timeLineType) {
        // There is no range check. A value outside 0 to 4 reaches getItemType unchanged.
        this.timeLineType = timeLineType;
    }

    /**
     * The item type is the timeline type, so the adapter picks the row layout from TIME_LINE_TYPE_
     * values 0 to 4.
     */
    @Override
    public int getItemType() {
        return timeLineType;
    }

}
