// Stand-in for the AMap search SDK (POI search service: not served by any registry): searchPOIAsyn asks the clinic server (system property giraffe.server) at GET amap/poiSearch and answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoiSearch {

    /** The SDK's result codes: success, protocol (parse) error, unknown host, connection failed. */
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_PROTOCOL = 1801;
    private static final int CODE_UNKNOWN_HOST = 1804;
    private static final int CODE_NETWORK = 1806;

    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    /**
     * The context is ignored here; the SDK uses it to read the app's AMap key.
     */
    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    /**
     * Sends keywords, types, city, pageNum, pageSize and, with a bound, location=lng,lat and
     * radius (metres). The server answers a JSON array of {poiId, title, snippet, cityName,
     * latitude, longitude}. A failure gives a null result and the SDK's error code.
     */
    public void searchPOIAsyn() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PoiItem> pois = new ArrayList<>();
                final int code = search(pois);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onPoiSearched(code == CODE_SUCCESS ? new PoiResult(mQuery, pois) : null, code);
                        }
                    }
                });
            }
        }).start();
    }

    private int search(ArrayList<PoiItem> pois) {
        String base = System.getProperty("giraffe.server");
        HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base.endsWith("/") ? base : base + "/");
        if (baseUrl == null) {
            return CODE_UNKNOWN_HOST;
        }
        HttpUrl.Builder url = baseUrl.newBuilder().addPathSegments("amap/poiSearch")
                .addQueryParameter("keywords", mQuery.query)
                .addQueryParameter("types", mQuery.category)
                .addQueryParameter("city", mQuery.city)
                .addQueryParameter("pageNum", String.valueOf(mQuery.pageNum))
                .addQueryParameter("pageSize", String.valueOf(mQuery.pageSize));
        if (mBound != null) {
            url.addQueryParameter("location", mBound.center.getLongitude() + "," + mBound.center.getLatitude())
                    .addQueryParameter("radius", String.valueOf(mBound.radius));
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                return CODE_NETWORK;
            }
            JSONArray array = new JSONArray(response.body().string());
            for (int i = 0; i < array.length(); i++) {
                JSONObject poi = array.getJSONObject(i);
                PoiItem item = new PoiItem(poi.optString("poiId"),
                        new LatLonPoint(poi.getDouble("latitude"), poi.getDouble("longitude")),
                        poi.optString("title"), poi.optString("snippet"));
                item.setCityName(poi.optString("cityName"));
                pois.add(item);
            }
            return CODE_SUCCESS;
        } catch (IOException e) {
            return CODE_NETWORK;
        } catch (JSONException e) {
            return CODE_PROTOCOL;
        }
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /**
         * Same search, same page: equal, as in the SDK.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return TextUtils.equals(query, other.query) && TextUtils.equals(category, other.category)
                    && TextUtils.equals(city, other.city) && pageSize == other.pageSize && pageNum == other.pageNum;
        }

        @Override
        public int hashCode() {
            return (String.valueOf(query) + '|' + category + '|' + city).hashCode() * 31 + pageSize * 7 + pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
