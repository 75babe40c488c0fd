/*
 * A chosen place: a point-of-interest name and id, coordinates, an address and a city.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class LocalLocationBean {
    private String poiName;
    /**
     * Doubles default to 0.0, so an unset location reads as 0,0 and cannot be told apart from a
     * real 0,0 by its value.
     */
    private double latitude;
    private double longitude;
    private String poiId;
    private String address;
    private String cityName;

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    /**
     * address and cityName have setters only, so nothing here reads them back.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
