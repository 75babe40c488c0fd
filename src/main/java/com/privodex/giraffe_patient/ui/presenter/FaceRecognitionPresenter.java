/*
 * Registers a parent's face in a chain of requests driven by the handlers set in onStart. A
 * cropped camera photo is saved to the cache and sent to face detect. If detect returns errorcode
 * "0", the same file goes to biodetect, and if that also returns "0" it is uploaded under the
 * parent's id with role "2". A status 200 upload leads to parentRegisterFinish, and a 200 there
 * opens password login. The static filepath and the imagePath field carry the saved photo through
 * every step, and the upload handler deletes it.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.util.Base64;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.bean.BiodetectBean;
import com.privodex.giraffe_patient.bean.DetectBean;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.contract.FaceRecognitionContract;
import com.privodex.giraffe_patient.utils.FileUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.privodex.giraffe_patient.utils.SignatureUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：    拍照
 */

public class FaceRecognitionPresenter extends FaceRecognitionContract.Presenter {

    /**
     * 人脸注册接口
     */
    public static final String DETECT_URL = System.getProperty("giraffe.server", "http://xface-stg.pingan.com.cn:130/") + "bioauth/api01/face/detect";
    /**
     * Each URL is built once at class load; the base is the giraffe.server system property if set,
     * so with it set the staging and _S variants are equal, and only the _S variants are used
     * below.
     */
    public static final String DETECT_URL_S = System.getProperty("giraffe.server", "http://xface.pingan.com.cn/") + "bioauth/api01/face/detect";
    /**
     * 生物认证接口
     */
    public static final String BIODETECT_URL = System.getProperty("giraffe.server", "http://xface-stg.pingan.com.cn:130/") + "bioauth/api11/biodetect";
    public static final String BIODETECT_URL_S = System.getProperty("giraffe.server", "http://xface.pingan.com.cn/") + "bioauth/api11/biodetect";

    /**
     * Request code sent with the crop intent.
     */
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Static, so every instance shares it; read by both faceRegistered and buttonbiodetect.
     */
    private static String filepath;
    /**
     * Read again by the biodetect and uploadFacePic handlers, so a new photo saved before the
     * chain ends replaces the file they use.
     */
    private String imagePath;

    @Override
    public void onStart() {
        super.onStart();
        // Errorcode "0" moves on to biodetect with the same saved file; any other code, or an
        // unparsable reply, hides the dialog, shows the error and hides the take-photo control.
        mRxManage.on("detectFace", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("detectFace" + s);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    String errorcode = jsonObject.getString("errorcode");
                    if (errorcode.equals("0")) {
                        LogUtils.logi("detectFace", "DETECT_SUCCESS");
//                            拍照成功
                        buttonbiodetect();
                    } else {
                        mView.hideDialog();
                        mView.showError("人脸注册失败，请重试");
                        mView.hideTakePhoto();
                        ToastUtil.showShort("人脸注册失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.hideDialog();
                    mView.showError("人脸注册失败，请重试");
                    mView.hideTakePhoto();
                }
            }
        });
        mRxManage.on("biodetect", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("biodetect" + s);
                try {
                    // The catch takes any exception, including a reply without errorcode, and
                    // resets the view the same way as a failed code.
                    BiodetectBean biodetectBean = new Gson().fromJson(s, BiodetectBean.class);

                    if (biodetectBean.getErrorcode().equals("0")) {
//                            拍照成功之后通过生物认证并注册图片
                        File file = new File(imagePath);
                        // Uploads the saved file for the parentId in parent_sp ("" if none) with
                        // role "2".
                        mModel.uploadFacePic((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""), "2", file);
                    } else {
                        mView.showError("人脸注册失败，请重试");
                        mView.hideTakePhoto();
                        ToastUtil.showShort("人脸注册失败，请重试");
                        mView.hideDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.hideDialog();
                    mView.showError("人脸注册失败，请重试");
                    mView.hideTakePhoto();
                }
            }
        });
        //        人脸注册
        mRxManage.on("uploadFacePic", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("uploadFacePic" + s);
                // The saved photo is deleted when the upload reply arrives, whatever its status.
                if (imagePath != null) {
                    new File(imagePath).delete();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    // Status 200 finishes registration for the same parentId; other statuses let
                    // the user take a new photo.
                    if ("200".equals(status)) {
                        mView.hideDialog();
                        ToastUtil.showShort("人脸注册成功");
                        parentRegisterFinish((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));
                    } else {
                        ToastUtil.showShort("人脸注册失败，请重试");
                        mView.showError("人脸注册失败，请重试");
                        mView.hideTakePhoto();
                        mView.hideDialog();
                    }
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                    mView.hideDialog();
                    mView.showError("人脸注册失败，请重试");
                    mView.hideTakePhoto();
                }
            }
        });
//        完成家长注册
        mRxManage.on("parentRegisterFinish", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("parentRegisterFinish" + s);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    // Only status 200 acts, by opening password login and closing this screen;
                    // other statuses and parse errors show nothing.
                    if ("200".equals(status)) {
                        ToastUtil.showShort("注册完成，请使用密码登录");
                        mActivity.startActivity(new Intent(mActivity, PwdLoginActivity.class));
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setImageToView(Intent data) {
        // Return-data is set on the crop intent, so the bitmap arrives under the "data" extra;
        // null extras do nothing.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            uploadPic(photo);
        }
    }

    @Override
    public void startPhotoZoom(Uri uri) {
        // A null uri is only logged; the crop intent is still launched.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        // The crop request asks for a 1:1 aspect ratio, a 150x150 output and the bitmap returned
        // inline.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        mActivity.startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * 完成家长注册
     *
     * @param id 家长id
     */
    @Override
    public void parentRegisterFinish(String id) {
        // Forwards to the model; the reply is handled by the parentRegisterFinish handler.
        mModel.parentRegisterFinish(id);
    }

    /**
     * Saves under the cache dir with the current time in milliseconds as the name; a null path
     * stops the chain before any request.
     */
    public void uploadPic(Bitmap bitmap) {
        // 保存图片
        String imagePathTemp = FileUtils.saveBitmap(bitmap, mContext
                .getCacheDir().getAbsolutePath(), String
                .valueOf(System.currentTimeMillis()));
        imagePath = imagePathTemp;
        if (imagePath != null) {
            filepath = imagePath;
            faceRegistered();
        }
    }

    /*人脸注册方法*/
    private void faceRegistered() {
        // Builds the detect request for the single saved image; exceptions are only printed, and
        // no view method is called.
        try {
            String encodeImage = Base64.encodeToString(FileUtils.readFileBytes(filepath), Base64.DEFAULT);
            DetectBean detectBean = new DetectBean();
            detectBean.setApp_id("YOUR_XFACE_APP_ID");
            DetectBean.TerminalBean terminalBean = new DetectBean.TerminalBean();
            terminalBean.setSdk("o236");
            terminalBean.setType("Android");
            terminalBean.setSystem("Android");
            terminalBean.setUser_agent("Android");
            detectBean.setTerminal(terminalBean);
            // Detect is sent with an empty person id, unlike the compare request, which uses
            // parentId.
            detectBean.setPerson_id("");

            // The image fields are fixed at category 1, mark 0 and png, with every landmark and
            // quality value 0; only data varies.
            DetectBean.ImageBean imageBean = new DetectBean.ImageBean();
            imageBean.setCategory(1);
            imageBean.setMark(0);
            imageBean.setContent_type("png");
            DetectBean.ImageBean.LandmarkTerminalBean landmark_terminal = new DetectBean.ImageBean.LandmarkTerminalBean();
            DetectBean.ImageBean.LandmarkTerminalBean.EyeLeftBean eyeleft = new DetectBean.ImageBean.LandmarkTerminalBean.EyeLeftBean();
            eyeleft.setX(0);
            eyeleft.setY(0);
            landmark_terminal.setEye_left(eyeleft);

            DetectBean.ImageBean.LandmarkTerminalBean.EyeRightBean eye_right = new DetectBean.ImageBean.LandmarkTerminalBean.EyeRightBean();

            eye_right.setX(0);
            eye_right.setY(0);
            landmark_terminal.setEye_right(eye_right);
            DetectBean.ImageBean.LandmarkTerminalBean.FaceRectTopLeftBean face_rect_top_left = new DetectBean.ImageBean.LandmarkTerminalBean.FaceRectTopLeftBean();


            face_rect_top_left.setX(0);
            face_rect_top_left.setY(0);
            landmark_terminal.setFace_rect_top_left(face_rect_top_left);
            DetectBean.ImageBean.LandmarkTerminalBean.MouthCenterBean mouth_center = new DetectBean.ImageBean.LandmarkTerminalBean.MouthCenterBean();

            mouth_center.setX(0);
            mouth_center.setY(0);
            landmark_terminal.setMouth_center(mouth_center);
            landmark_terminal.setFace_rect_height(0);
            landmark_terminal.setFace_rect_width(0);
            imageBean.setLandmark_terminal(landmark_terminal);

            DetectBean.ImageBean.QualityTerminalBean quality_terminal = new DetectBean.ImageBean.QualityTerminalBean();


            quality_terminal.setBlur_gaussian(0);
            quality_terminal.setBlur_motion(0);
            quality_terminal.setBrightness(0);
            quality_terminal.setDeflection_h(0);
            quality_terminal.setDeflection_v(0);
            imageBean.setQuality_terminal(quality_terminal);
            // Base64 text, with the line breaks from Base64.DEFAULT, is turned into UTF-8 bytes
            // and then passed through toHexString.
            byte[] bytes = encodeImage.getBytes("UTF-8");
            String data = SignatureUtils.toHexString(bytes);
            imageBean.setData(data);

            detectBean.setImage(imageBean);
            String json = new Gson().toJson(detectBean);
            // The reply arrives as the detectFace event.
            mModel.detect(DETECT_URL_S, json);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*生物认证接口*/
    private void buttonbiodetect() {
        // Builds the biodetect body with org.json instead of a bean, using the same Base64 and
        // toHexString encoding of the saved file.
        try {
            String encodeImage = Base64.encodeToString(FileUtils.readFileBytes(filepath), Base64.DEFAULT);
            JSONObject jsonObject = new JSONObject();
            JSONObject terminalJObj = new JSONObject();
            JSONObject imageJObj = new JSONObject();

            terminalJObj.put("sdk", "o236");
            terminalJObj.put("type", "Android");
            terminalJObj.put("system", "Android");
            // The user_agent here is "Mozilla/5.0", while the detect request sends "Android".
            terminalJObj.put("user_agent", "Mozilla/5.0");

            imageJObj.put("content_type", "png");
            byte[] bytes = encodeImage.getBytes("UTF-8");
            String data = SignatureUtils.toHexString(bytes);
            imageJObj.put("data", data);

            jsonObject.put("image", imageJObj);
            jsonObject.put("terminal", terminalJObj);
            jsonObject.put("person_id", "12345678901");
            jsonObject.put("app_id", "YOUR_BIODETECT_APP_ID");


            // The reply arrives as the biodetect event; exceptions while building the body are
            // only printed.
            mModel.biodetect(BIODETECT_URL_S, jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
