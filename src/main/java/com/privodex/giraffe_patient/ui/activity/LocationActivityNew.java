/*
 * Lets the user choose a location. It shows the device's position on an AMap map, a letter-indexed
 * city list, a keyword POI search inside a bottom sheet, and a history of earlier picks kept as
 * JSON in the "parent_sp" preferences. Typed text goes through onTextChanged to
 * doSearchQueryForKeyWord. The asynchronous answer arrives in onPoiSearched and fills poiAdapter.
 * Tapping a result or a history row saves the pick, moves the map and finishes the activity.
 * Location fixes arrive through locationListener, which updates the coordinates, the map and the
 * city label that later searches use as their region. setListener relies on adapters and the
 * bottom sheet behaviour that initView creates, so initView must run first.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.SortAdapter;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.demobean.LocalCityModel;
import com.privodex.giraffe_patient.bean.demobean.LocalLocationBean;
import com.privodex.giraffe_patient.bean.demobean.SortBean;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.view.SideBar;
import com.privodex.giraffe_patient.utils.ContactIndexHelper;
import com.privodex.giraffe_patient.utils.FileUtils;
import com.privodex.giraffe_patient.utils.LocationUtil;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves as its own TextWatcher for the search box, as the map's LocationSource, and as the
 * listener for asynchronous POI searches. Clicks reach onClick because the views register this
 * activity.
 */
public class LocationActivityNew extends BaseActivity implements TextWatcher, LocationSource, PoiSearch.OnPoiSearchListener {

    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tv_tin_letter)
    TextView tvTinLetter;
    @Bind(R.id.llyt_tin)
    LinearLayout llytTin;
    @Bind(R.id.sb_sidebar)
    SideBar sbSidebar;
    @Bind(R.id.fl_city)
    FrameLayout flCity;
    @Bind(R.id.rv_history)
    RecyclerView rvHistory;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.bottom_sheet)
    CardView bottomSheet;
    @Bind(R.id.rv_result)
    RecyclerView rvResult;
    @Bind(R.id.tv_cur_address)
    TextView tvCurAddress;
    @Bind(R.id.mapview)
    MapView mapView;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_clear)
    LinearLayout llClear;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_location)
    LinearLayout llLocation;


    /**
     * Replaced wholesale by getDatas with the parsed contents of the city asset.
     */
    private List<LocalCityModel> cities = new ArrayList<>();
    /**
     * Pick history, most recent first, mirrored as JSON under "localLocationBeans". The history
     * click handler indexes this list by adapter position.
     */
    private List<LocalLocationBean> localLocationBeans;
    /**
     * City rows in the same order as the city adapter. The city click handler reads the chosen
     * name as sortBeans.get(position).
     */
    private List<SortBean> sortBeans;
    private SortAdapter adapter;
    /**
     * True while the city panel flCity is open. ll_city toggles it, and picking a city resets it
     * to false.
     */
    private boolean isCityShowing;
    private ContactIndexHelper sortUtil;
    private HistoryLocationAdapter historyLocationAdapter;
    private BottomSheetBehavior bottomSheetBehavior;
    private AMap aMap;
    private UiSettings uiSettings;
    private InputMethodManager imm;
    private PoiAdapter poiAdapter;
    private String currentAddress;
    /**
     * Set by activate and cleared by deactivate. locationListener forwards each successful fix to
     * it so the map can draw its location layer.
     */
    private LocationSource.OnLocationChangedListener currentListener;
    /**
     * Coordinates of the last successful fix, set in locationListener. Until then they stay 0.
     */
    private double latitude;
    private double longitude;
    /**
     * The most recent search. onPoiSearched compares each result's query with this one, so results
     * from earlier keystrokes that arrive late are dropped.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Reset to 0 by both search methods, so only the first page is ever requested.
     */
    private int currentPage = 0;
    /**
     * Results of the last accepted search. poiAdapter rows map one to one onto this list, which
     * the result click handler relies on.
     */
    private List<PoiItem> poiItems;
    private List<SuggestionCity> suggestionCities;

    @Override
    public int getLayoutId() {
        return R.layout.location_activity_new;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * mapView.onCreate receives the saved state before getMap is called. The null check on aMap
     * means the map is configured only once per activity instance. setMapCustomStyleFile needs
     * aMap, so it has to follow getMap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            setMapCustomStyleFile(this);
            initMap();
        }
    }

    /**
     * Sets up the my-location layer. The icon is anchored at its centre, and the accuracy circle
     * has a transparent outline and fill. setLocationSource(this) makes the map call activate and
     * deactivate on this activity, so fixes come from locationListener rather than from the map
     * itself. The map's zoom buttons are hidden.
     */
    private void initMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .defaultMarker(240.0F));
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setLocationSource(this);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        uiSettings.setZoomControlsEnabled(false);

    }


    //自定义地图样式：
    private void setMapCustomStyleFile(Context mContext) {
        // Copies the asset style.data into the app's internal files directory, then points the map
        // at that copy and enables custom styling. The whole asset is read into one buffer sized
        // by available(). An IOException is printed and execution still continues to the
        // setCustomMapStylePath call.
        String styleName = "style.data";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = mContext.getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = mContext.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + styleName);
            // Any earlier copy is deleted and recreated, so each launch writes the asset into an
            // empty file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            outputStream = new FileOutputStream(file);
            outputStream.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();

                if (outputStream != null)
                    outputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        aMap.setCustomMapStylePath(filePath + "/" + styleName);
        aMap.setMapCustomEnable(true);
    }

    /**
     * moveCamera jumps straight to the new position without animation.
     */
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }


    /**
     * Stops the shared LocationUtil instance, which initView started, and releases the map.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationUtil.getInstance(getApplicationContext()).destroy();
        mapView.onDestroy();
    }


    /**
     * MapView needs the host activity's lifecycle calls forwarded to it. onResume, onPause,
     * onSaveInstanceState and onDestroy here each pass theirs on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Starts locating, loads the saved history, and sets up the three lists and the bottom sheet
     * behaviour. An empty history hides the clear row. A non-empty one shows it and hides the
     * search results, so the history is what the sheet shows first.
     */
    @Override
    public void initView() {
        // Fixes arrive later and asynchronously through locationListener. This call only starts
        // locating.
        LocationUtil.getInstance(getApplicationContext()).init().setListener(locationListener).startLocation();
        localLocationBeans = new ArrayList<>();
        // A missing key returns the default "", which keeps the empty list created just above.
        String strLocation = (String) SharedPrefsUtils.getValue(this, "parent_sp", "localLocationBeans", "");
        if (!TextUtils.isEmpty(strLocation)) {
            localLocationBeans = (List<LocalLocationBean>) analysisArray(strLocation, LocalLocationBean.class);
        }
        historyLocationAdapter = new HistoryLocationAdapter();
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvHistory.setAdapter(historyLocationAdapter);
        historyLocationAdapter.replaceData(localLocationBeans);
        if (localLocationBeans == null || localLocationBeans.size() == 0) {
            llClear.setVisibility(View.GONE);
        } else {
            llClear.setVisibility(View.VISIBLE);
            rvResult.setVisibility(View.GONE);
        }
        initCitys();
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        poiAdapter = new PoiAdapter();
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvResult.setAdapter(poiAdapter);
        // Re-reads the same preference and assigns a fresh list to localLocationBeans after the
        // history adapter was given the list read above.
        initHistoryLocation();
        // Used by eventForStatus to show and hide the soft keyboard as the sheet opens and closes.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * Same parsing as in initView. Malformed JSON leaves whatever analysisArray managed to parse,
     * which can be an empty list.
     */
    private void initHistoryLocation() {
        localLocationBeans = new ArrayList<>();
        String strLocation = (String) SharedPrefsUtils.getValue(this, "parent_sp", "localLocationBeans", "");
        if (!TextUtils.isEmpty(strLocation)) {
            localLocationBeans = (List<LocalLocationBean>) analysisArray(strLocation, LocalLocationBean.class);
        }
    }

    /**
     * Builds the city list from the asset. The letter index is built on sortBeans before the
     * adapter receives the same list, so index positions and adapter rows agree.
     */
    private void initCitys() {
        sortBeans = getDatas();
        sortUtil = new ContactIndexHelper();
        sortUtil.buildLetterIndex(sortBeans);
        adapter = new SortAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.replaceData(sortBeans);
    }

    /**
     * Uses adapter, historyLocationAdapter, poiAdapter and bottomSheetBehavior, which are all
     * created in initView.
     */
    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        llCity.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        llLocation.setOnClickListener(this);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky letter header is refreshed on every scroll from the helper's letter
                // index.
                sortUtil.updateStickyHeader(recyclerView, llytTin, tvTinLetter);
            }
        });
        sbSidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChange(int index, String str) {
                // A touch on the side bar asks the helper to scroll rvList to the first city for
                // that letter.
                sortUtil.scrollToLetter(index, str, rvList);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvCity.setText(sortBeans.get(position).content);
                SharedPrefsUtils.putValue(mContext, "parent_sp", "strUserChooseCity", sortBeans.get(position).content);
                flCity.setVisibility(View.GONE);
                llClear.setVisibility(View.VISIBLE);
                isCityShowing = false;
                ivArrow.setImageResource(R.drawable.icon_location_city_arrow_bottom);
                String keyword = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    rvResult.setVisibility(View.VISIBLE);
                    llClear.setVisibility(View.GONE);
                    doSearchQueryForKeyWord(keyword);
                } else {
                    llClear.setVisibility(View.VISIBLE);
                    rvResult.setVisibility(View.GONE);
                }
            }
        });
        historyLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocalLocationBean bean = localLocationBeans.get(position);
                localLocationBeans.remove(position);
                localLocationBeans.add(0, bean);
                SharedPrefsUtils.putValue(mContext, "parent_sp", "localLocationBeans", new Gson().toJson(localLocationBeans));
                SharedPrefsUtils.putValue(mContext, "parent_sp", "locationByUser", new Gson().toJson(bean));
                SharedPrefsUtils.putValue(mContext, "parent_sp", "isUserChooseLocation", true);
                // The sheet is collapsed only when fully expanded. Other states are left alone.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                tvCurAddress.setText(bean.getPoiName());
                changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(bean.getLatitude(), bean.getLongitude()), 13, 30, 0)));
                // Clears earlier markers so only the chosen point carries one.
                aMap.clear();
                aMap.addMarker(new MarkerOptions().position(new LatLng(bean.getLatitude(), bean.getLongitude())).icon(BitmapDescriptorFactory.defaultMarker(240.0F)));
                finish();
            }
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Each state change is routed to eventForStatus, which acts only on collapsed and
                // expanded.
                eventForStatus(bottomSheetBehavior.getState());
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        poiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexing poiItems by position works because poiAdapter was filled with this same
                // list. When the last search found nothing, the adapter was emptied, so there are
                // no rows to tap.
                PoiItem poiItem = poiItems.get(position);
                LocalLocationBean bean = new LocalLocationBean();
                bean.setAddress(poiItem.getSnippet());
                bean.setCityName(poiItem.getCityName());
                bean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                bean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                bean.setPoiName(poiItem.getTitle());
                bean.setPoiId(poiItem.getPoiId());
                // The new pick goes to the front. When there are more than 9 entries, the last
                // (oldest) one is removed first. Example: 10 entries become 9, then 10 again after the insert,
                // provided no entry shares the poiId.
                if (localLocationBeans == null || localLocationBeans.size() <= 0) {
                    localLocationBeans = new ArrayList<>();
                    localLocationBeans.add(0, bean);
                } else {
                    // Trimming runs before duplicates are removed. Example: 10 entries with one
                    // matching poiId are trimmed to 9, the match is removed to leave 8, and the
                    // insert brings the list to 9.
                    if (localLocationBeans.size() > 9) {
                        localLocationBeans.remove(localLocationBeans.size() - 1);
                    }
                    // Entries with the same poiId as the new pick are removed so that the copy
                    // inserted at index 0 takes their place.
                    for (int i = 0; i < localLocationBeans.size(); i++) {
                        LocalLocationBean bean1 = localLocationBeans.get(i);
                        if (bean.getPoiId().equals(bean1.getPoiId())) {
                            localLocationBeans.remove(i);
                        }
                    }
                    localLocationBeans.add(0, bean);
                }
                // Saves the whole history, the picked location on its own, and a flag marking it
                // as chosen by the user rather than located.
                SharedPrefsUtils.putValue(mContext, "parent_sp", "localLocationBeans", new Gson().toJson(localLocationBeans));
                SharedPrefsUtils.putValue(mContext, "parent_sp", "locationByUser", new Gson().toJson(bean));
                SharedPrefsUtils.putValue(mContext, "parent_sp", "isUserChooseLocation", true);
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                tvCurAddress.setText(poiItem.getTitle());
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 13, 30, 0)));
                aMap.clear();
                aMap.addMarker(new MarkerOptions().position(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude())).icon(BitmapDescriptorFactory.defaultMarker(240.0F)));
                finish();
            }
        });
    }

    /**
     * Keeps the search field in step with the sheet. On collapse, an empty field gives way to the
     * tvSearch label and loses focus, and the keyboard is hidden either way, so typed text stays
     * visible. On expand, the field is shown, focused and the keyboard toggled. Every other state
     * does nothing.
     */
    private void eventForStatus(int status) {
        switch (status) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    etSearch.setVisibility(View.GONE);
                    etSearch.clearFocus();
                    tvSearch.setVisibility(View.VISIBLE);
                }
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                etSearch.setVisibility(View.VISIBLE);
                etSearch.requestFocus();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                tvSearch.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The back button starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP instead of calling finish.
     * For tv_clear, the key is removed and then read back as "". analysisArray fails to parse
     * that, returns an empty list, and the clear row is hidden. For tv_search, the sheet is
     * expanded and eventForStatus is applied directly. For ll_location, locating restarts and
     * needFinish is set.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back://返回按钮
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.tv_clear://清除历史记录
                SharedPrefsUtils.removeValue(mContext, "parent_sp", "localLocationBeans");
                localLocationBeans = (List<LocalLocationBean>) analysisArray((String) SharedPrefsUtils.getValue(this, "parent_sp", "localLocationBeans", ""), LocalLocationBean.class);
                historyLocationAdapter.replaceData(localLocationBeans);
                if (localLocationBeans == null || localLocationBeans.size() == 0) {
                    llClear.setVisibility(View.GONE);
                } else {
                    llClear.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_city://城市选择
                if (isCityShowing) {
                    flCity.setVisibility(View.GONE);
                    isCityShowing = false;
                    ivArrow.setImageResource(R.drawable.icon_location_city_arrow_bottom);
                } else {
                    flCity.setVisibility(View.VISIBLE);
                    isCityShowing = true;
                    ivArrow.setImageResource(R.drawable.icon_location_city_arrow_up);
                }
                break;
            case R.id.tv_search:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                eventForStatus(bottomSheetBehavior.getState());
                break;
            case R.id.ll_location:
                LocationUtil.getInstance(AppApplication.getContext()).startLocation();
                needFinish = true;
                break;
        }
    }

    /**
     * Stays false until ll_location is tapped. After that, the next successful fix is saved as the
     * user's choice and closes the screen.
     */
    private boolean needFinish = false;

    /**
     * Searches in the city currently on the label, 10 items per page, first page only. Each call
     * replaces query and poiSearch, so onPoiSearched accepts only the answer to the latest call.
     * Every non-empty keystroke calls this.
     */
    protected void doSearchQueryForKeyWord(String keyWord) {
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", tvCity.getText().toString());// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Searches nationwide, 20 items per page, but bounded to 1000 metres around the last fix.
     * Before any fix, that centre is (0, 0).
     */
    protected void doSearchQueryForArea(String keyWord) {
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", "");// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.searchPOIAsyn();
    }

    /**
     * Builds one toast text with a header line and then one line per suggested city, giving its
     * name, city code and ad code. It is called only with a non-empty list.
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        ToastUtil.showShort(infomation);

    }

    /**
     * Only rCode 1000 reads the result. Any other code is shown raw in a toast. A result whose
     * query is not the current one is ignored without a message. Otherwise, POIs fill the list.
     * With no POIs, the list is emptied and suggested cities, or else a no-results message, are
     * shown.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                // 搜索poi的结果
                if (result.getQuery().equals(query)) {
                    poiItems = result.getPois();

                    suggestionCities = result.getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        poiAdapter.replaceData(poiItems);
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                        poiAdapter.setNewData(null);
                        showSuggestCity(suggestionCities);
                    } else {
                        poiAdapter.setNewData(null);
                        ToastUtil.showShort("没有搜索结果");
                    }
                }
            } else {
                ToastUtil.showShort("没有搜索结果");
            }
        } else {
            ToastUtil.showShort(rCode);
        }
    }

    /**
     * No single-POI lookup is started in this activity, so this callback has no work.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every change, including a deletion, starts a new search while the trimmed text is non-empty.
     * Whitespace-only text counts as empty and brings back the history row.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //先判断是否在搜索框输入内容
        String keyword = s.toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            rvResult.setVisibility(View.VISIBLE);
            llClear.setVisibility(View.GONE);
            doSearchQueryForKeyWord(keyword);
        } else {
            llClear.setVisibility(View.VISIBLE);
            rvResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Parses citys.txt as a JSON array of LocalCityModel, stores it in cities and maps each entry,
     * in file order, to a SortBean holding its name and pinyin.
     */
    public List<SortBean> getDatas() {
        String src = FileUtils.readAsset(this, "citys.txt");
        Type listType = new TypeToken<List<LocalCityModel>>() {
        }.getType();
        cities = new Gson().fromJson(src, listType);
        List<SortBean> sortBeans = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            LocalCityModel order = cities.get(i);
            SortBean person = new SortBean();
            person.content = order.getName();
            person.pinyin = order.getPinyin();
            sortBeans.add(person);
        }
        return sortBeans;
    }

    /**
     * Shows the last known address, which is null before the first fix, clears map overlays and
     * keeps the listener that locationListener forwards fixes to.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        tvCurAddress.setText(currentAddress);
        aMap.clear();
        currentListener = listener;
    }

    /**
     * Dropping the reference ends forwarding of fixes to the map.
     */
    @Override
    public void deactivate() {
        currentListener = null;
    }

    /**
     * Error code 0 is the success path. On success, the listener stores the coordinates and the
     * city label, forwards the fix to the map and builds a bean without a poiId. It then recentres
     * the map and replaces the marker. If needFinish is set, it saves the location as the user's
     * choice and finishes. Otherwise it stores the location under "locationByGaoDe". Any other
     * error code shows a failure text with that code.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                StringBuffer buffer = new StringBuffer();
                if (aMapLocation.getErrorCode() == 0) {
                    buffer.append(aMapLocation.getPoiName());
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                    tvCity.setText(aMapLocation.getCity());
                    currentAddress = aMapLocation.getPoiName();
                    currentListener.onLocationChanged(aMapLocation);
                    LocalLocationBean bean = new LocalLocationBean();
                    bean.setAddress(aMapLocation.getAddress());
                    bean.setCityName(aMapLocation.getCity());
                    bean.setLatitude(aMapLocation.getLatitude());
                    bean.setLongitude(aMapLocation.getLongitude());
                    bean.setPoiName(aMapLocation.getPoiName());
                    changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(bean.getLatitude(), bean.getLongitude()), 13, 30, 0)));
                    aMap.clear();
                    aMap.addMarker(new MarkerOptions().position(new LatLng(bean.getLatitude(), bean.getLongitude())).icon(BitmapDescriptorFactory.defaultMarker(240.0F)));
                    // Only the first successful fix adds zoomTo(15) after the zoom-13 camera move
                    // above. The first fix therefore ends at zoom 15, and later fixes stay at 13.
                    if (isFirst) {
                        isFirst = false;
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    }
                    if (needFinish) {//手动定位成功之后关闭当前页面
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "locationByUser", new Gson().toJson(bean));
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "isUserChooseLocation", true);
                        finish();
                    } else {
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "locationByGaoDe", new Gson().toJson(bean));
                    }
                } else {
                    buffer.append("定位失败");
                    buffer.append("错误码:" + aMapLocation.getErrorCode());
                }
                // The label is written last, so on success it ends up showing the POI name.
                String str = buffer.toString();
                tvCurAddress.setText(str);
            } else {
                tvCurAddress.setText("定位失败，loc is null");
            }
        }
    };
    private boolean isFirst = true;

    /**
     * One row per PoiItem, showing its title.
     */
    public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

        public PoiAdapter() {
            super(R.layout.item_location_search);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            helper.setText(R.id.tv_address, item.getTitle());
        }
    }

    /**
     * One row per saved pick, showing its POI name.
     */
    public class HistoryLocationAdapter extends BaseQuickAdapter<LocalLocationBean, BaseViewHolder> {

        public HistoryLocationAdapter() {
            super(R.layout.item_history_location);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalLocationBean item) {
            helper.setText(R.id.tv_address, item.getPoiName());
        }
    }

    /**
     * 解析JsonArray的转成java.util.list<T>
     *
     * @param jsonStr JSONArray格式的字符串
     * @param type    类型
     * @return List<T>
     */
    private List<? extends Object> analysisArray(String jsonStr, Type type) {
        // Parses the string as a JSON array, turns each element back into text and lets Gson build
        // an object of the given type from it. A JSONException is printed, and the items parsed so
        // far are returned. For example, "" fails at once and yields an empty list, never null.
        List<Object> items = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                items.add(new Gson().fromJson(jsonArray.get(i).toString(), type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }
}
