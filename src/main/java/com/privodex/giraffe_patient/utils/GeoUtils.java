package com.privodex.giraffe_patient.utils;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 说明：地理围栏计算（圆形、多边形）
 */
public class GeoUtils {

    private static final double EARTH_RADIUS_METERS = 6378137.0;

    /**
     * True when the great-circle distance between the two points is at most radius metres.
     */
    public static boolean isWithinDistance(LatLng point, LatLng center, double radius) {
        return distance(point, center) <= radius;
    }

    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * Ray casting: counts how many polygon edges a ray from the point eastwards crosses. An odd
     * count means inside. Fewer than three vertices is never inside.
     */
    public static boolean isPointInPolygon(LatLng point, List<LatLng> polygon) {
        if (point == null || polygon == null || polygon.size() < 3) {
            return false;
        }
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)) {
                double crossLng = a.longitude + (point.latitude - a.latitude)
                        * (b.longitude - a.longitude) / (b.latitude - a.latitude);
                if (point.longitude < crossLng) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }
}
