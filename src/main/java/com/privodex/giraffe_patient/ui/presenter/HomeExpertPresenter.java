/*
 * Drives the home screen. It works out which service fence contains the user's location, looks up
 * the nearby hospital for that fence, loads doctors for the chosen specialties at that hospital,
 * and routes taps on a doctor's services after login checks. Handlers registered in onStart
 * receive raw JSON strings under named tags, while the request methods only delegate to the model.
 * The model bean's hospital id is the shared state: the fence and hospital handlers write it, and
 * getDoctorList reads it. init must run before any method that uses the API client.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import rx.functions.Action1;

import com.amap.api.maps.model.LatLng;
import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.HomeExpertBean.SendSpecId;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean.SpecDiseaseDoctorBase;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean.SpecDiseaseDoctorGroupList;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean.SpecDiseaseDoctorSecondBean;
import com.privodex.giraffe_patient.bean.SpecialDiseaseListBean;
import com.privodex.giraffe_patient.bean.demobean.GeoFenceResBean;
import com.privodex.giraffe_patient.bean.demobean.HospitalDetailHomeBean;
import com.privodex.giraffe_patient.bean.demobean.HospitalDetailHomeBean.HospitalBean;
import com.privodex.giraffe_patient.bean.demobean.HospitalDetailResBean;
import com.privodex.giraffe_patient.bean.demobean.HotArticleResBean;
import com.privodex.giraffe_patient.ui.activity.ChooseSexActivity;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.activity.SelectChildLoginActivity;
import com.privodex.giraffe_patient.ui.contract.HomeExpertContract;
import com.privodex.giraffe_patient.utils.GeoUtils;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.privodex.giraffe_patient.utils.UserStateUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to PatientApiClient as its error callback, but onError at the bottom does nothing, so
 * client errors cause no change on screen from here.
 */
public class HomeExpertPresenter extends HomeExpertContract.Presenter implements PatientApiClient.ErrorCallback {

    /**
     * Created in init, so getDoctorList, netCreateNewVisit and the open methods that reach it need
     * init to have run first.
     */
    private PatientApiClient retrofitServiceLoader;
    /**
     * Written by both geofence handlers, but read only by the no-argument handler right after its
     * fence loop.
     */
    private boolean hasMatch;

    @Override
    public void onStart() {
        // Each handler below parses the string it receives as JSON and only logs a JSONException,
        // leaving the view as it was.
        super.onStart();
        // Success is errcode "0". The data field is parsed with Gson, and each fence is tested
        // against the view's current location in list order. The first fence that contains it sets
        // the match gid and starts the hospital lookup.
        mRxManage.on("tagGetAmapGeoFenceNoArguements", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        GeoFenceResBean geoFenceResBean = gson.fromJson(data, GeoFenceResBean.class);
                        List<GeoFenceResBean.RsListBean> rsList = geoFenceResBean.getRs_list();
                        if (rsList != null && rsList.size() != 0) {
                            // Reset before the scan so a match from an earlier response cannot
                            // hide the fallback text when this list has none.
                            hasMatch = false;
                            for (int i = 0; i < rsList.size(); i++) {

                                    GeoFenceResBean.RsListBean rsListBean = rsList.get(i);

                                    String points = rsListBean.getPoints();
                                    String center = rsListBean.getCenter();
                                    double radius = rsListBean.getRadius();
                                    // An empty points string means a circular fence given by
                                    // center and radius.
                                    if (TextUtils.isEmpty(points)) { //圆形
                                        // The center is "longitude,latitude", so index 1 goes
                                        // first into LatLng. For example "116.3,39.9" becomes
                                        // LatLng(39.9, 116.3).
                                        String[] centerLatLog = center.split(",");
                                        LatLng latLng1 = new LatLng(Double.valueOf(centerLatLog[1]), Double.valueOf(centerLatLog[0]));
                                        if (GeoUtils.isWithinDistance(mView.getLatLng(), latLng1, radius)) {
                                            mView.setMatchGid(rsListBean.getGid());
                                            getNearHospitalByAddress(rsListBean.getGid());
                                            hasMatch = true;
                                            // Stops at the first containing fence, so when fences
                                            // overlap the earlier one in rs_list wins.
                                            break;
                                        }
                                    } else { //多边形
                                        List<LatLng> latLngList = new ArrayList<>();
                                        // Polygon vertices are ";"-separated "longitude,latitude"
                                        // pairs. For example "116.1,39.8;116.2,39.8;116.2,39.9"
                                        // gives three vertices with latitude first, in that order.
                                        String[] pointArray = points.split(";");
                                        for (String pointArr : pointArray) {
                                            String[] eachLatLngStr = pointArr.split(",");
                                            LatLng eachLatLng = new LatLng(Double.valueOf(eachLatLngStr[1]), Double.valueOf(eachLatLngStr[0]));
                                            latLngList.add(eachLatLng);
                                        }

                                        if (GeoUtils.isPointInPolygon(mView.getLatLng(), latLngList)) {
                                            mView.setMatchGid(rsListBean.getGid());
                                            getNearHospitalByAddress(rsListBean.getGid());
                                            hasMatch = true;
                                            break;
                                        }
                                    }
                            }
                            // No fence contained the location, so the gid is cleared and the
                            // fallback hospital text is shown.
                            if (!hasMatch) {
                                mView.setMatchGid("");
                                mView.setHospitalName("附近暂无可提供服务的卫生服务中心");
                            }
                        } else {
                            // An empty or missing rs_list is treated like no match.
                            mView.setMatchGid("");
                            mView.setHospitalName("附近暂无可提供服务的卫生服务中心");
                            hasMatch = false;
                        }
                    } else {
                        // A non-zero errcode shows the fallback but leaves hasMatch as it was.
                        mView.setMatchGid("");
                        mView.setHospitalName("附近暂无可提供服务的卫生服务中心");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Reads data.fencing_event_list[0].fence_info and uses only its fence_gid to start the
        // hospital lookup. Only the first event is used, even when the list holds several.
        mRxManage.on("tagGetAmapGeoFenceHasArguements", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("tagGetAmapGeoFenceHasArguements" + s);
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    if ("0".equals(jsonObject1.getString("errcode"))) {
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                        // This branch shows the fallback but, unlike the empty-list branches
                        // below, does not clear the hospital id or reload doctors.
                        if (jsonObject2 == null) {
                            mView.setMatchGid("");
                            mView.setHospitalName("附近暂无可提供服务的卫生服务中心");
                            return;
                        }
                        JSONArray fencingArray = jsonObject2.getJSONArray("fencing_event_list");
                        if (fencingArray == null || fencingArray.length() == 0) {
                            mView.setMatchGid("");
                            mView.setHospitalName("附近暂无可提供服务的卫生服务中心");
                            // Clearing the id before getDoctorList means the doctor request is
                            // sent with a null hospital id.
                            mModel.getBean().setHospitalId(null);
                            getDoctorList();
                            return;
                        }
                        JSONObject jsonObject3 = (JSONObject) fencingArray.get(0);
                        if (jsonObject3 == null) {
                            mView.setMatchGid("");
                            mView.setHospitalName("附近暂无可提供服务的卫生服务中心");
                            mModel.getBean().setHospitalId(null);
                            getDoctorList();
                            return;
                        }
                        JSONObject jsonObject4 = jsonObject3.getJSONObject("fence_info");
                        if (jsonObject4 == null) {
                            mView.setMatchGid("");
                            mView.setHospitalName("附近暂无可提供服务的卫生服务中心");
                            mModel.getBean().setHospitalId(null);
                            getDoctorList();
                            return;
                        }
                        String fence_name = jsonObject4.getString("fence_name");
                        String fence_gid = jsonObject4.getString("fence_gid");
                        String fence_center = jsonObject4.getString("fence_center");
                        // getString throws if fence_gid is absent, and that lands in the catch
                        // below without updating the view.
                        mView.setMatchGid(fence_gid);
                        getNearHospitalByAddress(fence_gid);
                        hasMatch = true;
                    } else {
                        mView.setMatchGid("");
                        mView.setHospitalName("附近暂无可提供服务的卫生服务中心");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Success here is status "200", not errcode. When the result has a hospital, its numeric
        // id is stored in the bean as a string so the next getDoctorList filters by it. This
        // handler does not call getDoctorList itself.
        mRxManage.on("tagGetNearHospitalByAddress", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("tagGetNearHospitalByAddress" + s);
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    if ("200".equals(jsonObject1.getString("status"))) {
                        String result = jsonObject1.getString("result");
                        Gson gson = new Gson();
                        HospitalDetailHomeBean bean = gson.fromJson(result, HospitalDetailHomeBean.class);
                        HospitalBean hospitalBean = bean.getHospital();
                        if (hospitalBean!=null) {
                            mModel.getBean().setHospitalId(hospitalBean.getId() + "");
                            mView.setHospitalName(hospitalBean.getName());
                            mView.setMatchHospitalId(hospitalBean.getId() + "");
                        } else {
                            // An empty string is stored here, and getDoctorList turns it into null
                            // before sending.
                            mModel.getBean().setHospitalId("");
                            mView.setHospitalName("附近暂无可提供服务的卫生服务中心");
                            mView.setMatchHospitalId("");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Only a "200" status updates the articles. Any other status leaves the current list
        // showing.
        mRxManage.on("getRecommendArticle", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getRecommendArticle" + s);
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    if ("200".equals(jsonObject1.getString("status"))) {
                        String result = jsonObject1.getString("result");
                        Gson gson = new Gson();
                        HotArticleResBean articleResBean = gson.fromJson(result, HotArticleResBean.class);
                        mView.updateArticle(articleResBean.getArticleList());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The whole response is kept on the model, while the view gets only its hospital part.
        mRxManage.on("getHospitalDetailById", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getHospitalDetailById" + s);
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    if ("200".equals(jsonObject1.getString("status"))) {
                        String result = jsonObject1.getString("result");
                        Gson gson = new Gson();
                        HospitalDetailResBean detailResBean = gson.fromJson(result, HospitalDetailResBean.class);
                        mModel.setHospitalDetail(detailResBean);
                        mView.setHospitalDetail(detailResBean.getHospital());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void init() {
        // Model and view are set up before the client exists, and the client gets this presenter
        // as its error callback.
        mModel.init();
        mView.init();

        retrofitServiceLoader = new PatientApiClient(mContext, this);
        // Loads every specialty option, then either asks the user to pick or restores a pick saved
        // earlier.
        sCompositeSubscription.add(retrofitServiceLoader.getSpecialDiseaseList()
                .subscribe(new Action1<SpecialDiseaseListBean>() {
                    @Override
                    public void call(SpecialDiseaseListBean specialDiseaseListBean) {
                        mModel.initUnitChooseDialogList(specialDiseaseListBean.getList());

                        // The default "" means no selection has been saved under
                        // common_sp/tag_special yet. setUnitChooseMainList below writes that key.
                        if (((String) SharedPrefsUtils.getValue(mContext, "common_sp", "tag_special", ""))
                                .equals("")) {
                            mView.setUnitChooseDialogList(mModel.getBean().getListUnitChooseDialogDatas());
                            mView.setDialogVisible(View.VISIBLE);
                        } else {
                            // The stored string is the JSON that setUnitChooseMainList wrote, and
                            // the model rebuilds the chosen list from it.
                            mModel.setUnitChooseDialogFromSp((String) SharedPrefsUtils.getValue(mContext, "common_sp", "tag_special", ""));
                            mView.setUnitChooseMainList(mModel.getBean().getListUnitChooseMainDatas());
                        }
                    }
                }));
    }

    @Override
    public void getDoctorList() {

        // Turns an empty id into null, so a missing or blank hospital is sent the same way.
        if (mModel.getBean().getHospitalId() == null || mModel.getBean().getHospitalId().equals("")) {
            mModel.getBean().setHospitalId(null);
        }

        // One SendSpecId per chosen specialty, in list order, serialised to one JSON array string.
        // For example, two chosen specialties give a two-element array. An empty selection gives
        // an empty array.
        List<SendSpecId> sendSpecIds = new ArrayList<>();
        for (int i = 0; i < mModel.getBean().getListUnitChooseMainDatas().size(); i++) {
            SendSpecId sendSpecId = new SendSpecId(mModel.getBean().getListUnitChooseMainDatas().get(i).getSpecId());
            sendSpecIds.add(sendSpecId);
        }
        String specIds = JsonUtils2.toJson(sendSpecIds);

        sCompositeSubscription.add(retrofitServiceLoader.getSpecDiseaseDoctor(specIds, mModel.getBean().getHospitalId()).subscribe(new
                Action1<SpecDiseaseDoctorBase>() {
                    @Override
                    public void call(SpecDiseaseDoctorBase specDiseaseDoctorBase) {
                        // The type field decides which subclass the response is cast to. Type 1 is
                        // a flat doctor list and type 2 is groups with their own doctor lists. Any
                        // other type leaves the previous doctor data and view unchanged.
                        if (specDiseaseDoctorBase.getType() == 1) {
                            mModel.getBean().setSpecDiseaseDoctorFirstBean((SpecDiseaseDoctorFirstBean) specDiseaseDoctorBase);
                            mModel.getBean().setSpecType(1);
                            mView.setSpecDiseaseDoctorBean(mModel.getBean().getSpecType(), mModel
                                    .getBean().getSpecDiseaseDoctorFirstBean());
                        } else if (specDiseaseDoctorBase.getType() == 2) {
                            mModel.getBean().setSpecDiseaseDoctorSecondBean((SpecDiseaseDoctorSecondBean) specDiseaseDoctorBase);
                            mModel.getBean().setSpecType(2);
                            mView.setSpecDiseaseDoctorBean(mModel.getBean().getSpecType(), mModel
                                    .getBean().getSpecDiseaseDoctorSecondBean());
                        }
                    }
                }));
    }

    //清除当前的医生数据
    public void clearDoctorData() {
        //清除第一种类型的数据
        mModel.getBean().setSpecDiseaseDoctorFirstBean(new SpecDiseaseDoctorFirstBean());
        // Both empty beans are pushed to the view in turn, so after clearing, the bean's specType
        // is left at 2.
        mModel.getBean().setSpecType(1);
        mView.setSpecDiseaseDoctorBean(mModel.getBean().getSpecType(), mModel
                .getBean().getSpecDiseaseDoctorFirstBean());

        //清除第二种类型的数据
        mModel.getBean().setSpecDiseaseDoctorSecondBean
                (new SpecDiseaseDoctorSecondBean());
        mModel.getBean().setSpecType(2);
        mView.setSpecDiseaseDoctorBean(mModel.getBean().getSpecType(), mModel
                .getBean().getSpecDiseaseDoctorSecondBean());
    }

    @Override
    public ArrayList<List<SpecDiseaseDoctorDetail>> createExpendChildData(SpecDiseaseDoctorSecondBean bean) {
        // One entry per group, in group order, so an outer index matches a group position. The
        // inner lists are the bean's own lists, added without copying.
        ArrayList<List<SpecDiseaseDoctorDetail>> lists = new ArrayList<>();

        for (int i = 0; i < bean.getList().size(); i++) {
            List<SpecDiseaseDoctorDetail> childList = bean.getList().get(i).getDoctorList();
            lists.add(childList);
        }

        return lists;
    }

    @Override
    public List<SpecDiseaseDoctorDetail> getLeaderChildData(SpecDiseaseDoctorSecondBean bean) {
        // Gives one entry per group. The entry is the last doctor whose isLeader is 1, or null
        // when a group has none. For example, leader flags 0,1,1 pick the third doctor.
        List<SpecDiseaseDoctorDetail> list = new ArrayList<>();
        for (int i = 0; i < bean.getList().size(); i++) {
            SpecDiseaseDoctorDetail leaderDetail = null;
            SpecDiseaseDoctorGroupList groupList = bean.getList().get(i);
            for (int j = 0; j < groupList.getDoctorList().size(); j++) {
                if (groupList.getDoctorList().get(j).getIsLeader() == 1) {
                    leaderDetail = groupList.getDoctorList().get(j);
                }
            }
            list.add(leaderDetail);
        }

        return list;
    }

    @Override
    public SpecDiseaseDoctorDetail getDoctorDetail(int type, int groupPosition, int childPosition) {
        // Type 1 indexes the flat list and ignores childPosition. Every other type indexes group
        // and then child. An index out of range throws from List.get.
        SpecDiseaseDoctorDetail doctorBean;
        if (type == 1) {
            doctorBean = mModel.getBean().getSpecDiseaseDoctorFirstBean().getList().get(groupPosition);
        } else {
            doctorBean = mModel.getBean().getSpecDiseaseDoctorSecondBean().getList().get(groupPosition).getDoctorList().get
                    (childPosition);
        }

        return doctorBean;
    }

    @Override
    public void netCreateNewVisit(String childId, String doctorId) {
        // The new visit's numeric "id" is passed to the view as a string. A null response opens
        // nothing.
        sCompositeSubscription.add(retrofitServiceLoader.createVisit(childId, doctorId)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s != null) {
                            try {
                                JSONObject json = new JSONObject(s);
                                int visitId = json.getInt("id");
                                mView.openPicture("" + visitId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }

    @Override
    public void openExpertBucket(int type, int groupPosition, int childPosition) {
        // A false result means checkStartActivity has already launched a login or child-setup
        // screen, so nothing more happens here.
        if (!checkStartActivity()) {
            return;
        }

        SpecDiseaseDoctorDetail doctorBean;
        if (type == 1)
            doctorBean = mModel.getBean().getSpecDiseaseDoctorFirstBean().getList().get(groupPosition);
        else
            doctorBean = mModel.getBean().getSpecDiseaseDoctorSecondBean().getList().get(groupPosition)
                    .getDoctorList().get(childPosition);

        // Only a doctor with isBucket equal to 1 is serialised to JSON and handed to the view in
        // the bundle. Any other value shows a toast instead.
        if (1 == doctorBean.getIsBucket()) {

            Bundle bundle = new Bundle();
            bundle.putString("key_handler_normal_first", JsonUtils2.toJson(doctorBean));
            mView.openExpertBucket(bundle);
        } else {
            ToastUtil.showShort("该医生无此服务");
        }
    }

    @Override
    public void openDoctorCamera(int type, int groupPosition, int childPosition) {
        if (!checkStartActivity()) {
            return;
        }

        SpecDiseaseDoctorDetail doctorDetail;
        if (type == 1)
            doctorDetail = mModel.getBean().getSpecDiseaseDoctorFirstBean().getList().get(groupPosition);
        else
            doctorDetail = mModel.getBean().getSpecDiseaseDoctorSecondBean().getList().get
                    (groupPosition).getDoctorList().get(childPosition);

        // isAppt equal to 1 allows video. The doctor id, the two false flags, the "appt" channel
        // and the price are all stored in child_sp before openVideo is called.
        if (1 == doctorDetail.getIsAppt()) {
            SharedPrefsUtils.putValue(mContext, "child_sp", "userChooseDoctorId", "" + doctorDetail.getDoctorId());
            ToastUtil.showShort("视频咨询");
            SharedPrefsUtils.putValue(mContext, "child_sp", "isToChat", false);
            SharedPrefsUtils.putValue(mContext, "child_sp", "changeOrder", false);
            SharedPrefsUtils.putValue(mContext, "child_sp", "tagQuestionChannel", "appt");
            //存储当前的order价格
            SharedPrefsUtils.putValue(mContext, "child_sp", "orderCost", doctorDetail.getPrice());
            mView.openVideo("" + doctorDetail.getDoctorId());
        } else {
            ToastUtil.showShort("该医生无此服务");
        }
    }

    @Override
    public void openDoctorPicture(int type, int groupPosition, int childPosition) {
        if (!checkStartActivity()) {
            return;
        }

        SpecDiseaseDoctorDetail doctorDetail;
        if (type == 1)
            doctorDetail = mModel.getBean().getSpecDiseaseDoctorFirstBean().getList().get(groupPosition);
        else
            doctorDetail = mModel.getBean().getSpecDiseaseDoctorSecondBean().getList().get
                    (groupPosition).getDoctorList().get(childPosition);

        // isSch equal to 1 allows a picture consult. It stores the "fvisit" channel and the fast
        // price, then creates a visit for the stored childId (default "") and this doctor. The
        // picture screen opens only when that response arrives.
        if (1 == doctorDetail.getIsSch()) {
            SharedPrefsUtils.putValue(mContext, "child_sp", "userChooseDoctorId", "" + doctorDetail.getDoctorId());
            ToastUtil.showShort("图文问诊");
            SharedPrefsUtils.putValue(mContext, "child_sp", "tagQuestionChannel", "fvisit");
            //存储当前的order价格
            SharedPrefsUtils.putValue(mContext, "child_sp", "orderCost", doctorDetail.getFastPrice());
            netCreateNewVisit((String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""),
                    "" + doctorDetail.getDoctorId());
        } else {
            ToastUtil.showShort("该医生无此服务");
        }
    }

    @Override
    public boolean checkStartActivity() {
        // Returns true only for a logged-in parent whose parentHasChildren flag is true. Otherwise
        // it starts child setup or the password login and returns false.
        if (UserStateUtils.isParentLoggedIn(mActivity)) {
            if ((boolean) SharedPrefsUtils.getValue(mActivity, "parent_sp", "parentHasChildren", false)) {
                return true;
            } else {
                Intent intent = new Intent(mContext, ChooseSexActivity.class);
                mActivity.startActivity(intent);
                return false;
            }
        } else {
            Intent intent = new Intent(mContext, PwdLoginActivity.class);
            mActivity.startActivity(intent);
            return false;
        }
    }

    @Override
    public void getAmapGeofence() {
        // Results from the model arrive through the handlers in onStart, not as return values.
        mModel.getAmapGeofence();
    }

    @Override
    public void getNearHospitalByAddress(String address) {
        mModel.getNearHospitalByAddress(address);
    }

    @Override
    public void getAmapGeofence(String diu, String locations) {
        mModel.getAmapGeofence(diu, locations);
    }

    @Override
    public void getRecommendArticle() {
        mModel.getRecommendArticle();
    }

    @Override
    public void getHospitalDetailById(String hospitalId) {
        mModel.getHospitalDetailById(hospitalId);
        // The id is stored at once, before the detail response arrives, so a getDoctorList call in
        // between already filters by it.
        mModel.getBean().setHospitalId(hospitalId);
    }

    @Override
    public void setUnitChooseDialogList() {
        mView.setUnitChooseDialogList(mModel.getBean().getListUnitChooseDialogDatas());
    }

    @Override
    public void setUnitChooseMainList() {
        // Blocks saving only when options exist but none are chosen. If both lists are empty, an
        // empty selection is still saved and shown.
        if (mModel.getBean().getListUnitChooseMainDatas().size() == 0
                && mModel.getBean().getListUnitChooseDialogDatas().size() != 0) {
            mView.showErrorTip("您尚未选择专科专病");
        } else {
            SpecialDiseaseListBean bean = new SpecialDiseaseListBean();
            bean.setList(mModel.getBean().getListUnitChooseMainDatas());
            // Saved as JSON under common_sp/tag_special, the key init checks to decide whether to
            // show the picker again.
            SharedPrefsUtils.putValue(mContext, "common_sp", "tag_special", JsonUtils2.toJson(bean));
            mView.setUnitChooseMainList(mModel.getBean().getListUnitChooseMainDatas());
        }
    }

    @Override
    public void setOnUnitChooseDialogClick(int position) {
        // The model updates its lists from the tapped position, and the dialog list is then
        // redrawn from the model.
        mModel.setUnitChooseMainList(position);
        mView.setUnitChooseDialogList(mModel.getBean().getListUnitChooseDialogDatas());
    }

    @Override
    public void onDestory() {
        // clear() unsubscribes every request added above and keeps the composite usable for later
        // additions.
        sCompositeSubscription.clear();
    }

    @Override
    public void checkStartActivity(Class targetActivity, boolean pressChild) {

        // A full login opens the target directly. A parent-only login goes to child selection when
        // pressChild is true, or to child setup otherwise. Anyone else goes to password login.
        if (UserStateUtils.isLoggedIn(mActivity)) {
            Intent intent = new Intent(mContext, targetActivity);
            mActivity.startActivity(intent);
        } else if (UserStateUtils.isParentLoggedIn(mActivity)) {
            if (pressChild) {
                Intent intent = new Intent(mContext, SelectChildLoginActivity.class);
                mActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, ChooseSexActivity.class);
                mActivity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(mContext, PwdLoginActivity.class);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void checkStartActivity(Class targetActivity, boolean pressChild,
                                   String intentValue, String value) {

        if (UserStateUtils.isLoggedIn(mActivity)) {
            Intent intent = new Intent(mContext, targetActivity);
            // The extra is attached only on the path that opens the target. The redirect screens
            // get no extras.
            intent.putExtra(intentValue, value);
            mActivity.startActivity(intent);
        } else if (UserStateUtils.isParentLoggedIn(mActivity)) {
            if (pressChild) {
                Intent intent = new Intent(mContext, SelectChildLoginActivity.class);
                mActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, ChooseSexActivity.class);
                mActivity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(mContext, PwdLoginActivity.class);
            mActivity.startActivity(intent);
        }


    }

    @Override
    public void onError(String code, String message) {

    }
}
