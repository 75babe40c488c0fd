/*
 * Wraps a list of pager pages, each reduced to one picture string.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class HomeViewPagerResBean {
    private List<ViewPagerBean> viewpager;

    public List<ViewPagerBean> getViewpager() {
        return viewpager;
    }

    public static class ViewPagerBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
