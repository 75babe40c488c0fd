package com.privodex.giraffe_patient.api;

import net.ApiCall;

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

    @FormUrlEncoded
    @POST("patient/getChildRenByParentId")
    ApiCall<BaseResponse> getChildrenByParentId(@Field("parentId") String parentId);

    // 根据条件查询问卷
    @FormUrlEncoded
    @POST("patient/getQuestionnaireByType")
    ApiCall<BaseResponse> getQuestionnaireByType(@Field("type") String type);

    // 按疾病查医生
    @FormUrlEncoded
    @POST("patient/getSpecDisaeseDoctor")
    ApiCall<BaseResponse> getSpecDiseaseDoctor(@Field("specId") String specId,
                                               @Field("hospitalId") String hospitalId);

    @FormUrlEncoded
    @POST("patient/editChildBaseInfo")
    ApiCall<BaseResponse> editChildBaseInfo(@Field("childId") String childId, @Field("name") String childName,
                                            @Field("birthday") String birthday, @Field("sex") String sex, @Field("idcard") String idcard,
                                            @Field("motherName") String mumName, @Field("hospital") String hospitalName, @Field("doctor") String
                                                    doctor,@Field("num") String num);

    //复诊接口
    @FormUrlEncoded
    @POST("patient/createVisitNew")
    ApiCall<BaseResponse> createVisitNew(@Field("patientId") String patientId, @Field("doctorId") String
            doctorId, @Header("session") String session);

    @FormUrlEncoded
    @POST("patient/getQuestionnaireById")
    ApiCall<BaseResponse> getQuestionnaireById(@Field("questionnaireId") String questionnaireId);
    /**
     * The whole questionnaire answer goes out in the single result field.
     */
    @FormUrlEncoded
    @POST("patient/submitQuestionnaire")
    ApiCall<BaseResponse> submitQuestionnaire(@Field("questionnaireId") String questionnaireId, @Field("result") String
            result, @Field("patientId") String patientId);

    // 查询所有专科
    @GET("patient/getSpecialDiseaseList")
    ApiCall<BaseResponse> getSpecialDiseaseList();

    @FormUrlEncoded
    @POST("patient/getBucketBySpecId")
    ApiCall<BaseResponse> getBucketBySpecId(@Field("specId") String specId);

    /**
     * This looks up a bucket by doctorId, not by a bucket id.
     */
    @FormUrlEncoded
    @POST("patient/getBucketDetail")
    ApiCall<BaseResponse> getBucketDetail(@Field("doctorId") String doctorId);

    /**
     * Paging values are Strings here but ints in the list calls below. Form encoding sends the
     * same decimal text either way, so 1 and "1" are identical on the wire.
     */
    @FormUrlEncoded
    @POST("patient/getAllDoctor")
    ApiCall<BaseResponse> getAllDoctors(@Field("num") String pageNumber, @Field("size") String pageSize,
                                        @Field("name") String searchName);
    /**
     * bucketId is an int here but a String in submitBucketQuestionnaire. Both encode as plain
     * digits.
     */
    @FormUrlEncoded
    @POST("pay/getOrderForBucket")
    ApiCall<BaseResponse> getOrderForBucket(@Field("parentId") String parentId,
                                            @Field("patientId") String patientId,
                                            @Field("bucketId") int bucketId);

    @FormUrlEncoded
    @POST("patient/contactCustom")
    ApiCall<BaseResponse> submitContactCustom(@Field("patientId") String patientId, @Field("phone") String
            phone, @Field("question") String question);

    /**
     * The Java parameter is named parentId, but the server receives it as patientId.
     */
    @FormUrlEncoded
    @POST("patient/getContactCustomList")
    ApiCall<BaseResponse> getContactCustomList(@Field("patientId") String parentId,
                                               @Field("num") int num,
                                               @Field("size") int size);

    @FormUrlEncoded
    @POST("patient/getContactCustomDetail")
    ApiCall<BaseResponse> getContactCustomDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("patient/submitBucketQuestionnaire")
    ApiCall<BaseResponse> submitBucketQuestionnaire(@Field("patientId") String patientId,
                                                    @Field("result") String result,
                                                    @Field("bucketId") String bucketId);

    @FormUrlEncoded
    @POST("pay/getOrderDetail")
    ApiCall<BaseResponse> getOrderDetail(@Field("orderId") String orderId);

    /**
     * Fields are matched by name, so reordering these parameters changes callers but not the
     * request.
     */
    @FormUrlEncoded
    @POST("patient/submitAsthmaDiary")
    ApiCall<BaseResponse> submitAsthmaDiary(@Field("morningPEF") String morningPEF,
                                            @Field("eveningPEF") String eveningPEF,
                                            @Field("patientId") String patientId,
                                            @Field("symptom") String symptom,
                                            @Field("medicine") String medicine,
                                            @Field("remark") String remark,
                                            @Field("recordDate") String recordDate);

    /**
     * As in getContactCustomList, the value passed as parentId is sent as patientId.
     */
    @FormUrlEncoded
    @POST("patient/getAsthmaDiaryList")
    ApiCall<BaseResponse> getAsthmaDiaryList(@Field("patientId") String parentId,
                                               @Field("num") int num,
                                               @Field("size") int size);

    @FormUrlEncoded
    @POST("patient/deleteAsthmaDiary")
    ApiCall<BaseResponse> deleteAsthmaDiary(@Field("id") String id);

    /**
     * Both ids are required, the child's and the parent's.
     */
    @FormUrlEncoded
    @POST("patient/getChildInfoById")
    ApiCall<BaseResponse> getChildInfoById(@Field("childId") String childId, @Field("parentId") String parentId);
    @FormUrlEncoded
    @POST("patient/getAsthmaTest")
    ApiCall<BaseResponse> getAsthmaTest(@Field("patientId") String patientId);
    @FormUrlEncoded
    @POST("patient/getAsthmaTestDetail")
    ApiCall<BaseResponse> getAsthmaTestDetail(@Field("id") String id);
    @FormUrlEncoded
    @POST("patient/getAsthmaControl")
    ApiCall<BaseResponse> getAsthmaControl(@Field("patientId") String patientId);
    @FormUrlEncoded
    @POST("patient/getSpecDiseaseList")
    ApiCall<BaseResponse> getSpecDiseaseList(@Field("patientId") String patientId);
    @FormUrlEncoded
    @POST("patient/getAsthmaControlScore")
    ApiCall<BaseResponse> getAsthmaControlScore(@Field("patientId") String patientId);
    @FormUrlEncoded
    @POST("patient/deleteChild")
    ApiCall<BaseResponse> deleteChild(@Field("childId") String childId);
}
