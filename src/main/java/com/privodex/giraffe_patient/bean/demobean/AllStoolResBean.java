/*
 * Wraps stool records; SmellyListBean adds nothing, so each item has exactly FeedListBean's date,
 * flags and record text.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class AllStoolResBean {
    private List<SmellyListBean> smellyList;

    public List<SmellyListBean> getSmellyList() {
        return smellyList;
    }

    public static class SmellyListBean extends AllMilkResBean.FeedListBean {
    }
}
