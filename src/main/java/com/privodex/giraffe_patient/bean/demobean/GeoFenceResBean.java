/*
 * Wraps a list of fence entries, each with points and a center as text, a radius and an id.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class GeoFenceResBean {
    /**
     * The underscore in this name matches the getter getRs_list; the two must change together.
     */
    private List<RsListBean> rs_list;

    public List<RsListBean> getRs_list() {
        return rs_list;
    }

    public static class RsListBean {
        private String points;
        private String center;
        /**
         * A double, so an absent radius reads as 0.0.
         */
        private double radius;
        private String gid;

        public String getPoints() {
            return points;
        }

        public String getCenter() {
            return center;
        }

        public double getRadius() {
            return radius;
        }

        public String getGid() {
            return gid;
        }
    }
}
