// Stand-in for the AMap search SDK (POI search service: not served by any registry): one page of places for a query.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public final class PoiResult {

    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /**
     * The clinic server suggests no other cities.
     */
    public List<SuggestionCity> getSearchSuggestionCitys() {
        return new ArrayList<>();
    }
}
