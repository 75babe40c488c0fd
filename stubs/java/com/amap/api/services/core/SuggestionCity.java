// Stand-in for the AMap search SDK (POI search service: not served by any registry): a city suggested when the searched one has no match.
package com.amap.api.services.core;

public class SuggestionCity {

    private String cityName;
    private String cityCode;
    private String adCode;

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
