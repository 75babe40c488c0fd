/*
 * Declares the patient-side HTTP endpoints as a Retrofit service interface: each method maps to
 * one relative path and returns an RxJava Observable that emits the reply parsed into the shared
 * BaseResponse envelope, which callers subscribe to and inspect themselves. Every method except
 * getSpecialDiseaseList is a @FormUrlEncoded POST, so its arguments are sent as form fields named
 * by the @Field keys rather than by the Java parameter names. getSpecialDiseaseList is the only
 * GET and sends no parameters. createVisitNew is the only method that also sends a request header,
 * carrying the session string the caller supplies.
 */
package com.privodex.giraffe_patient.api;

import rx.Observable;

import com.privodex.giraffe_patient.bean.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 说明：Retrofit 请求接口
 */

public interface PatientApi {

    /**
     * Sends the parent id as the form field parentId, and the result comes back inside the same
     * BaseResponse envelope as every other call here.
     */
    @FormUrlEncoded
    @POST("patient/getChildRenByParentId")
    Observable<BaseResponse> getChildrenByParentId(@Field("parentId") String parentId);

    // 根据条件查询问卷
    @FormUrlEncoded
    @POST("patient/getQuestionnaireByType")
    Observable<BaseResponse> getQuestionnaireByType(@Field("type") String type);

    // 按疾病查医生
    @FormUrlEncoded
    @POST("patient/getSpecDisaeseDoctor")
    Observable<BaseResponse> getSpecDiseaseDoctor(@Field("specId") String specId,
                                               @Field("hospitalId") String hospitalId);

    @FormUrlEncoded
    @POST("patient/editChildBaseInfo")
    Observable<BaseResponse> editChildBaseInfo(@Field("childId") String childId, @Field("name") String childName,
                                            @Field("birthday") String birthday, @Field("sex") String sex, @Field("idcard") String idcard,
                                            @Field("motherName") String mumName, @Field("hospital") String hospitalName, @Field("doctor") String
                                                    doctor,@Field("num") String num);

    //复诊接口
    @FormUrlEncoded
    @POST("patient/createVisitNew")
    Observable<BaseResponse> createVisitNew(@Field("patientId") String patientId, @Field("doctorId") String
            doctorId, @Header("session") String session);

    /**
     * Fetches one questionnaire by id; submitQuestionnaire below posts the answers back under the
     * same questionnaireId key.
     */
    @FormUrlEncoded
    @POST("patient/getQuestionnaireById")
    Observable<BaseResponse> getQuestionnaireById(@Field("questionnaireId") String questionnaireId);
    /**
     * The answers travel as one String field named result, so any structure in them must be
     * flattened into a single string by the caller.
     */
    @FormUrlEncoded
    @POST("patient/submitQuestionnaire")
    Observable<BaseResponse> submitQuestionnaire(@Field("questionnaireId") String questionnaireId, @Field("result") String
            result, @Field("patientId") String patientId);

    // 查询所有专科
    @GET("patient/getSpecialDiseaseList")
    Observable<BaseResponse> getSpecialDiseaseList();

    /**
     * Uses the same specId key as getSpecDiseaseDoctor, so one specialty id value fits both calls.
     */
    @FormUrlEncoded
    @POST("patient/getBucketBySpecId")
    Observable<BaseResponse> getBucketBySpecId(@Field("specId") String specId);

    @FormUrlEncoded
    @POST("patient/getBucketDetail")
    Observable<BaseResponse> getBucketDetail(@Field("doctorId") String doctorId);

    /**
     * Paging and search go out as strings: pageNumber as num and pageSize as size, the same keys
     * the list calls below send as ints. Form encoding turns both into the same text, so page 1 of
     * 20 is sent as num=1 and size=20 either way.
     */
    @FormUrlEncoded
    @POST("patient/getAllDoctor")
    Observable<BaseResponse> getAllDoctors(@Field("num") String pageNumber, @Field("size") String pageSize,
                                        @Field("name") String searchName);
    /**
     * bucketId is an int here but a String in submitBucketQuestionnaire; form encoding sends both
     * as plain text, so 5 and "5" give the same bucketId field.
     */
    @FormUrlEncoded
    @POST("pay/getOrderForBucket")
    Observable<BaseResponse> getOrderForBucket(@Field("parentId") String parentId,
                                            @Field("patientId") String patientId,
                                            @Field("bucketId") int bucketId);

    @FormUrlEncoded
    @POST("patient/contactCustom")
    Observable<BaseResponse> submitContactCustom(@Field("patientId") String patientId, @Field("phone") String
            phone, @Field("question") String question);

    /**
     * Whatever is passed as parentId is sent in the patientId field, and num and size page the
     * list.
     */
    @FormUrlEncoded
    @POST("patient/getContactCustomList")
    Observable<BaseResponse> getContactCustomList(@Field("patientId") String parentId,
                                               @Field("num") int num,
                                               @Field("size") int size);

    @FormUrlEncoded
    @POST("patient/getContactCustomDetail")
    Observable<BaseResponse> getContactCustomDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("patient/submitBucketQuestionnaire")
    Observable<BaseResponse> submitBucketQuestionnaire(@Field("patientId") String patientId,
                                                    @Field("result") String result,
                                                    @Field("bucketId") String bucketId);

    @FormUrlEncoded
    @POST("pay/getOrderDetail")
    Observable<BaseResponse> getOrderDetail(@Field("orderId") String orderId);

    /**
     * All seven values, including both PEF readings and recordDate, are Strings whose format is
     * not checked here and is passed to the server as given.
     */
    @FormUrlEncoded
    @POST("patient/submitAsthmaDiary")
    Observable<BaseResponse> submitAsthmaDiary(@Field("morningPEF") String morningPEF,
                                            @Field("eveningPEF") String eveningPEF,
                                            @Field("patientId") String patientId,
                                            @Field("symptom") String symptom,
                                            @Field("medicine") String medicine,
                                            @Field("remark") String remark,
                                            @Field("recordDate") String recordDate);

    /**
     * Pages like getContactCustomList: the parentId argument goes out as patientId, with int num
     * and size.
     */
    @FormUrlEncoded
    @POST("patient/getAsthmaDiaryList")
    Observable<BaseResponse> getAsthmaDiaryList(@Field("patientId") String parentId,
                                               @Field("num") int num,
                                               @Field("size") int size);

    /**
     * Deletes a single diary entry by its id rather than by patient.
     */
    @FormUrlEncoded
    @POST("patient/deleteAsthmaDiary")
    Observable<BaseResponse> deleteAsthmaDiary(@Field("id") String id);

    @FormUrlEncoded
    @POST("patient/getChildInfoById")
    Observable<BaseResponse> getChildInfoById(@Field("childId") String childId, @Field("parentId") String parentId);
    /**
     * Takes a patientId, while getAsthmaTestDetail below takes an entry id instead.
     */
    @FormUrlEncoded
    @POST("patient/getAsthmaTest")
    Observable<BaseResponse> getAsthmaTest(@Field("patientId") String patientId);
    @FormUrlEncoded
    @POST("patient/getAsthmaTestDetail")
    Observable<BaseResponse> getAsthmaTestDetail(@Field("id") String id);
    @FormUrlEncoded
    @POST("patient/getAsthmaControl")
    Observable<BaseResponse> getAsthmaControl(@Field("patientId") String patientId);
    @FormUrlEncoded
    @POST("patient/getSpecDiseaseList")
    Observable<BaseResponse> getSpecDiseaseList(@Field("patientId") String patientId);
    @FormUrlEncoded
    @POST("patient/getAsthmaControlScore")
    Observable<BaseResponse> getAsthmaControlScore(@Field("patientId") String patientId);
    /**
     * Removes a child by childId alone; unlike getChildInfoById, no parentId field is sent.
     */
    @FormUrlEncoded
    @POST("patient/deleteChild")
    Observable<BaseResponse> deleteChild(@Field("childId") String childId);
}
