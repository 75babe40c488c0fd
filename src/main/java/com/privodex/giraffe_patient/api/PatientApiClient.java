/*
 * Wraps the PatientApi service in a client that turns each server reply into a typed bean or
 * string on an Rx stream. Every public method takes a raw Observable<BaseResponse> from
 * apiService, routes it through applySchedulers so the request is subscribed on the io scheduler
 * and results arrive on the Android main thread, and maps the reply with an anonymous Func1 whose
 * parse method does the work. Parse usually checks isSuccess, reports a failure to the shared
 * ErrorCallback with a label and message, and converts result by a JSON round trip through
 * JsonUtils2. A reported failure does not end the stream: most methods still parse any result that
 * is present, and otherwise emit an empty bean or null.
 */
package com.privodex.giraffe_patient.api;

import android.content.Context;

import rx.Observable;

import com.privodex.giraffe_patient.bean.AsthmaControlScoreBean;
import com.privodex.giraffe_patient.bean.AsthmaDiaryListBean;
import com.privodex.giraffe_patient.bean.BaseResponse;
import com.privodex.giraffe_patient.bean.BucketOrderDetailBean;
import com.privodex.giraffe_patient.bean.CallForServiceDetailBean;
import com.privodex.giraffe_patient.bean.CallForServiceListBean;
import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.privodex.giraffe_patient.bean.OrderForBucketBean;
import com.privodex.giraffe_patient.bean.QuestionnaireBean;
import com.privodex.giraffe_patient.bean.QuestionnaireResultBean;
import com.privodex.giraffe_patient.bean.SearchDoctorBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseListBean;
import com.privodex.giraffe_patient.bean.SpecialDiseaseListBean;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.nathan.common.commonutils.LogUtils;

/**
 * 通过PatientApi获取完数据后，过滤崩溃返回参数
 */

public class PatientApiClient {

    /**
     * Creates the PatientApi implementation through ServiceProvider.getInstance(context) and
     * stores the callback. Both fields are set only here, so every request from one instance
     * reports to the same errorCallback. The parse methods call it without a null check, so it
     * must be non-null whenever a request can fail.
     */
    public PatientApiClient(Context context, ErrorCallback errorCallback) {
        apiService = ServiceProvider.getInstance(context).create(PatientApi.class);
        this.errorCallback = errorCallback;
    }
    /**
     * Source of the raw Observable<BaseResponse> that each public method wraps; one instance is
     * shared by all requests made through this client.
     */
    private PatientApi apiService;

    /**
     * Receives a label and the server's message when a parse step sees a failed response. It is
     * invoked on whichever thread runs that parse step, which depends on where map sits relative
     * to applySchedulers.
     */
    private ErrorCallback errorCallback;
    /**
     * subscribeOn moves the subscription, and with it the request, onto the io scheduler;
     * unsubscribeOn keeps teardown there too; observeOn delivers onNext and onError on the Android
     * main thread. Operators chained after this call run on the main thread. Operators chained
     * inside it, before observeOn, run upstream of that hop.
     */
    protected <T> Observable<T> applySchedulers(Observable<T> apiCall) {
        return apiCall.subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Here map is chained after applySchedulers, so parse, its logging and the errorCallback call
     * all run on the main thread. From getBucketBySpecId onward, map is applied inside
     * applySchedulers instead.
     */
    public Observable<SpecialDiseaseListBean> getSpecialDiseaseList() {
        return applySchedulers(apiService.getSpecialDiseaseList())
                .map(new rx.functions.Func1<BaseResponse, SpecialDiseaseListBean>() {
                    // call only delegates to parse. If the stream emits a null BaseResponse, parse
                    // throws a NullPointerException, and RxJava routes it to the subscriber's
                    // onError. The same holds for every mapper below.
                    @Override
                    public SpecialDiseaseListBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }
                    public SpecialDiseaseListBean parse(BaseResponse baseResponse) {
                        // Logs the response's toString text before any check, so failed replies
                        // are logged as well.
                        LogUtils.logjson(baseResponse.toString());
                        if (!baseResponse.isSuccess()) {
                            // The failure is reported with an empty message rather than
                            // return_msg, and parsing carries on below.
                            errorCallback.onError("getSpecialDiseaseList", "");
                        }
                        if (baseResponse.result != null) {
                            // This method parses result.toString() directly, whereas the others
                            // serialize result with JsonUtils2.toJson first. The outcome therefore
                            // depends on the text that result's toString produces.
                            return JsonUtils2.fromJson(baseResponse.result.toString(), SpecialDiseaseListBean.class);
                        }
                        // An absent result yields an empty bean instead of null, so subscribers
                        // receive an object even after a reported failure.
                        return new SpecialDiseaseListBean();
                    }
                });
    }

    /**
     * This also maps on the main thread, since map follows applySchedulers. No isSuccess check is
     * made, so a failed reply triggers no errorCallback and is still parsed if it carries a
     * result.
     */
    public Observable<SpecDiseaseDoctorBean.SpecDiseaseDoctorBase> getSpecDiseaseDoctor(String specId, String hospitalId) {
        return applySchedulers(apiService.getSpecDiseaseDoctor(specId, hospitalId))
                .map(new rx.functions.Func1<BaseResponse, SpecDiseaseDoctorBean.SpecDiseaseDoctorBase>() {
                    @Override
                    public SpecDiseaseDoctorBean.SpecDiseaseDoctorBase call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public SpecDiseaseDoctorBean.SpecDiseaseDoctorBase parse(BaseResponse baseResponse) {
                        if (baseResponse.result!= null) {
                            // Round trip: result is serialized, read as SpecDiseaseDoctorBean to
                            // take its doctor object, and that doctor is serialized again so it
                            // can be re-read below as a concrete subtype.
                            String doctorJson = JsonUtils2.toJson(JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), SpecDiseaseDoctorBean.class).getDoctor());
                            // The base class is read only for its type field. A doctor with type 1
                            // becomes a SpecDiseaseDoctorFirstBean; type 2, 0 or any other value
                            // becomes a SpecDiseaseDoctorSecondBean. Both are emitted as the base
                            // type.
                            if (JsonUtils2.fromJson(doctorJson, SpecDiseaseDoctorBean.SpecDiseaseDoctorBase.class).getType() == 1) {
                                return JsonUtils2.fromJson(doctorJson, SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean.class);
                            } else {
                                return JsonUtils2.fromJson(doctorJson, SpecDiseaseDoctorBean.SpecDiseaseDoctorSecondBean.class);
                            }
                        }
                        // With no result, the caller receives a bare base instance rather than
                        // either subtype. Code that casts the emitted value must check its class
                        // first.
                        return new SpecDiseaseDoctorBean.SpecDiseaseDoctorBase();
                    }
                });
    }

    /**
     * From here on, map sits inside applySchedulers. Parse therefore runs upstream of the
     * observeOn hop rather than on the main thread, and errorCallback is invoked from that
     * upstream thread.
     */
    public Observable<SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean> getBucketBySpecId(String specId) {
        return applySchedulers(apiService.getBucketBySpecId(specId)
                .map(new rx.functions.Func1<BaseResponse, SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean>() {
                    @Override
                    public SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getBucketBySpecId", "");
                        }
                        if (baseResponse.result!= null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean.class);
                        }
                        // An absent result emits null, which RxJava 1 passes to onNext, so
                        // subscribers must handle it. The error in the check above is reported
                        // with an empty message.
                        return null;
                    }
                }));
    }

    /**
     * Calls the service's getBucketDetail with the doctor id. The error label is this method's own
     * name, not the service method's name.
     */
    public Observable<ChooseExpertServeContentBean.NetBucket> getBucketContent(String doctorId) {
        return applySchedulers(apiService.getBucketDetail(doctorId).map(new rx.functions.Func1<BaseResponse, ChooseExpertServeContentBean.NetBucket>() {
            @Override
            public ChooseExpertServeContentBean.NetBucket call(BaseResponse baseResponse) {
                return parse(baseResponse);
            }

            public ChooseExpertServeContentBean.NetBucket parse(BaseResponse baseResponse) {
                if (!baseResponse.isSuccess()) {
                    // As in getBucketBySpecId, the failure is reported with an empty message
                    // rather than return_msg.
                    errorCallback.onError("getBucketContent", "");
                }
                if (baseResponse.result!= null) {
                    return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), ChooseExpertServeContentBean.NetBucket.class);
                }
                return new ChooseExpertServeContentBean.NetBucket();
            }
        }));
    }

    /**
     * Lists children for a parent id via getChildrenByParentId. From here on, failures pass the
     * server's return_msg to the callback.
     */
    public Observable<ChildListResultBean> getChildList(String parentId) {
        return applySchedulers(apiService.getChildrenByParentId(parentId).map(new rx.functions.Func1<BaseResponse, ChildListResultBean>() {
            @Override
            public ChildListResultBean call(BaseResponse baseResponse) {
                return parse(baseResponse);
            }

            public ChildListResultBean parse(BaseResponse baseResponse) {
                if (!baseResponse.isSuccess()) {
                    errorCallback.onError("getChildList", baseResponse.return_msg);
                }
                if (baseResponse.result!= null) {
                    return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), ChildListResultBean.class);
                }
                // A failed reply with no result still yields an empty ChildListResultBean. An
                // empty bean can therefore follow a reported failure as well as a successful empty
                // reply.
                return new ChildListResultBean();
            }
        }));
    }


    /**
     * bucketId is an int here, while the other two ids are strings. All three are passed to
     * getOrderForBucket unchanged.
     */
    public Observable<OrderForBucketBean> getOrderForBucket(String parentId, String patientId, int bucketId) {
        return applySchedulers(apiService.getOrderForBucket(parentId, patientId, bucketId).map(new rx.functions.Func1<BaseResponse, OrderForBucketBean>() {
            @Override
            public OrderForBucketBean call(BaseResponse baseResponse) {
                return parse(baseResponse);
            }

            public OrderForBucketBean parse(BaseResponse baseResponse) {
                if (!baseResponse.isSuccess()) {
                    errorCallback.onError("getOrderForBucket", baseResponse.return_msg);
                }
                if (baseResponse.result!= null) {
                    return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), OrderForBucketBean.class);
                }
                return new OrderForBucketBean();
            }
        }));
    }

    /**
     * Follows the same pattern as getOrderForBucket: report any failure, then parse result, or
     * fall back to an empty BucketOrderDetailBean when it is absent.
     */
    public Observable<BucketOrderDetailBean> getOrderDetail(String orderId) {
        return applySchedulers(apiService.getOrderDetail(orderId).map(new rx.functions.Func1<BaseResponse, BucketOrderDetailBean>() {
            @Override
            public BucketOrderDetailBean call(BaseResponse baseResponse) {
                return parse(baseResponse);
            }

            public BucketOrderDetailBean parse(BaseResponse baseResponse) {
                if (!baseResponse.isSuccess()) {
                    errorCallback.onError("getOrderDetail", baseResponse.return_msg);
                }
                if (baseResponse.result!= null) {
                    return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), BucketOrderDetailBean.class);
                }
                return new BucketOrderDetailBean();
            }
        }));
    }


    /**
     * The emitted value is return_msg whether or not the request succeeded. isSuccess is not
     * checked and errorCallback is not called, so the subscriber receives the server's message for
     * both outcomes.
     */
    public Observable<String> submitContactCustom(String patientId, String phone, String question) {
        return applySchedulers(apiService.submitContactCustom(patientId, phone, question).map(new rx.functions.Func1<BaseResponse, String>() {
            @Override
            public String call(BaseResponse baseResponse) {
                return parse(baseResponse);
            }


            public String parse(BaseResponse baseResponse) {
                return baseResponse.return_msg;
            }
        }));
    }

    /**
     * num and size are int paging values passed as given. A missing result emits null rather than
     * an empty list bean, unlike getChildList.
     */
    public Observable<CallForServiceListBean.ContactCustomList> getContactCustomList(String patientId, int num, int size) {
        return applySchedulers(apiService.getContactCustomList(patientId, num, size).map(new rx.functions.Func1<BaseResponse, CallForServiceListBean.ContactCustomList>() {
            @Override
            public CallForServiceListBean.ContactCustomList call(BaseResponse baseResponse) {
                return parse(baseResponse);
            }


            public CallForServiceListBean.ContactCustomList parse(BaseResponse baseResponse) {
                if (!baseResponse.isSuccess()) {
                    errorCallback.onError("getContactCustomList", baseResponse.return_msg);
                }
                if (baseResponse.result!= null) {
                    return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), CallForServiceListBean.ContactCustomList.class);
                }
                return null;
            }
        }));
    }

    /**
     * Fetches one contact request by id. A failure is reported, and a missing result then emits
     * null.
     */
    public Observable<CallForServiceDetailBean> getContactCustomDetail(String id) {
        return applySchedulers(apiService.getContactCustomDetail(id).map(new rx.functions.Func1<BaseResponse, CallForServiceDetailBean>() {
            @Override
            public CallForServiceDetailBean call(BaseResponse baseResponse) {
                return parse(baseResponse);
            }


            public CallForServiceDetailBean parse(BaseResponse baseResponse) {
                if (!baseResponse.isSuccess()) {
                    errorCallback.onError("getContactCustomDetail", baseResponse.return_msg);
                }
                if (baseResponse.result!= null) {
                    return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), CallForServiceDetailBean.class);
                }
                return null;
            }
        }));
    }


    /**
     * A single reply can both trigger the failure callback and emit null. For example, a failed
     * reply with no result is reported first and then passed on as null.
     */
    public Observable<AsthmaDiaryListBean> getAsthmaDiaryList(String patientId, int num, int size) {
        return applySchedulers(apiService.getAsthmaDiaryList(patientId, num, size)
                .map(new rx.functions.Func1<BaseResponse, AsthmaDiaryListBean>() {
                    @Override
                    public AsthmaDiaryListBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    // num and size go to the server as given, with no bounds checked here. An
                    // absent result returns null.
                    public AsthmaDiaryListBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getAsthmaDiaryList", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), AsthmaDiaryListBean.class);
                        }
                        return null;
                    }
                }));
    }

    /**
     * All seven values are strings sent as given, including both PEF readings and recordDate. No
     * format or range is checked here.
     */
    public Observable<String> submitAsthmaDiary(String morningPEF, String eveningPEF, String patientId, String symptom,
                                             String medicine, String remark, String recordDate) {
        return applySchedulers(apiService.submitAsthmaDiary(morningPEF, eveningPEF, patientId, symptom, medicine, remark, recordDate)
                .map(new rx.functions.Func1<BaseResponse, String>() {
                    @Override
                    public String call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    // On success, return_msg is emitted. On failure, return_msg goes to the
                    // callback and null is emitted instead, so subscribers see the message only on
                    // success.
                    public String parse(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            return baseResponse.return_msg;
                        }
                        errorCallback.onError("submitAsthmaDiary", baseResponse.return_msg);
                        return null;
                    }
                })
        );
    }

    /**
     * Uses the same success and failure split as submitAsthmaDiary, keyed on the diary id.
     */
    public Observable<String> deleteAsthmaDiary(String id) {
        return applySchedulers(apiService.deleteAsthmaDiary(id)
                .map(new rx.functions.Func1<BaseResponse, String>() {
                    @Override
                    public String call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public String parse(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            return baseResponse.return_msg;
                        }
                        errorCallback.onError("deleteAsthmaDiary", baseResponse.return_msg);
                        return null;
                    }
                })
        );
    }

    /**
     * The current session JSON is attached from HttpApi here, so callers pass only the patient and
     * doctor ids. After a reported failure the result is still checked: it comes back as raw JSON
     * text, or as null when it is absent.
     */
    public Observable<String> createVisit(String patientId, String doctorId) {
        // The error label below is createVisitNew, the service method's name. A callback that
        // switches on labels must match that string, not createVisit.
        return applySchedulers(apiService.createVisitNew(patientId, doctorId, HttpApi.getSessionJson())
                .map(new rx.functions.Func1<BaseResponse, String>() {
                    @Override
                    public String call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public String parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("createVisitNew", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.toJson(baseResponse.result);
                        }
                        return null;
                    }
                })
        );
    }

    /**
     * Fetches the questionnaire ids for a type string. Failures are reported under the service
     * method's name, getQuestionnaireByType, rather than this method's name.
     */
    public Observable<QuestionnaireBean.QuestionnaireIdListBean> getQuestionnaireIdList(String type) {
        return applySchedulers(apiService.getQuestionnaireByType(type)
                .map(new rx.functions.Func1<BaseResponse, QuestionnaireBean.QuestionnaireIdListBean>() {
                    @Override
                    public QuestionnaireBean.QuestionnaireIdListBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public QuestionnaireBean.QuestionnaireIdListBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getQuestionnaireByType", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), QuestionnaireBean.QuestionnaireIdListBean.class);
                        }
                        return null;
                    }
                })
        );
    }

    /**
     * Loads the questions of one questionnaire via getQuestionnaireById. A failure is reported
     * under this method's name, and a missing result emits null.
     */
    public Observable<QuestionnaireBean.QuestionnaireDetailListBean> getQuestionnaireDetailList(final String questionnaireId) {
        return applySchedulers(apiService.getQuestionnaireById(questionnaireId)
                .map(new rx.functions.Func1<BaseResponse, QuestionnaireBean.QuestionnaireDetailListBean>() {
                    @Override
                    public QuestionnaireBean.QuestionnaireDetailListBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public QuestionnaireBean.QuestionnaireDetailListBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getQuestionnaireDetailList", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), QuestionnaireBean.QuestionnaireDetailListBean.class);
                        }
                        return null;
                    }
                })
        );
    }


    public Observable<String> submitQuestionnaire(String questionnaireId, String result, String
            patientId) {
        return applySchedulers(apiService.submitQuestionnaire(questionnaireId, result, patientId)
                .map(new rx.functions.Func1<BaseResponse, String>() {
                    @Override
                    public String call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    // On success, the raw result is emitted as JSON text, not return_msg as in
                    // submitAsthmaDiary. On failure, the callback gets return_msg and null is
                    // emitted.
                    public String parse(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            return JsonUtils2.toJson(baseResponse.result);
                        }
                        errorCallback.onError("submitQuestionnaire", baseResponse.return_msg);
                        return null;
                    }
                })
        );
    }


    /**
     * Lists a patient's past asthma test results as a QuestionnaireListBean. A failed reply is
     * reported and then still parsed if it carries a result.
     */
    public Observable<QuestionnaireResultBean.QuestionnaireListBean> getAsthmaTest(String patientId) {
        return applySchedulers(apiService.getAsthmaTest(patientId)
                .map(new rx.functions.Func1<BaseResponse, QuestionnaireResultBean.QuestionnaireListBean>() {
                    @Override
                    public QuestionnaireResultBean.QuestionnaireListBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public QuestionnaireResultBean.QuestionnaireListBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getAsthmaTest", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), QuestionnaireResultBean.QuestionnaireListBean.class);
                        }
                        return null;
                    }
                })
        );
    }

    /**
     * Returns the detail of one test by id as a QuestionnaireTestDetailBean. A missing result
     * emits null.
     */
    public Observable<QuestionnaireResultBean.QuestionnaireTestDetailBean> getAsthmaTestDetail(String id) {
        return applySchedulers(apiService.getAsthmaTestDetail(id)
                .map(new rx.functions.Func1<BaseResponse, QuestionnaireResultBean.QuestionnaireTestDetailBean>() {
                    @Override
                    public QuestionnaireResultBean.QuestionnaireTestDetailBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public QuestionnaireResultBean.QuestionnaireTestDetailBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getAsthmaTestDetail", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(
                                    baseResponse.result),
                                    QuestionnaireResultBean.QuestionnaireTestDetailBean.class);
                        }
                        return null;
                    }
                })
        );
    }

    /**
     * Uses the same QuestionnaireListBean type as getAsthmaTest but calls getAsthmaControl, and
     * that service method's name is also the error label.
     */
    public Observable<QuestionnaireResultBean.QuestionnaireListBean> getAsthmaControlList(String patientId) {
        return applySchedulers(apiService.getAsthmaControl(patientId)
                .map(new rx.functions.Func1<BaseResponse, QuestionnaireResultBean.QuestionnaireListBean>() {
                    @Override
                    public QuestionnaireResultBean.QuestionnaireListBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public QuestionnaireResultBean.QuestionnaireListBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getAsthmaControl", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), QuestionnaireResultBean.QuestionnaireListBean.class);
                        }
                        return null;
                    }
                })
        );
    }


    /**
     * Loads a per-patient disease list and is separate from getSpecialDiseaseList above. It takes
     * a patient id, reports return_msg rather than an empty message, maps before the main-thread
     * hop, and emits null rather than an empty bean.
     */
    public Observable<SpecDiseaseListBean> getSpecDiseaseList(String patientId) {
        return applySchedulers(apiService.getSpecDiseaseList(patientId)
                .map(new rx.functions.Func1<BaseResponse, SpecDiseaseListBean>() {
                    @Override
                    public SpecDiseaseListBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public SpecDiseaseListBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getSpecDiseaseList", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), SpecDiseaseListBean.class);
                        }
                        return null;
                    }
                })
        );
    }

    /**
     * Returns a patient's score as an AsthmaControlScoreBean. A reply without a result emits null,
     * even when it succeeded.
     */
    public Observable<AsthmaControlScoreBean> getAsthmaControlScore(String patientId) {
        return applySchedulers(apiService.getAsthmaControlScore(patientId)
                .map(new rx.functions.Func1<BaseResponse, AsthmaControlScoreBean>() {
                    @Override
                    public AsthmaControlScoreBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public AsthmaControlScoreBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getAsthmaControlScore", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), AsthmaControlScoreBean.class);
                        }
                        return null;
                    }
                })
        );
    }


    /**
     * All three arguments are forwarded to getAllDoctors unchanged. An absent result returns null.
     */
    public Observable<SearchDoctorBean.DoctorListBean> getAllDoctor(String num,
                                                                 String size, String name) {
        // num and size are strings here, unlike the int paging arguments of getContactCustomList
        // and getAsthmaDiaryList.
        return applySchedulers(apiService.getAllDoctors(num, size, name)
                .map(new rx.functions.Func1<BaseResponse, SearchDoctorBean.DoctorListBean>() {
                    @Override
                    public SearchDoctorBean.DoctorListBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public SearchDoctorBean.DoctorListBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getAllDoctor", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), SearchDoctorBean.DoctorListBean.class);
                        }
                        return null;
                    }
                })
        );
    }

    public Observable<String> editChildBaseInfo(String childId, String name, String birthday, String sex,
                                             String idcard, String motherName, String hospital,
                                             String doctor,String num) {
        // All nine values are sent in the order given, with num last. The reply is mapped to a
        // string rather than a bean.
        return applySchedulers(apiService.editChildBaseInfo(childId, name, birthday, sex,
                idcard, motherName, hospital, doctor,num)
                .map(new rx.functions.Func1<BaseResponse, String>() {
                    @Override
                    public String call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    // The status check comes before isSuccess. A 10041 reply therefore reaches the
                    // subscriber as the string "10041" with no errorCallback call, and callers can
                    // detect it by comparing the emitted string. Any other status follows the
                    // usual report-then-parse path.
                    public String parse(BaseResponse baseResponse) {
                        // 状态码10041原样返回给调用方
                        if(baseResponse.status== 10041){
                            return "10041";
                        }else {
                            if (!baseResponse.isSuccess()) {
                                errorCallback.onError("editChildBaseInfo", baseResponse.return_msg);
                            }
                            if (baseResponse.result != null) {
                                // Any other reply with a result emits that result as JSON text,
                                // whether it failed or not. Without a result, null is emitted.
                                return JsonUtils2.toJson(baseResponse.result);
                            }
                            return null;
                        }
                    }
                })
        );
    }

    /**
     * childId is passed straight to deleteChild. Unlike createVisit, this method adds no
     * session of its own.
     */
    public Observable<String> deleteChildInfo(String childId) {
        return applySchedulers(apiService.deleteChild(childId)
                .map(new rx.functions.Func1<BaseResponse, String>() {
                    @Override
                    public String call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    // A failure is reported and null is emitted. A success emits a fixed
                    // confirmation text and ignores any result or return_msg from the server.
                    public String parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("deleteChildInfo", baseResponse.return_msg);
                            return null;
                        }
                        return "删除成功！";
                    }
                })
        );
    }

    /**
     * Both ids are passed to getChildInfoById in this order. A failure is reported, and a missing
     * result emits null.
     */
    public Observable<GetChildInfoResultBean> getChildInfo(String childId,String parentId) {
        return applySchedulers(apiService.getChildInfoById(childId,parentId)
                .map(new rx.functions.Func1<BaseResponse, GetChildInfoResultBean>() {
                    @Override
                    public GetChildInfoResultBean call(BaseResponse baseResponse) {
                        return parse(baseResponse);
                    }

                    public GetChildInfoResultBean parse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            errorCallback.onError("getChildInfo", baseResponse.return_msg);
                        }
                        if (baseResponse.result != null) {
                            return JsonUtils2.fromJson(JsonUtils2.toJson(baseResponse.result), GetChildInfoResultBean.class);
                        }
                        return null;
                    }
                })
        );
    }

    /**
     * result is passed through as given, alongside the two ids. A success emits a fixed
     * confirmation string; a failure emits null after reporting return_msg.
     */
    public Observable<String> submitBucketQuestionnaire(String patientId, String result, String bucketId) {
        return applySchedulers(apiService.submitBucketQuestionnaire(patientId, result, bucketId)
        .map(new rx.functions.Func1<BaseResponse, String>() {
            @Override
            public String call(BaseResponse baseResponse) {
                return parse(baseResponse);
            }

            public String parse(BaseResponse baseResponse) {
                if (!baseResponse.isSuccess()) {
                    errorCallback.onError("submitBucketQuestionnaire", baseResponse.return_msg);
                    return null;
                }
                return "提交成功！";
            }
        }));
    }

    /**
     * methodName is a label chosen in each parse method. It is usually the public method's name,
     * but sometimes the PatientApi method's name (createVisitNew, getQuestionnaireByType,
     * getAsthmaControl). msg is return_msg, except in getSpecialDiseaseList, getBucketBySpecId and
     * getBucketContent, where it is an empty string. Calls arrive on the main thread for the first
     * two methods and on the upstream thread for the rest.
     */
    public interface ErrorCallback {
        void onError(String methodName, String msg);
    }
}
