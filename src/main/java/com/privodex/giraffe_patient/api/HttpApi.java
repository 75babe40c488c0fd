/*
 * Wraps each server call the app makes in a method that sends an asynchronous form or JSON POST
 * through OkGo and hands the reply to the shared static resultBus under a string key, which is
 * normally the request's tag. Callers get the single instance from getInstance, call a method, and
 * then wait on resultBus for the matching key; none of these methods return a result. Most
 * endpoints sit under ServerUrls.getServerUrl(4). The face checks instead post signed JSON to a
 * URL the caller passes in. The createSession methods store the server's reply in shared
 * preferences, and getSessionJson later rebuilds a session header from that stored reply, so
 * requests built before a session is stored send a fixed default session instead. Failures are at
 * most logged and are never posted to resultBus, so a subscriber hears nothing when a request
 * fails.
 */
package com.privodex.giraffe_patient.api;

import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.CreateSessionBean;
import com.privodex.giraffe_patient.bean.SessionBean;
import com.privodex.giraffe_patient.utils.FileUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.privodex.giraffe_patient.utils.SignatureUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nathan.common.bus.ResultBus;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.NetWorkUtils;
import com.nathan.common.commonutils.SPUtils;
import com.nathan.common.commonutils.ToastUtil;

import java.io.File;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.Random;

import org.json.JSONObject;

/**
 *HttpApi 请求接口类
 */
public class HttpApi {

    /**
     * Shared channel for every result in this class: the response body is posted under a string
     * key, except in getFacePic, which posts a file path. Subscribers must use exactly the same
     * key strings as this class, including odd spellings such as bingChild. Because the field is
     * static, any instance and any caller see the same bus.
     */
    public static  ResultBus resultBus= new ResultBus();

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the instance, only when
     * getInstance first reads it. Class initialization is thread-safe, so no locking is needed
     * here.
     */
    private static class SingletonHolder {
        private static HttpApi instance = new HttpApi();
    }

    /**
     * Returns the one shared instance. The methods keep no per-instance state, so calls from
     * different screens can overlap; their replies are told apart only by the resultBus key.
     */
    public static HttpApi getInstance() {
        return HttpApi.SingletonHolder.instance;
    }


    /**
     * Only warns: when the network check fails it shows a toast but still returns this, so a
     * chained request is sent anyway and fails later through its own callback.
     */
    public HttpApi init2() {
        LogUtils.loge("OKHttpManager init()");
        if (!NetWorkUtils.isNetConnected(AppApplication.getAppContext())) {
            ToastUtil.show("当前网络不可用,请检查网络设置", 2000);
        }
        return this;
    }

    //获取存储在sp里的session 字符串
    public static String getSessionJson() {
        // Reads the raw createSession reply that a createSession success handler stored. The empty
        // default is what is read before any session has been created.
        String createSessionJson = (String) SharedPrefsUtils.getValue(AppApplication.getAppContext(), "child_sp", "patientSession", "");
        String getSession;
        // Builds a smaller session object from the stored reply plus two other stored values.
        // Anything that throws here falls into the catch, for example a stored body that parses to
        // null or has no result.session, and the fixed default JSON is returned instead. Callers
        // therefore never get null and never see an exception.
        try {
            Gson g = new Gson();
            CreateSessionBean temp = g.fromJson(createSessionJson, CreateSessionBean.class);
            SessionBean bean = new SessionBean();
            bean.setId(temp.getResult().getSession().getId());
            // The tablet code comes from common_sp under UniqueID, not from the server reply, so
            // changing that stored value changes the session header of every later request.
            bean.setTabletCode((String) SharedPrefsUtils.getValue(AppApplication.getAppContext(), "common_sp", "UniqueID", ""));
            bean.setTag(temp.getResult().getSession().getTag());
            // userId is the stored childId. Switching the active child in child_sp therefore
            // changes the header without a new createSession call.
            bean.setUserId((String) SharedPrefsUtils.getValue(AppApplication.getAppContext(), "child_sp", "childId", ""));
            // This JSON string is what most methods below send as the "session" header. It is
            // computed afresh on every request build, not cached.
            getSession = new Gson().toJson(bean);
        } catch (Exception e) {
            //走到这里的话默认啥都没有
            return "{\"pushMsg\":null,\"lmt\":\"0\",\"visitId\":null,\"tabletCode\":\"0\",\"id\":\"0\",\"tag\":\"0\",\"userId\":\"\",\"roomId\":null,\"status\":0,\"createDate\":\"0\"}";
        }
        // Logged only on the success path, because the fallback returns before reaching this line.
        LogUtils.logi("OKHttpManager  getSession=" + getSession);
        return getSession;
    }
    //create session 接口
    public void createSession(final String userId, final String tabletCode, final String jpushTag, final String role) {
        // Registers a session with form fields userId, tabletCode, tag (filled from jpushTag),
        // role and a fixed type of "1". No session header is sent. The result key is
        // createSession0x0005.
        LogUtils.logi("createSession0x0005" + "userId=" + userId + ",tabletCode=" + tabletCode + ",jpushTag=" + jpushTag + ",role=" + role);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "session/createSession")
                .tag("createSession0x0005")
                .params("userId", userId)
                .params("tabletCode", tabletCode)
                .params("tag", jpushTag)
                .params("role", role)
                .params("type", "1")
                .tag("createSession0x0005")
                .execute(new ResponseCallback() {
                    // On success the raw body is first stored under child_sp/patientSession and
                    // only then posted. A subscriber that reacts to the event by calling
                    // getSessionJson therefore reads the new session; posting first could let it
                    // read the previous one.
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("createSession0x0005" + response.body());
                        //createSession 将当前的session信息写入sp
                        SharedPrefsUtils.putValue(AppApplication.getAppContext(), "child_sp", "patientSession", response.body());
                        resultBus.post("createSession0x0005", response.body());
                    }

                    // Failure goes only to the superclass handler. Nothing is posted, so anyone
                    // waiting on createSession0x0005 gets no event.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }
    /**
     * Same request as createSession, differing only in its tag and result key createSession0x0006,
     * so separate callers can each wait for their own reply. Every createSession variant
     * overwrites the same patientSession entry, so whichever reply is stored last becomes the
     * session that getSessionJson uses.
     */
    public void createSessionAlt(final String userId, final String tabletCode, final String jpushTag, final String role) {
        LogUtils.logi("createSession0x0006" + "userId=" + userId + ",tabletCode=" + tabletCode + ",jpushTag=" + jpushTag + ",role=" + role);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "session/createSession")
                .tag("createSession0x0006")
                .params("userId", userId)
                .params("tabletCode", tabletCode)
                .params("tag", jpushTag)
                .params("role", role)
                .params("type", "1")
                .execute(new ResponseCallback() {
                    // Stores the reply before posting, in the same order and for the same reason
                    // as createSession.
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("createSession0x0006" + response.body());
                        //createSession 将当前的session信息写入sp
                        SharedPrefsUtils.putValue(AppApplication.getAppContext(), "child_sp", "patientSession", response.body());
                        resultBus.post("createSession0x0006", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }
    /**
     * Third copy of the createSession request, reporting under createSession0x0007. It shares the
     * patientSession storage entry with the other variants.
     */
    public void createSessionRetry(final String userId, final String tabletCode, final String jpushTag, final String role) {
        LogUtils.logi("createSession0x0007" + "userId=" + userId + ",tabletCode=" + tabletCode + ",jpushTag=" + jpushTag + ",role=" + role);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "session/createSession")
                .tag("createSession0x0007")
                .params("userId", userId)
                .params("tabletCode", tabletCode)
                .params("tag", jpushTag)
                .params("role", role)
                .params("type", "1")
                .execute(new ResponseCallback() {
                    // Like the other variants, success overwrites the stored session and then
                    // posts; an error posts nothing.
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("createSession0x0007" + response.body());
                        //createSession 将当前的session信息写入sp
                        SharedPrefsUtils.putValue(AppApplication.getAppContext(), "child_sp", "patientSession", response.body());
                        resultBus.post("createSession0x0007", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }
    /**
     * Fourth copy of the createSession request, reporting under createSession0x0008. Its key
     * differs from updateSession's updateSession0x0008 only in the prefix, so the two do not
     * collide on the bus.
     */
    public void createSessionFallback(final String userId, final String tabletCode, final String jpushTag, final String role) {
        LogUtils.logi("createSession0x0008" + "userId=" + userId + ",tabletCode=" + tabletCode + ",jpushTag=" + jpushTag + ",role=" + role);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "session/createSession")
                .tag("createSession0x0008")
                .params("userId", userId)
                .params("tabletCode", tabletCode)
                .params("tag", jpushTag)
                .params("role", role)
                .params("type", "1")
                .execute(new ResponseCallback() {
                    // Writes patientSession and then posts, like the other three variants.
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("createSession0x0008" + response.body());
                        //createSession 将当前的session信息写入sp
                        SharedPrefsUtils.putValue(AppApplication.getAppContext(), "child_sp", "patientSession", response.body());
                        resultBus.post("createSession0x0008", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    //更新session
    public void updateSession(final String sessionInfo, final String status) {
        // Sends sessionInfo and status exactly as given, with no session header; the caller
        // decides what session text to pass. The reply is posted under updateSession0x0008 and is
        // not stored.
        LogUtils.logi("updateSession0x0008" + ",sessionInfo=" + sessionInfo + ",status=" + status);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "session/updateSession")
                .tag("updateSession0x0008")
                .params("sessionInfo", sessionInfo)
                .params("status", status)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("updateSession0x0008" + ",response=" + response.body());
                        resultBus.post("updateSession0x0008", response.body());
                    }

                    // Logs the body as an error, unlike most handlers, which log errors at info
                    // level; nothing reaches the bus.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.loge("updateSession0x0008" + ",response=" + response.body());
                    }
                });

    }

    //根据key获取推送消息
    public void getPushMsgByKey(final String key) {
        // Fetches a pushed message by key. The session header is taken from getSessionJson when
        // the request is built, so a session stored afterwards is not seen by this request.
        LogUtils.logi("getPushMsgByKey0x0010" + ",key=" + key);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "msg/getPushMsgByKey")
                .tag("getPushMsgByKey0x0010")
                .headers("session", getSessionJson())
                .params("key", key)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getPushMsgByKey0x0010" + ",response=" + response.body());
                        resultBus.post("getPushMsgByKey0x0010", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.loge("getPushMsgByKey0x0010" + ",response=" + response.body());
                    }
                });

    }

    //发送注册验证码短信
    public void sendRegisterSms(final String phone) {
        // Calls msg/sendRegisterMessage, the same endpoint as sendRegisterMessage further down,
        // but reports under sendMessage0x0002. A screen listening on one key does not see replies
        // from the other method.
        LogUtils.logi("sendMessage0x0002" + "phone=" + phone);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "msg/sendRegisterMessage")
                .tag("sendMessage0x0002")
                .params("phone", phone)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("sendMessage0x0002" + response.body());
                        resultBus.post("sendMessage0x0002", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("sendMessage0x0002" + response.body());
                    }
                });

    }

    //退出系统
    public void userOffline(final String id, final String role) {
        // Marks the given id and role offline, carrying the current session header. The reply is
        // only posted; the stored patientSession is left untouched.
        LogUtils.logi("userOffline0x0024" + "id=" + id + " role" + role);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "common/userOffline")
                .tag("userOffline0x0024")
                .headers("session", getSessionJson())
                .params("id", id)
                .params("role", role)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("userOffline0x0024" + response.body());
                        resultBus.post("userOffline0x0024", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("userOffline0x0024" + response.body());
                    }
                });

    }

    //根据用户id获取孩子列表
    public void getChildrenByParentId(final String parentId) {
        // No session header is attached. The path is spelled getChildRenByParentId, which differs
        // from the method name and the result key getChildrenByParentId.
        LogUtils.logi("getChildrenByParentId" + "parentId=" + parentId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getChildRenByParentId")
                .tag("getChildrenByParentId")
                .params("parentId", parentId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getChildrenByParentId" + response.body());
                        resultBus.post("getChildrenByParentId", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("getChildrenByParentId" + response.body());
                    }
                });

    }


    //获取父亲信息
    public void getParentInfoById(final String parentId) {
        // Session-bearing lookup of a parent record; the reply goes out under getParentInfoById.
        LogUtils.logi("getParentInfoById" + "parentId=" + parentId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getParentInfoById")
                .tag("getParentInfoById")
                .headers("session", getSessionJson())
                .params("parentId", parentId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getParentInfoById" + response.body());
                        resultBus.post("getParentInfoById", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("getParentInfoById" + response.body());
                    }
                });
    }

    //获取提示信息
    public void getNoticeInfo(final String userId, final String role) {
        // The header is set before the tag here; OkGo builder calls can come in any order before
        // execute, so this has no effect on the request.
        LogUtils.logi("getNoticeInfo0x0007" + "userId=" + userId + ",role=" + role);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "common/getNoticeInfo")
                .headers("session", getSessionJson())
                .tag("getNoticeInfo0x0007")
                .params("userId", userId)
                .params("role", role)
                .execute(new ResponseCallback() {
                    // Only success is posted; the error handler below neither logs nor posts.
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getNoticeInfo0x0007" + response.body());
                        resultBus.post("getNoticeInfo0x0007", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    //更新家长信息
    public void editParentInfo(final String parentId, final String sex, String birthday,
                               final String name, final String idCard, final String address, final String email) {
        // Sends all seven profile fields as form parameters under the same names as the arguments.
        // The request carries the session header, and the reply is posted under editParentInfo.
        LogUtils.logi("editParentInfo" + "parentId=" + parentId + ",sex=" + sex + ",birthday=" + birthday + ",name=" + name + ",idCard=" + idCard + ",address=" + address + ",email" + email);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/editParentInfo")
                .tag("editParentInfo")
                .headers("session", getSessionJson())
                .params("parentId", parentId)
                .params("sex", sex)
                .params("birthday", birthday)
                .params("name", name)
                .params("idCard", idCard)
                .params("address", address)
                .params("email", email)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("editParentInfo" + response.body());
                        resultBus.post("editParentInfo", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("editParentInfo" + response.body());
                    }
                });

    }

    //根据patientId获取病历记录
    public void getMedicalRecordById(final String patientId) {
        // Requests the medical record for patientId with the session header; the result key keeps
        // the 0x0021 suffix.
        LogUtils.logi("getMedicalRecordById0x0021" + "patientId=" + patientId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "common/getMedicalRecordById")
                .tag("getMedicalRecordById0x0021")
                .headers("session", getSessionJson())
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getMedicalRecordById0x0021" + response.body());
                        resultBus.post("getMedicalRecordById0x0021", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("getMedicalRecordById0x0021" + response.body());
                    }
                });

    }

    //获取指定的visit的详情
    public void getVisitDetailById(final String visitId) {
        // Fetches one visit's details with the session header and posts them under
        // getVisitDetailById0x0016.
        LogUtils.logi("getVisitDetailById0x0016" + "visitId=" + visitId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "common/getVisitDetailById")
                .tag("getVisitDetailById0x0016")
                .headers("session", getSessionJson())
                .params("visitId", visitId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getVisitDetailById0x0016" + response.body());
                        resultBus.post("getVisitDetailById0x0016", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("getVisitDetailById0x0016" + response.body());
                    }
                });

    }

    //获取用户的信息详情
    public void getChildInfoById(final String parentId, final String childId) {
        // Sends both parentId and childId along with the session header; the reply is posted under
        // getChildInfoById.
        LogUtils.logi("getChildInfoById" + "parentId=" + parentId + ",childId=" + childId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getChildInfoById")
                .tag("getChildInfoById")
                .headers("session", getSessionJson())
                .params("parentId", parentId)
                .params("childId", childId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getChildInfoById" + response.body());
                        resultBus.post("getChildInfoById", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("getChildInfoById" + response.body());
                    }
                });

    }


    //患者进入候诊区
    public void patientInWaitingRoom(final String apptId) {
        // Tells the server the appointment's patient entered the waiting room;
        // patientOutWaitingRoom is the matching exit call.
        LogUtils.logi("patientInWaitingRoom" + "apptId=" + apptId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/patientInWaitingRoom")
                .tag("patientInWaitingRoom")
                .headers("session", getSessionJson())
                .params("apptId", apptId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("patientInWaitingRoom" + response.body());
                        resultBus.post("patientInWaitingRoom", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("patientInWaitingRoom" + response.body());
                    }
                });

    }

    //获取医生信息
    public void getDoctorProfileById(final String doctorId) {
        // Session-bearing profile lookup for one doctor, posted under getDoctorProfileById.
        LogUtils.logi("getDoctorProfileById" + "doctorId=" + doctorId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "common/getDoctorProfileById")
                .tag("getDoctorProfileById")
                .headers("session", getSessionJson())
                .params("doctorId", doctorId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getDoctorProfileById" + response.body());
                        resultBus.post("getDoctorProfileById", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("getDoctorProfileById" + response.body());
                    }
                });

    }

    //提示信息失效
    public void readNotice(final String userId, final String role, final String noticeTypeId) {
        // Sends userId, role and noticeTypeId to common/readNotice; the notice list itself is
        // fetched separately by getNoticeInfo.
        LogUtils.logi("readNotice" + "userId=" + userId + ",role=" + role + ",noticeTypeId=" + noticeTypeId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "common/readNotice")
                .tag("readNotice")
                .headers("session", getSessionJson())
                .params("userId", userId)
                .params("role", role)
                .params("noticeTypeId", noticeTypeId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("readNotice" + response.body());
                        resultBus.post("readNotice", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("readNotice" + response.body());
                    }
                });

    }
    //根据月份获取医生可预约时间日程
    public void getDoctorApptTimeByMonth(final String doctorId, final String month) {
        // month is sent as given, with no formatting here, so the caller must supply whatever form
        // the endpoint expects.
        LogUtils.logi("getDoctorApptTimeByMonth0x0013" + ",doctorId=" + doctorId + ",month=" + month);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getDoctorApptTimeByMonth")
                .tag("getDoctorApptTimeByMonth0x0013")
                .headers("session", getSessionJson())
                .params("doctorId", doctorId)
                .params("month", month)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getDoctorApptTimeByMonth0x0013" + "," + response.body());
                        resultBus.post("getDoctorApptTimeByMonth0x0013", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("getDoctorApptTimeByMonth0x0013" + "," + response.body());
                    }
                });

    }

    //提交预约
    public void patientSubmitApptTimeNew(final String parentId, final String doctorId,
                                         final String patientId, final String doctorTimeId, final String phone, final String name, final String attrId,
                                         final String remark) {
        // The log line omits parentId, although parentId is sent as the first form field. All
        // eight arguments go to sch/patientSubmitApptTimeNew with the session header.
        LogUtils.logi("patientSubmitApptTimeNew" + "doctorId=" + doctorId + ",patientId="
                + patientId + ",doctorTimeId=" + doctorTimeId + ",phone=" + phone + ",name=" + name + ",attrId=" + attrId + ",remark=" + remark);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "sch/patientSubmitApptTimeNew")
                .tag("patientSubmitApptTimeNew")
                .headers("session", getSessionJson())
                .params("parentId", parentId)
                .params("doctorId", doctorId)
                .params("patientId", patientId)
                .params("doctorTimeId", doctorTimeId)
                .params("phone", phone)
                .params("name", name)
                .params("attrId", attrId)
                .params("remark", remark)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("patientSubmitApptTimeNew" + response.body());
                        resultBus.post("patientSubmitApptTimeNew", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("patientSubmitApptTimeNew" + response.body());
                    }
                });

    }

    //根据qCode检查订单
    public void checkOrderByCode(final String qCode) {
        // Looks up an order by qCode with the session header; the reply is posted under
        // checkOrderByCode.
        LogUtils.logi("checkOrderByCode" + "qCode=" + qCode);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "sch/checkOrderByCode")
                .tag("checkOrderByCode")
                .headers("session", getSessionJson())
                .params("qCode", qCode)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("checkOrderByCode" + response.body());
                        resultBus.post("checkOrderByCode", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("checkOrderByCode" + response.body());
                    }
                });

    }


    //患者端结束预约
    public void apptEndByPatient(final String visitId, final String apptId, final String isFinish) {
        // isFinish is forwarded as a string exactly as the caller gives it; this method does not
        // check or convert it.
        LogUtils.logi("apptEndByPatient" + "visitId=" + visitId + " apptId" + apptId + " isFinish=" + isFinish);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/apptEndByPatient")
                .tag("apptEndByPatient")
                .headers("session", getSessionJson())
                .params("visitId", visitId)
                .params("apptId", apptId)
                .params("isFinish", isFinish)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("apptEndByPatient" + response.body());
                        resultBus.post("apptEndByPatient", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("apptEndByPatient" + response.body());
                    }
                });

    }

    //提交就诊评价
    public void submitVisitScore(final String visitId, final String comment) {
        // Only visitId is logged, but comment is sent as well. The endpoint lives under queue/,
        // not patient/.
        LogUtils.logi("submitVisitScore" + "visitId=" + visitId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "queue/submitVisitScore")
                .tag("submitVisitScore")
                .headers("session", getSessionJson())
                .params("visitId", visitId)
                .params("comment", comment)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("submitVisitScore" + response.body());
                        resultBus.post("submitVisitScore", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("submitVisitScore" + response.body());
                    }
                });

    }


    //患者离开候诊区
    public void patientOutWaitingRoom(final String apptId) {
        // The log text is fixed and does not include apptId; the apptId is still sent as a form
        // field.
        LogUtils.logi("patientOutWaitingRoom" + "apptIc=patientOutWaitingRoom");
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/patientOutWaitingRoom")
                .tag("patientOutWaitingRoom")
                .headers("session", getSessionJson())
                .params("apptId", apptId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("patientOutWaitingRoom" + response.body());
                        resultBus.post("patientOutWaitingRoom", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("patientOutWaitingRoom" + response.body());
                    }
                });

    }

    //获取病患的头像
    public void getFacePic(final String id, final String role) {
        LogUtils.logi("getFacePic" + "id=" + id + " role=" + role);
        // Downloads the face picture as a file rather than a string, using OkGo's FileCallback,
        // which writes the response to disk and hands back the File.
        OkGo.<File>post(ServerUrls.getServerUrl(4) + "common/getFacePic")
                .tag("getFacePic")
                .headers("session", getSessionJson())
                .params("id", id)
                .params("role", role)
                .execute(new FileCallback() {
                    // There is no onError override here, so a failed download is left to
                    // FileCallback's defaults and nothing is posted.
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The body is the downloaded File; its path is both logged and posted.
                        // This is the only result in the class posted as a file path rather than a
                        // response string.
                        String FilePath = response.body().getPath();
                        LogUtils.logi("getFacePic" + response.body() + " FilePath=" + FilePath);
                        // 将头像文件内容编码后存入本地
                        byte[] body = FileUtils.readFileBytes(FilePath);
                        if (body != null) {
                            // Stored through SPUtils, not SharedPrefsUtils, under the key
                            // getFacePic, as the text produced by RequestFactory.Encoder.
                            // Preferences hold strings, not byte arrays, so any reader must decode
                            // with the matching scheme.
                            SPUtils.setSharedStringData(AppApplication.getAppContext(), "getFacePic", new RequestFactory.Encoder().encode(body));
                        }
                        // The path is posted last, after the optional store, so a subscriber that
                        // reads the stored text on this event sees the new value whenever the
                        // bytes were read.
                        resultBus.post("getFacePic", FilePath);
                    }
                });
    }

    //接受医生的邀请
    public void acceptDoctor(final String roomId, final String visitId) {
        // Accepts an invitation through patient/acceptDoctor. pubVisitAcceptDoctor calls
        // queue/acceptDoctor instead, adds checkSymptom, and reports under a different key.
        LogUtils.logi("acceptDoctor" + "roomId=" + roomId + " visitId=" + visitId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/acceptDoctor")
                .tag("acceptDoctor")
                .headers("session", getSessionJson())
                .params("roomId", roomId)
                .params("visitId", visitId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("acceptDoctor" + response.body());
                        resultBus.post("acceptDoctor", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("acceptDoctor" + response.body());
                    }
                });


    }

    //人脸1比1
    public void faceCompare(final String urlString, final String json) throws Exception {
        // Posts signed JSON to the URL the caller passes in, not to the app server, and attaches
        // no session header. It declares throws Exception because the signing call can fail before
        // any request is sent.
        LogUtils.logi("faceCompare" + "urlString=" + urlString + " jsonobj=" + json);
        // Timestamp wraps currentTimeMillis, and getTime returns the same millisecond count. The
        // same long feeds both the signature and the x-bi-timestamp header, so the two always
        // agree.
        long time = new Timestamp(System.currentTimeMillis()).getTime();//时间戳
        Random random = new SecureRandom();
        // nextInt(9999999) yields 0 through 9999998. The value is written in decimal without
        // padding, so 42 becomes "42" in both the signature input and the x-bi-none header.
        int none = random.nextInt(9999999);
        // The Authorization header is computed from the same time and nonce strings sent in
        // x-bi-timestamp and x-bi-none. If either header were recomputed separately, they would no
        // longer match the signature.
        OkGo.<String>post(urlString)
                .tag("faceCompare")
                .headers("Content-Type", "application/json")
                .headers("Authorization", (SignatureUtils.sign(String.valueOf(time), String.valueOf(none))))
                .headers("x-bi-timestamp", String.valueOf(time))
                .headers("x-bi-none", String.valueOf(none))
                .headers("x-bi-boundid", "com.paic.xface-docExp")
                .upJson(json)
                .execute(new ResponseCallback() {
                    // The reply is posted under faceCompare; nothing is stored locally.
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("faceCompare" + response.body());
                        resultBus.post("faceCompare", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("faceCompare" + response.body());
                    }
                });

    }

    //检测当前的医生是否在线
    public void checkDoctorOnline(final String doctorId) {
        // Asks whether one doctor is online, with the session header. The answer is only posted
        // under checkDoctorOnline and is not cached.
        LogUtils.logi("checkDoctorOnline" + "doctorId=" + doctorId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/checkDoctorOnline")
                .tag("checkDoctorOnline")
                .headers("session", getSessionJson())
                .params("doctorId", doctorId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("checkDoctorOnline" + response.body());
                        resultBus.post("checkDoctorOnline", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("checkDoctorOnline" + response.body());
                    }
                });

    }

    //支付宝支付
    public void aliPay(final String orderId) {
        // Sends only the orderId to pay/aliPay with the session header; the reply body is posted
        // unchanged for the caller to use.
        LogUtils.logi("aliPay" + "orderId=" + orderId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/aliPay")
                .tag("aliPay")
                .headers("session", getSessionJson())
                .params("orderId", orderId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("aliPay" + response.body());
                        resultBus.post("aliPay", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("aliPay" + response.body());
                    }
                });

    }

    //微信支付
    public void weChatPay(final String orderId) {
        // Same shape as aliPay, against pay/wechatPay, reporting under weChatPay.
        LogUtils.logi("weChatPay" + "orderId=" + orderId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/wechatPay")
                .tag("weChatPay")
                .headers("session", getSessionJson())
                .params("orderId", orderId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("weChatPay" + response.body());
                        resultBus.post("weChatPay", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("weChatPay" + response.body());
                    }
                });

    }

    //取消订单
    public void cancelOrderDetail(final String orderId, final String orderType) {
        // orderType only chooses the result key and is never sent. Types "1" and "2" send
        // identical requests reported under cancelOrderDetail, and "3" reports under
        // cancelOrderDetailChange. Any other value, null included, matches no branch, so nothing
        // is sent and no event is ever posted.
        if ("1".equals(orderType)) {
            LogUtils.logi("cancelOrderDetail" + "orderId=" + orderId);
            OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/cancelOrder")
                    .tag("cancelOrderDetail")
                    .headers("session", getSessionJson())
                    .params("orderId", orderId)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            LogUtils.logi("cancelOrderDetail" + response.body());
                            resultBus.post("cancelOrderDetail", response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.logi("cancelOrderDetail" + response.body());
                        }
                    });
        } else if ("2".equals(orderType)) {
            LogUtils.logi("cancelOrderDetail" + "orderId=" + orderId);
            OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/cancelOrder")
                    .tag("cancelOrderDetail")
                    .headers("session", getSessionJson())
                    .params("orderId", orderId)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            LogUtils.logi("cancelOrderDetail" + response.body());
                            resultBus.post("cancelOrderDetail", response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.logi("cancelOrderDetail" + response.body());
                        }
                    });
        } else if ("3".equals(orderType)) {
            LogUtils.logi("cancelOrderDetailChange" + "orderId=" + orderId);
            OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/cancelOrder")
                    .tag("cancelOrderDetailChange")
                    .headers("session", getSessionJson())
                    .params("orderId", orderId)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            LogUtils.logi("cancelOrderDetailChange" + response.body());
                            resultBus.post("cancelOrderDetailChange", response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.logi("cancelOrderDetailChange" + response.body());
                        }
                    });
        }


    }

    //APP端获取订单列表
    public void getOrderListById(final String userId) {
        // Lists orders for userId with the session header, posted under getOrderListById.
        LogUtils.logi("getOrderListById" + "userId=" + userId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/getOrderListById")
                .tag("getOrderListById")
                .headers("session", getSessionJson())
                .params("userId", userId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getOrderListById" + response.body());
                        resultBus.post("getOrderListById", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("getOrderListById" + response.body());
                    }
                });

    }

    //申请退款确认页面
    public void checkOrderRefundList(final String orderId, final String orderType) {
        // orderType picks the key and is not sent. "1" maps to checkOrderRefundList, "2" to
        // checkOrderRefundDetail and "3" to checkOrderRefundChange, all against
        // pay/checkOrderRefund. Other values send nothing.
        if ("1".equals(orderType)) {
            LogUtils.logi("checkOrderRefundList" + "orderId=" + orderId);
            OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/checkOrderRefund")
                    .tag("checkOrderRefundList")
                    .headers("session", getSessionJson())
                    .params("orderId", orderId)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            LogUtils.logi("checkOrderRefundList" + response.body());
                            resultBus.post("checkOrderRefundList", response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.logi("checkOrderRefundList" + response.body());
                        }
                    });
        } else if ("2".equals(orderType)) {
            LogUtils.logi("checkOrderRefundDetail" + "orderId=" + orderId);
            OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/checkOrderRefund")
                    .tag("checkOrderRefundDetail")
                    .headers("session", getSessionJson())
                    .params("orderId", orderId)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            LogUtils.logi("checkOrderRefundDetail" + response.body());
                            resultBus.post("checkOrderRefundDetail", response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.logi("checkOrderRefundDetail" + response.body());
                        }
                    });
        } else if ("3".equals(orderType)) {
            LogUtils.logi("checkOrderRefundChange" + "orderId=" + orderId);
            OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/checkOrderRefund")
                    .tag("checkOrderRefundChange")
                    .headers("session", getSessionJson())
                    .params("orderId", orderId)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            LogUtils.logi("checkOrderRefundChange" + response.body());
                            resultBus.post("checkOrderRefundChange", response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.logi("checkOrderRefundChange" + response.body());
                        }
                    });

        }
    }

    //申请退款操作流程退款流程
    public void orderRefundList(final String orderId, final String status, final String type, final String action) {
        // action picks the key and is not sent, while status and type are sent. For example,
        // action "2" posts to pay/orderRefund and reports under orderRefundDetail. An action
        // outside "1" to "3" sends no request.
        if ("1".equals(action)) {
            LogUtils.logi("orderRefundList" + "orderId=" + orderId);
            OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/orderRefund")
                    .tag("orderRefundList")
                    .headers("session", getSessionJson())
                    .params("orderId", orderId)
                    .params("status", status)
                    .params("type", type)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            LogUtils.logi("orderRefundList" + response.body());
                            resultBus.post("orderRefundList", response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.logi("orderRefundList" + response.body());
                        }
                    });
        } else if ("2".equals(action)) {
            LogUtils.logi("orderRefundDetail" + "orderId=" + orderId);
            OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/orderRefund")
                    .tag("orderRefundDetail")
                    .headers("session", getSessionJson())
                    .params("orderId", orderId)
                    .params("status", status)
                    .params("type", type)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            LogUtils.logi("orderRefundDetail" + response.body());
                            resultBus.post("orderRefundDetail", response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.logi("orderRefundDetail" + response.body());
                        }
                    });
        } else if ("3".equals(action)) {
            LogUtils.logi("orderRefundChange" + "orderId=" + orderId);
            OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/orderRefund")
                    .tag("orderRefundChange")
                    .headers("session", getSessionJson())
                    .params("orderId", orderId)
                    .params("status", status)
                    .params("type", type)
                    .execute(new ResponseCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            LogUtils.logi("orderRefundChange" + response.body());
                            resultBus.post("orderRefundChange", response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.logi("orderRefundChange" + response.body());
                        }
                    });
        }
    }
    //根据key获取Amap的地理围栏
    public void queryAmapGeofence() {
        // The key is never appended with a separator, so the URL ends in "key=" followed directly
        // by this constant, and the trailing empty concatenation adds nothing.
        String tag = "tagGetAmapGeoFenceNoArguements";
        String key = "YOUR_AMAP_KEY";
        // The host comes from the system property giraffe.server when set, otherwise from the
        // default host string. The full URL is sent as a form field to the app server's
        // location/queryGeofence instead of being called from the device.
        final String url = System.getProperty("giraffe.server", "http://restapi.amap.com/") + "v4/geofence/meta?key=" + key + "";
        // No session header is attached. tag is a local that is never reassigned, so the anonymous
        // callback can capture it without a final copy.
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "location/queryGeofence")
                .tag(tag)
                .params("url", url)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }
    //根据设备和位置查询Amap地理围栏状态
    public void getAmapGeoFenceStatus(String diu, String locations) {
        // Reports under tagGetAmapGeoFenceHasArguements, which is distinct from the key used by
        // queryAmapGeofence even though both hit the same app endpoint.
        String tag = "tagGetAmapGeoFenceHasArguements";
        String key = "YOUR_AMAP_KEY";
        // diu and locations are concatenated into the query without URL-encoding. The whole string
        // is then sent as one form value, so OkGo encodes it once as a form field, not as
        // individual query parts.
        final String url = System.getProperty("giraffe.server", "http://restapi.amap.com/") + "v4/geofence/status?key=" + key + "&diu=" + diu + "&locations=" + locations;
        LogUtils.logi(tag + url);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "location/queryGeofence")
                .tag(tag)
                .params("url", url)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //获取configval 配置参数
    public void getConfigVal(final String code) {
        // Reads one configuration value by code. No session header is sent, so this works before
        // any session exists.
        LogUtils.logi("getConfigVal" + "code=" + code);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "config/getConfigVal")
                .tag("getConfigVal")
                .params("code", code)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getConfigVal" + response.body());
                        resultBus.post("getConfigVal", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("getConfigVal" + response.body());
                    }
                });

    }
    //用户更换就诊医生 换医生
    public void changeOrder(final String orderId, final String orderIdPass) {
        // Sends the current orderId together with orderIdPass to pay/changeOrder with the session
        // header.
        LogUtils.logi("changeOrder" + "orderId=" + orderId + ",orderIdPass=" + orderIdPass);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/changeOrder")
                .tag("changeOrder")
                .headers("session", getSessionJson())
                .params("orderId", orderId)
                .params("orderIdPass", orderIdPass)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("changeOrder" + response.body());
                        resultBus.post("changeOrder", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("changeOrder" + response.body());
                    }
                });

    }

    //短信验证 验证验证码是否正确
    public void appRegisterCheckCode(final String phone, final String code) {
        // Checks a registration SMS code; no session header is sent, since registration happens
        // before a session exists.
        LogUtils.logi("appRegisterCheckCode" + "phone=" + phone + ",code=" + code);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/appRegisterCheckCode")
                .tag("appRegisterCheckCode")
                .params("phone", phone)
                .params("code", code)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("appRegisterCheckCode" + response.body());
                        resultBus.post("appRegisterCheckCode", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("appRegisterCheckCode" + response.body());
                    }
                });

    }

    //修改用户密码
    public void updatePassword(final String userId, final String password) {
        // Only userId is logged. The new password is sent as given, with no hashing in this class,
        // and no session header is attached.
        LogUtils.logi("updatePassword" + "userId=" + userId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/updatePassword")
                .tag("updatePassword")
                .params("userId", userId)
                .params("password", password)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("updatePassword" + response.body());
                        resultBus.post("updatePassword", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("updatePassword" + response.body());
                    }
                });

    }

    //face detector 人脸检测接口
    public void detectFace(final String urlString, final String json) throws Exception {
        // Same signing scheme as faceCompare: one timestamp and one nonce in 0 through 9999998
        // feed both the Authorization header and the two x-bi headers.
        long time = new Timestamp(System.currentTimeMillis()).getTime();//时间戳
        Random random = new SecureRandom();                            //随机数
        int none = random.nextInt(9999999);
        // Builds a log string of the target URL and the JSON; it is used only for logging.
        String parameter = "urlString=" + urlString + "," + "json=" + json;
        LogUtils.logi("detectFace" + "parameter ： " + parameter);
        OkGo.<String>post(urlString)
                .tag("detectFace")
                .headers("Content-Type", "application/json")
                .headers("Authorization", (SignatureUtils.sign(String.valueOf(time), String.valueOf(none))))//签名
                .headers("x-bi-timestamp", String.valueOf(time))//时间
                .headers("x-bi-none", String.valueOf(none))//随机数
                .headers("x-bi-boundid", "com.paic.xface-docExp")//boundid
                .upJson(json)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Logs the Response object itself rather than its body, but posts only the
                        // body.
                        LogUtils.logi("detectFace" + "response=" + response);
                        resultBus.post("detectFace", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("detectFace" + response.body());
                    }
                });
    }
    //face detector 活体检测接口
    public void bioDetect(final String urlString, final JSONObject json) throws Exception {
        // Same signing as detectFace, but takes a JSONObject. It is serialized twice, once for the
        // log and once for the body; both calls run on the same unchanged object, so they match.
        long time = new Timestamp(System.currentTimeMillis()).getTime();//时间戳
        Random random = new SecureRandom();                            //随机数
        int none = random.nextInt(9999999);
        String parameter = "urlString=" + urlString + "," + "json=" + json.toString();
        LogUtils.logi("biodetect" + "parameter ： " + parameter);
        // Reports under the lowercase key biodetect, which differs from the method name bioDetect.
        OkGo.<String>post(urlString)
                .tag("biodetect")
                .headers("Content-Type", "application/json")
                .headers("Authorization", SignatureUtils.sign(String.valueOf(time), String.valueOf(none)))//签名
                .headers("x-bi-timestamp", String.valueOf(time))//时间
                .headers("x-bi-none", String.valueOf(none))//随机数
                .headers("x-bi-boundid", "com.paic.xface-docExp")//boundid
                .upJson(json.toString())
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("biodetect" + "response=" + response.body());
                        resultBus.post("biodetect", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("biodetect" + response.body());
                    }
                });
    }



    //上传病人的人脸头像
    public void uploadFacePic(final String id, final String role, final File file) {
        // Passing a File to params makes OkGo send a multipart request with the picture in the pic
        // part. No session header is sent.
        LogUtils.logi("uploadFacePic" + "id=" + id + ",role=" + role);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "vip/uploadFacePic")
                .tag("uploadFacePic")
                .params("id", id)
                .params("role", role)
                .params("pic", file)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("uploadFacePic" + response.body());
                        resultBus.post("uploadFacePic", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("uploadFacePic" + response.body());
                    }
                });

    }

    //家长点击完成保存
    public void parentRegisterFinish(final String userId) {
        // Marks the parent's registration as finished with only userId and no session header.
        LogUtils.logi("parentRegisterFinish" + "userId=" + userId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/parentRegisterFinish")
                .tag("parentRegisterFinish")
                .params("userId", userId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("parentRegisterFinish" + response.body());
                        resultBus.post("parentRegisterFinish", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("parentRegisterFinish" + response.body());
                    }
                });

    }

    //短信验证登陆 验证验证码是否正确
    public void appLoginCheckCode(final String phone, final String code) {
        // Checks a login SMS code; like the registration check, it sends no session header.
        LogUtils.logi("appLoginCheckCode" + "phone=" + phone + ",code=" + code);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/appLoginCheckCode")
                .tag("appLoginCheckCode")
                .params("phone", phone)
                .params("code", code)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("appLoginCheckCode" + response.body());
                        resultBus.post("appLoginCheckCode", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("appLoginCheckCode" + response.body());
                    }
                });

    }

    /**
     * @param patientId 寶寶id
     */
    //新建预约用户填写模版
    public void createApptAttrTemp(final String patientId) {
        // Creates the attribute template for a patient. The returned body presumably carries the
        // attrId that updateApptAttrPic and patientSubmitAppt take, but this method does not parse
        // or store it.
        LogUtils.logi("createApptAttrTemp" + "patientId=" + patientId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/createApptAttrTemp")
                .tag("createApptAttrTemp")
                .headers("session", getSessionJson())
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("createApptAttrTemp" + response.body());
                        resultBus.post("createApptAttrTemp", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("createApptAttrTemp" + response.body());
                    }
                });

    }

    //更新预约模版图片
    public void updateApptAttrPic(final String attrId, final String patientId, final File file, final String remark) {
        // Multipart upload, with the picture under pic plus attrId, patientId and remark, carrying
        // the session header.
        LogUtils.logi("updateApptAttrPic" + "attrId=" + attrId + ",patientId=" + patientId
                + ",remark=" + remark);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/updateApptAttrPic")
                .tag("updateApptAttrPic")
                .headers("session", getSessionJson())
                .params("attrId", attrId)
                .params("patientId", patientId)
                .params("pic", file)
                .params("remark", remark)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("updateApptAttrPic" + response.body());
                        resultBus.post("updateApptAttrPic", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("updateApptAttrPic" + response.body());
                    }
                });

    }

    //检查短信验证码是否正确
    public void checkCodeForPassword(final String phone, final String code) {
        // Checks the SMS code during a password reset; checkPhoneForPassword is the related phone
        // check. No session header is sent.
        LogUtils.logi("checkCodeForPassword" + "phone=" + phone + ",code=" + code);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/checkCodeForPassword")
                .tag("checkCodeForPassword")
                .params("phone", phone)
                .params("code", code)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("checkCodeForPassword" + response.body());
                        resultBus.post("checkCodeForPassword", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("checkCodeForPassword" + response.body());
                    }
                });

    }

    //获取预约详情
    public void getPatientApptDetailById(final String apptId) {
        // Session-bearing fetch of one appointment, posted under getPatientApptDetailById.
        LogUtils.logi("getPatientApptDetailById" + "apptId=" + apptId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getPatientApptDetailById")
                .tag("getPatientApptDetailById")
                .headers("session", getSessionJson())
                .params("apptId", apptId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("getPatientApptDetailById" + response.body());
                        resultBus.post("getPatientApptDetailById", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("getPatientApptDetailById" + response.body());
                    }
                });

    }

    //上传孩子的头像
    public void changeAvatar(final String userId, final File mAvatorFile) {
        // Uploads the avatar file in the pic part together with userId, carrying the session
        // header.
        LogUtils.logi("changeAvatar" + "userId=" + userId);
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/changeAvatar")
                .tag("changeAvatar")
                .headers("session", getSessionJson())
                .params("userId", userId)
                .params("pic", mAvatorFile)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi("changeAvatar" + response.body());
                        resultBus.post("changeAvatar", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi("changeAvatar" + response.body());
                    }
                });
    }

    //发送检查消息到app
    public void sendCheckMsg(final String childId) {
        // Logs nothing before sending; only the reply is logged and posted under sendCheckMsg.
        String tag = "sendCheckMsg";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/sendCheckMsg")
                .tag(tag)
                .params("childId", childId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //新版孩子创建接口
    public void childRegisterNew(final String pid, final String relation, final String birthday,
                                 final String sex, final String name, final String motherName, final String idCard) {
        // Registers a child under pid with six profile fields and no session header. The reply is
        // posted under childRegisterNew.
        String tag = "childRegisterNew";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/childRegisterNew")
                .tag(tag)
                .params("pid", pid)
                .params("relation", relation)
                .params("birthday", birthday)
                .params("sex", sex)
                .params("name", name)
                .params("motherName", motherName)
                .params("idCard", idCard)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //绑定幼儿
    public void bindChild(final String childId, final String parentId, final String code, final String relation, final String childIdNow) {
        // The key is bingChild, not bindChild, so subscribers must listen for that exact spelling.
        // childIdNow is sent alongside childId.
        String tag = "bingChild";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/bindChild")
                .tag(tag)
                .params("childId", childId)
                .params("parentId", parentId)
                .params("code", code)
                .params("relation", relation)
                .params("childIdNow", childIdNow)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //发送注册短信验证码
    public void sendRegisterMessage(final String phone) {
        // Same endpoint as sendRegisterSms but reporting under sendRegisterMessage, so callers
        // must pick the method whose key they subscribe to.
        String tag = "sendRegisterMessage";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "msg/sendRegisterMessage")
                .tag(tag)
                .params("phone", phone)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }
    //检查手机号码(修改密码)
    public void checkPhoneForPassword(final String phone) {
        // Checks a phone number for the password flow without a session header.
        String tag = "checkPhoneForPassword";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/checkPhoneForPassword")
                .tag(tag)
                .params("phone", phone)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //获取复诊订单
    public void getOrderForVisit(final String parentId, final String patientId, final String doctorId, final String fvisitId,
                                 final String notifyPhone, final String notifyName) {
        // Creates or fetches a follow-up order from six fields with the session header, posted
        // under getOrderForVisit.
        String tag = "getOrderForVisit";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/getOrderForVisit")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("parentId", parentId)
                .params("patientId", patientId)
                .params("doctorId", doctorId)
                .params("fvisitId", fvisitId)
                .params("notifyPhone", notifyPhone)
                .params("notifyName", notifyName)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //获取所有的复诊列表
    public void getAllFvisitByPatientId(final String patientId) {
        // Lists follow-ups for a patient with the session header.
        String tag = "getAllFvisitByPatientId";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getAllFvisitByPatientId")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }
    //添加复诊
    public void createVisitNew(final String patientId, final String doctorId) {
        // Creates a follow-up for the patient and doctor pair. The reply presumably carries the
        // fvisitId used by submitVisit and related calls, but it is only posted, not stored.
        String tag = "createVisitNew";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/createVisitNew")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("patientId", patientId)
                .params("doctorId", doctorId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //上传模版图片 并且有 remark
    public void submitAttrPicWithRemark(final File file, final String fvisitId, final String patientId, final String remark) {
        // Multipart upload of a picture with remark for a follow-up, carrying the session header.
        String tag = "submitAttrPicWithRemark";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/submitAttrPicWithRemark")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("fvisitId", fvisitId)
                .params("pic", file)
                .params("patientId", patientId)
                .params("remark", remark)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }
    //提交复诊
    public void submitVisit(final String fvisitId, final String description) {
        // Submits the follow-up identified by fvisitId with a description.
        String tag = "submitVisit";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/submitVisit")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("fvisitId", fvisitId)
                .params("description", description)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }
    //获取附近的医院列表
    public void getNearHospitalByAddress(final String address) {
        // The key carries a tag prefix, tagGetNearHospitalByAddress, unlike the method name, and
        // subscribers must use it exactly.
        String tag = "tagGetNearHospitalByAddress";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getNearHospitalByAddress")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("address", address)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //获取医院详情
    public void getHospitalDetailById(final String hospitalId) {
        // Session-bearing fetch of one hospital, posted under getHospitalDetailById.
        String tag = "getHospitalDetailById";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getHospitalDetailById")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("hospitalId", hospitalId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }



    //上传疾病模板的照片 处方单或者病例单
    public void uploadAttrPicByType(final File file, final String id, final String patientId, final String type, final String method) {
        // type picks the key: "disease" maps to uploadAttrPicByTypeDisease and "prescription" to
        // uploadAttrPicByTypePrescription. Any other value leaves the tag empty, and the result is
        // posted under that empty key.
        String tag = "";
        if ("disease".equals(type)) {
            tag = "uploadAttrPicByTypeDisease";
        } else if ("prescription".equals(type)) {
            tag = "uploadAttrPicByTypePrescription";
        }
        // tag is reassigned above, so it is not effectively final and cannot be captured by the
        // anonymous callback. This final copy is what the callback reads.
        final String logTag = tag;
        // The method argument is sent under the form field method. The type value itself is sent
        // as well.
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/uploadAttrPicByType")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("pic", file)
                .params("id", id)
                .params("patientId", patientId)
                .params("type", type)
                .params("method", method)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(logTag + response.body());
                        resultBus.post(logTag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(logTag + response.body());
                    }
                });

    }

    //就诊报告 post 样例包含全部参数
    public void patientSubmitFvisit(String fvisitId, String illnessTime, String symptom, String isVisit,
                                    String visitInfo, String diseaseData, String prescription, String prescriptionInfo,
                                    String pastDisease, String pastDiseaseInfo, String allergicHistory, String allergicInfo, String complain,
                                    String helpInfo, String title) {
        // Sends fifteen report fields as form parameters named after the arguments. The parameters
        // are not final, which is fine because the callback reads only tag.
        String tag = "patientSubmitFvisit";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/patientSubmitFvisit")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("fvisitId", fvisitId)
                .params("illnessTime", illnessTime)
                .params("symptom", symptom)
                .params("isVisit", isVisit)
                .params("visitInfo", visitInfo)
                .params("diseaseData", diseaseData)
                .params("prescription", prescription)
                .params("prescriptionInfo", prescriptionInfo)
                .params("pastDisease", pastDisease)
                .params("pastDiseaseInfo", pastDiseaseInfo)
                .params("allergicHistory", allergicHistory)
                .params("allergicInfo", allergicInfo)
                .params("complain", complain)
                .params("helpInfo", helpInfo)
                .params("title", title)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //预约端 报告post
    public void patientSubmitAppt(String attrId, String illnessTime, String symptom, String isVisit, String visitInfo,
                                  String diseaseData, String prescription, String prescriptionInfo, String pastDisease,
                                  String pastDiseaseInfo, String allergicHistory, String allergicInfo, String complain,
                                  String helpInfo, String title) {
        // Same field set as patientSubmitFvisit, except that it is keyed by attrId and sent to
        // patient/patientSubmitAppt.
        String tag = "patientSubmitAppt";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/patientSubmitAppt")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("attrId", attrId)
                .params("illnessTime", illnessTime)
                .params("symptom", symptom)
                .params("isVisit", isVisit)
                .params("visitInfo", visitInfo)
                .params("diseaseData", diseaseData)
                .params("prescription", prescription)
                .params("prescriptionInfo", prescriptionInfo)
                .params("pastDisease", pastDisease)
                .params("pastDiseaseInfo", pastDiseaseInfo)
                .params("allergicHistory", allergicHistory)
                .params("allergicInfo", allergicInfo)
                .params("complain", complain)
                .params("helpInfo", helpInfo)
                .params("title", title)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //获取复诊详情
    public void getFvisitDetailByIdNew(final String fvisitId) {
        // Session-bearing fetch of follow-up details from common/getFvisitDetailByIdNew.
        String tag = "getFvisitDetailByIdNew";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "common/getFvisitDetailByIdNew")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("fvisitId", fvisitId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //上传喂养记录
    public void submitFeedRecord(final String record, final String parentId, final String patientId, final String recordDate, final String type) {
        // Sends a feeding record with its date and type. No session header is attached, and none
        // of the record-keeping calls below attach one either.
        String tag = "submitFeedRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/submitFeedRecord")
                .tag(tag)
                .params("record", record)
                .params("parentId", parentId)
                .params("patientId", patientId)
                .params("recordDate", recordDate)
                .params("type", type)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    //获取喂养记录
    public void getFeedRecord(final String patientId) {
        // Fetches feeding records for a patient; getAllFeedRecord calls a separate endpoint and
        // reports under its own key.
        String tag = "getFeedRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getFeedRecord")
                .tag(tag)
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }
    //添加大事件
    public void createBigEvent(final String patientId, final String parentId) {
        // Creates an event entry for the patient. The reply presumably gives the id that
        // submitBigEvent, uploadBigEventFile and deleteBigEvent take, but it is only posted.
        String tag = "createBigEvent";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/createBigEvent")
                .tag(tag)
                .params("patientId", patientId)
                .params("parentId", parentId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Fills in an existing event by id with record text and recordDate.
     */
    public void submitBigEvent(final String id, final String record, final String recordDate) {
        String tag = "submitBigEvent";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/submitBigEvent")
                .tag(tag)
                .params("id", id)
                .params("record", record)
                .params("recordDate", recordDate)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Lists a patient's events; getOneBigEvent fetches a single one by id.
     */
    public void getBigEvent(final String patientId) {
        String tag = "getBigEvent";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getBigEvent")
                .tag(tag)
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Fetches one event by id, posted under getOneBigEvent.
     */
    public void getOneBigEvent(final String id) {
        String tag = "getOneBigEvent";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getOneBigEvent")
                .tag(tag)
                .params("id", id)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * The file goes in a multipart part named file, not pic as in the other uploads, together with
     * the event id and patientId.
     */
    public void uploadBigEventFile(final String id, final File file, final String patientId) {
        String tag = "uploadBigEventFile";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/uploadBigEventFile")
                .tag(tag)
                .params("id", id)
                .params("file", file)
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Deletes an event by id; the reply is posted under deleteBigEvent.
     */
    public void deleteBigEvent(final String id) {
        String tag = "deleteBigEvent";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/deleteBigEvent")
                .tag(tag)
                .params("id", id)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Adds a growth record with its date for a patient and parent pair.
     */
    public void submitGrowupRecord(final String patientId, final String parentId, final String record, final String recordDate) {
        String tag = "submitGrowupRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/submitGrowupRecord")
                .tag(tag)
                .params("patientId", patientId)
                .params("parentId", parentId)
                .params("record", record)
                .params("recordDate", recordDate)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * sort is forwarded as given; this method does not interpret or order anything itself.
     */
    public void getGrowupRecord(final String patientId, final String sort) {
        String tag = "getGrowupRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getGrowupRecord")
                .tag(tag)
                .params("patientId", patientId)
                .params("sort", sort)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Updates a growth record by id with new text and date.
     */
    public void updateGrowupRecord(final String id, final String record, final String recordDate) {
        String tag = "updateGrowupRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/updateGrowupRecord")
                .tag(tag)
                .params("id", id)
                .params("record", record)
                .params("recordDate", recordDate)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Deletes a growth record by id.
     */
    public void deleteGrowupRecord(final String id) {
        String tag = "deleteGrowupRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/deleteGrowupRecord")
                .tag(tag)
                .params("id", id)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * num and size are sent as strings for the server to page the combined records; the caller
     * supplies both.
     */
    public void getAllRecord(final String patientId, final String num, final String size) {
        String tag = "getAllRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getAllRecord")
                .tag(tag)
                .params("patientId", patientId)
                .params("num", num)
                .params("size", size)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Fetches all feeding records for a patient, reporting under getAllFeedRecord.
     */
    public void getAllFeedRecord(final String patientId) {
        String tag = "getAllFeedRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getAllFeedRecord")
                .tag(tag)
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Fetches one record type for a patient under the key getSmellyRecord.
     */
    public void getSmellyRecord(final String patientId) {
        String tag = "getSmellyRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getSmellyRecord")
                .tag(tag)
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Fetches sleep records; babyAwake sends the end time for a record id.
     */
    public void getSleepRecord(final String patientId) {
        String tag = "getSleepRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getSleepRecord")
                .tag(tag)
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Closes a sleep record by id with endTime as given.
     */
    public void babyAwake(final String id, final String endTime) {
        String tag = "babyAwake";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/babyAwake")
                .tag(tag)
                .params("id", id)
                .params("endTime", endTime)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Takes no arguments and sends no form fields or session header.
     */
    public void getDoctorNum() {
        String tag = "getDoctorNum";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "queue/getDoctorNum")
                .tag(tag)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });
    }

    /**
     * Leaves the queue for patientId with the session header; patientInQueue is the matching entry
     * call.
     */
    public void outQueue(final String patientId) {
        String tag = "outQueue";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "queue/outQueue")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });
    }

    /**
     * Joins the queue for a patient under a specialtyId with the session header.
     */
    public void patientInQueue(final String patientId, final String specialtyId) {
        String tag = "patientInQueue";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "queue/patientInQueue")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("patientId", patientId)
                .params("specialtyId", specialtyId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Fetches queue information for the given type with the session header.
     */
    public void getQueueInfoByType(final String type) {
        String tag = "getQueueInfoByType";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "queue/getQueueInfoByType")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("type", type)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * The only call here under the user/ path; it sends type with the session header.
     */
    public void getSymptomByType(final String type) {
        String tag = "getSymptomByType";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "user/getSymptomByType")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("type", type)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Uses queue/acceptDoctor rather than patient/acceptDoctor and also sends checkSymptom. It
     * reports under pubVisitAcceptDoctor, so it never fires acceptDoctor listeners.
     */
    public void pubVisitAcceptDoctor(final String roomId, final String visitId, final String checkSymptom) {
        String tag = "pubVisitAcceptDoctor";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "queue/acceptDoctor")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("roomId", roomId)
                .params("visitId", visitId)
                .params("checkSymptom", checkSymptom)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * "disease" maps to getApptPicByTypeMedicine and "prescription" to
     * getApptPicByTypePrescription, while any other type keeps getApptPicByType. A final copy is
     * made because tag is reassigned.
     */
    public void getApptPicByType(final String attrId, final String type) {
        String tag = "getApptPicByType";
        if ("disease".equals(type)) {
            tag = "getApptPicByTypeMedicine";
        } else if ("prescription".equals(type)) {
            tag = "getApptPicByTypePrescription";
        }
        final String logTag = tag;
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getApptPicByType")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("attrId", attrId)
                .params("type", type)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(logTag + response.body());
                        resultBus.post(logTag, response.body());
                        // Also under the tag followed by "#" and the attrId, for lists that ask for
                        // several records.
                        resultBus.post(logTag + "#" + attrId, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(logTag + response.body());
                    }
                });

    }

    /**
     * Same type-to-key mapping as getApptPicByType, with a Fvisit prefix, but it posts once and
     * has no per-id key.
     */
    public void getFvisitPicByType(final String fvisitId, final String type) {
        String tag = "getFvisitPicByType";
        if ("disease".equals(type)) {
            tag = "getFvisitPicByTypeMedicine";
        } else if ("prescription".equals(type)) {
            tag = "getFvisitPicByTypePrescription";
        }
        final String logTag = tag;
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getFvisitPicByType")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("fvisitId", fvisitId)
                .params("type", type)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(logTag + response.body());
                        resultBus.post(logTag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(logTag + response.body());
                    }
                });

    }

    /**
     * Session-bearing fetch of one order, posted under getOrderDetail.
     */
    public void getOrderDetail(final String orderId) {
        String tag = "getOrderDetail";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "pay/getOrderDetail")
                .tag(tag)
                .headers("session", getSessionJson())
                .params("orderId", orderId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Fetches vaccine records for a patient; finishVaccine updates one entry.
     */
    public void getVaccineRecord(final String patientId) {
        String tag = "getVaccineRecord";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getVaccineRecord")
                .tag(tag)
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Sends isFinish as given for the vaccine entry id belonging to patientId.
     */
    public void finishVaccine(final String patientId, final String id, final String isFinish) {
        String tag = "finishVaccine";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/finishVaccine")
                .tag(tag)
                .params("patientId", patientId)
                .params("id", id)
                .params("isFinish", isFinish)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * type picks the key: "a", "b" and "c" map to getArticleListA, B and C. type itself is not
     * sent, and any other value posts under an empty key.
     */
    public void getArticleList(final String articleId, final String type) {
        String tag = "";
        if ("a".equals(type)) {
            tag = "getArticleListA";
        } else if ("b".equals(type)) {
            tag = "getArticleListB";
        } else if ("c".equals(type)) {
            tag = "getArticleListC";
        }
        // Final copy so the anonymous callback can read the tag that was reassigned above.
        final String logTag = tag;
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "article/getArticleList")
                .tag(tag)
                .params("articleId", articleId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(logTag + response.body());
                        resultBus.post(logTag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(logTag + response.body());
                    }
                });

    }

    /**
     * Sends the old and new passwords as given to patient/changePassword, keyed by patientId.
     */
    public void changePassword(final String patientId, final String passwordOld, final String password) {
        String tag = "changePassword";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/changePassword")
                .tag(tag)
                .params("patientId", patientId)
                .params("passwordOld", passwordOld)
                .params("password", password)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }


    /**
     * Deletes a child by childId with no session header.
     */
    public void deleteChild(final String childId) {
        String tag = "deleteChild";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/deleteChild")
                .tag(tag)
                .params("childId", childId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Takes no arguments; the reply is posted under getRecommendArticle.
     */
    public void getRecommendArticle() {
        String tag = "getRecommendArticle";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "article/getRecommendArticle")
                .tag(tag)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Both the key and the path are spelled getArticleViwepager, unlike the method name.
     */
    public void getArticleViewpager() {
        String tag = "getArticleViwepager";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "article/getArticleViwepager")
                .tag(tag)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Sends phone, password and code without a session header; the reply is posted but not stored.
     */
    public void patientLogin(final String phone, final String password, final String code) {
        String tag = "patientLogin";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/patientLogin")
                .tag(tag)
                .params("phone", phone)
                .params("password", password)
                .params("code", code)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Logs in with autoLoginKey and code; nothing is stored here, so the caller must handle the
     * reply.
     */
    public void patientAutoLogin(final String autoLoginKey, final String code) {
        String tag = "patientAutoLogin";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/patientAutoLogin")
                .tag(tag)
                .params("autoLoginKey", autoLoginKey)
                .params("code", code)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Lists appointments for a patient without a session header.
     */
    public void getAllApptByPatientId(final String patientId) {
        String tag = "getAllApptByPatientId";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getAllApptByPatientId")
                .tag(tag)
                .params("patientId", patientId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }


    /**
     * Records which child the parent logged in as.
     */
    public void recordChildLogin(final String parentId, final String childId) {
        String tag = "recordChildLogin";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/recordChildLogin")
                .tag(tag)
                .params("parentId", parentId)
                .params("childId", childId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Fetches the notice count for a child without a session header.
     */
    public void getNoticeCount(final String childId) {
        String tag = "getNoticeCount";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getNoticeCount")
                .tag(tag)
                .params("childId", childId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

    /**
     * Takes no arguments; the reply is posted under getSpecialDiseaseList.
     */
    public void getSpecialDiseaseList() {
        String tag = "getSpecialDiseaseList";
        OkGo.<String>post(ServerUrls.getServerUrl(4) + "patient/getSpecialDiseaseList")
                .tag(tag)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LogUtils.logi(tag + response.body());
                        resultBus.post(tag, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.logi(tag + response.body());
                    }
                });

    }

}
