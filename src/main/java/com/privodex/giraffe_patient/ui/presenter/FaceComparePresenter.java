/*
 * Runs face login for a parent. It fetches the stored reference face, asks the view to open the
 * camera, and crops the shot to a 150x150 square through setImageToView. It then saves the crop to
 * the cache and posts both images to a face compare service. Replies come back as event strings to
 * the handlers registered in onStart, which chain the next request. A match loads the parent's
 * children, and a single child leads to createSession and then MainActivity. The parentId in
 * parent_sp serves as the compare person id and the children lookup key, and retryCount picks the
 * error offered after a mismatch.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.util.Base64;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.FaceCompareBean;
import com.privodex.giraffe_patient.bean.FaceCompareResBean;
import com.privodex.giraffe_patient.bean.LoginResultBean;
import com.privodex.giraffe_patient.ui.contract.FaceCompareContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.utils.FileUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.privodex.giraffe_patient.utils.SignatureUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.SPUtils;
import com.nathan.common.commonutils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：    人脸比对login
 */
public class FaceComparePresenter extends FaceCompareContract.Presenter {

    /**
     * Static, so every instance of this presenter shares it; it holds the saved crop path from
     * uploadPic until faceCompare reads and deletes it.
     */
    private static String filepath;//比对图片
    /**
     * Path delivered by the getFacePic event; the file is deleted as soon as the camera is
     * requested.
     */
    private String path2;//获取到的图片
    /**
     * Last saved crop path; null when FileUtils.saveBitmap returns null.
     */
    private String imagePath;
    private QMUITipDialog tipDialog;
    private String TAG = "FaceComparePreImpl";
    private static Uri tempUri;
    /**
     * Request code sent with the crop intent, so the crop result reaches mActivity under this
     * code.
     */
    private static final int CROP_SMALL_PICTURE = 2;
    private String id;
    private Activity activity;
    /**
     * Failed comparisons so far for this presenter; it decides which error code the view gets.
     */
    private int retryCount = 0; //登录重试次数
    @Override
    public void onStart() {
        // super.onStart() runs before the handlers below are registered with mRxManage.
        super.onStart();
        // The payload is a file path; the camera is opened and that file removed.
        mRxManage.on("getFacePic", new Action1<String>() {
            @Override
            public void call(String s) {//获取到图片之后打开相机拍照进行比对
                path2 = s;
                Log.d(TAG, "GET_FACE path2=" + path2);
                mView.openCamera();
                // The compare request reads the reference image from the SPUtils key getFacePic,
                // not from this file, so deleting it here does not affect faceCompare.
                new File(path2).delete();
            }
        });
//人脸比对结果
        mRxManage.on("faceCompare", new Action1<String>() {
            @Override
            public void call(String s) {
                // Errorcode "0" counts as a match; any other value is a failed attempt.
                FaceCompareResBean faceCompareResBean = new Gson().fromJson(s, FaceCompareResBean.class);
                if (faceCompareResBean.getErrorcode().equals("0")) {
                    // On a match, children are requested for the parentId in parent_sp, or "" if
                    // none is stored; the dialog stays up until that reply.
                    LogUtils.logi(TAG + "验证成功");
                    //获取到该父亲下的孩子
                    getChildRenByParentId((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));
                } else {
                    JSONObject params = new JSONObject();
                    try {
                        params.put("成功", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The dialog is hidden before the error so the retry or password choice is
                    // visible.
                    mView.hideDialog();
                    // Example: retryCount 0 and 1 give code "1" (retry), and 2 or more give code
                    // "2" (password login); it is increased after the check, so the third failure
                    // is the first to offer the password.
                    if (retryCount < 2) {
                        mView.showError("1", "人脸识别失败，点击重试");
                    } else {
                        mView.showError("2", "使用密码登录");
                    }
                    retryCount++;
                }
            }
        });
//获取孩子（根据父亲id）
        mRxManage.on("getChildrenByParentId", new Action1<String>() {
            @Override
            public void call(String s) {
                //隐藏掉dialog
                mView.hideDialog();
                LogUtils.logi("getChildrenByParentId" + s);
                JSONObject jsonObject;
                try {
                    // The reply must hold status and return_msg; a missing key throws
                    // JSONException, which is only printed, with the dialog already hidden.
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String return_msg = jsonObject.getString("return_msg");
                    // Status 200 carries result as JSON text; the parent fields overwrite the
                    // previous values in parent_sp.
                    if ("200".equals(status)) {
                        String result = jsonObject.getString("result");
                        LoginResultBean loginResultBean = new Gson().fromJson(result, LoginResultBean.class);
                        LoginResultBean.ParentBean parent = loginResultBean.getParent();
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentId", parent.getId());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentName", parent.getName());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentSex", parent.getSex());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentBirthday", parent.getBirthday());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhone", parent.getPhone());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhoto", parent.getPhoto());
                        List<LoginResultBean.ChildBean> children = loginResultBean.getChildren();
                        // The test reduces to exactly one child; null, empty or several children
                        // store nothing in child_sp and start no session.
                        if ((children != null && children.size() != 0) && children.size() == 1) {
                            LoginResultBean.ChildBean childBean = children.get(0);
                            // User id is the child's id; the UniqueID from common_sp is passed as
                            // both tablet code and push tag, and role is "2".
                            mModel.createSession(childBean.getId(), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""),
                                    (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), "2");
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childId", childBean.getId());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childName", childBean.getName());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childSex", childBean.getSex());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday", childBean.getBirthday());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto", childBean.getPhoto());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childRelation", childBean.getRelation());

                        }
                    } else if ("10026".equals(status)) {
                        ToastUtil.showLong(return_msg);
                    } else if ("10024".equals(status)) {
                        ToastUtil.showLong(return_msg);
                    }

                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //创建会话成功
        mRxManage.on("createSession0x0005", new Action1<String>() {
            @Override
            public void call(String json) {
                JSONObject jsonObject;
                try {
                    // Session reply: 200 closes this screen and opens MainActivity; 10007 and
                    // 10008 show return_msg, and others are ignored.
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    String return_msg = jsonObject.getString("return_msg");
                    if ("200".equals(status)) {
                        // finish() only schedules the close, so mActivity can still start
                        // MainActivity on the next line.
                        mActivity.finish();
                        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                    } else if ("10007".equals(status)) {
                        ToastUtil.showLong(return_msg);
                    } else if ("10008".equals(status)) {
                        ToastUtil.showLong(return_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setImageToView(Intent data) {
        // The crop intent sets return-data, so the cropped bitmap comes back inline under the
        // "data" extra; null extras are ignored with no feedback.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            uploadPic(photo);
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    @Override
    public void startPhotoZoom(Uri uri) {
        // A null uri is only logged; the crop intent is still built and launched with it.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        tempUri = uri;
        // The crop request asks for a 1:1 aspect ratio, a 150x150 output and the bitmap returned
        // in the result intent.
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
     * 获取用于比对的人脸图片
     */
    @Override
    public void getFace(String id, String role) {
        // The id is remembered, and the model fetches the reference face for this id and role; the
        // reply arrives as the getFacePic event.
        this.id = id;
        mModel.getFacePic(id, role);
    }

    /**
     * The name is the current time in milliseconds under the cache dir; a null path from
     * saveBitmap skips the comparison without telling the view.
     */
    @Override
    public void uploadPic(Bitmap bitmap) {
        // 保存图片
        String imagePathTemp = FileUtils.saveBitmap(bitmap, mContext
                .getCacheDir().getAbsolutePath(), String
                .valueOf(System.currentTimeMillis()));
        Log.e(TAG, "uploadPic imagePath=" + imagePathTemp);
        imagePath = imagePathTemp;
        if (imagePath != null) {
            filepath = imagePath;
            faceCompare();
        }
    }

    /**
     * 根据父亲id获取父亲下的孩子
     * @param id
     */
    @Override
    public void getChildRenByParentId(String id) {
        LogUtils.logi("getChildRenByParentId");
        // Forwards to the model; the reply is handled by the getChildrenByParentId handler.
        mModel.getChildRenByParentId(id);
    }

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        // Forwards the arguments unchanged to the model.
        mModel.createSession(userId,tabletCode,jpushTag,role);
    }



    //人脸比对请求
    private void faceCompare() {
        // Builds the compare request: image1 is the new crop, and image2 is the reference text
        // stored under the SPUtils key getFacePic.
        try {
            // Base64.DEFAULT wraps lines and adds a trailing newline; for example, a 3-byte file
            // gives 4 Base64 characters plus "\n", which is 5 UTF-8 bytes before toHexString.
            String encodeImage = Base64.encodeToString(FileUtils.readFileBytes(filepath), Base64.DEFAULT);
            String getFacePic = SPUtils.getSharedStringData(mContext, "getFacePic");
            FaceCompareBean fcb = new FaceCompareBean();
            fcb.setApp_id("YOUR_XFACE_APP_ID");
            FaceCompareBean.TerminalBean terminalBean = new FaceCompareBean.TerminalBean();
            terminalBean.setSdk("o236");
            terminalBean.setType("Android");
            terminalBean.setSystem("Android");
            terminalBean.setUser_agent("Android");
            fcb.setTerminal(terminalBean);
            // The person id is the parentId from parent_sp, or "" when none is stored.
            fcb.setPerson_id((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));

            // Both image entries get the same fixed fields (category 1, mark 0, png, and every
            // landmark and quality value 0); only their data differs.
            FaceCompareBean.Image1Bean image1Bean = new FaceCompareBean.Image1Bean();
            image1Bean.setCategory(1);
            image1Bean.setMark(0);
            image1Bean.setContent_type("png");
            FaceCompareBean.Image1Bean.LandmarkTerminalBean landmark_terminal = new FaceCompareBean.Image1Bean.LandmarkTerminalBean();
            FaceCompareBean.Image1Bean.LandmarkTerminalBean.EyeLeftBean eyeleft = new FaceCompareBean.Image1Bean.LandmarkTerminalBean.EyeLeftBean();
            eyeleft.setX(0);
            eyeleft.setY(0);
            landmark_terminal.setEye_left(eyeleft);

            FaceCompareBean.Image1Bean.LandmarkTerminalBean.EyeRightBean eye_right = new FaceCompareBean.Image1Bean.LandmarkTerminalBean.EyeRightBean();

            eye_right.setX(0);
            eye_right.setY(0);
            landmark_terminal.setEye_right(eye_right);
            FaceCompareBean.Image1Bean.LandmarkTerminalBean.FaceRectTopLeftBean face_rect_top_left = new FaceCompareBean.Image1Bean.LandmarkTerminalBean.FaceRectTopLeftBean();


            face_rect_top_left.setX(0);
            face_rect_top_left.setY(0);
            landmark_terminal.setFace_rect_top_left(face_rect_top_left);
            FaceCompareBean.Image1Bean.LandmarkTerminalBean.MouthCenterBean mouth_center = new FaceCompareBean.Image1Bean.LandmarkTerminalBean.MouthCenterBean();

            mouth_center.setX(0);
            mouth_center.setY(0);
            landmark_terminal.setMouth_center(mouth_center);
            landmark_terminal.setFace_rect_height(0);
            landmark_terminal.setFace_rect_width(0);
            image1Bean.setLandmark_terminal(landmark_terminal);

            FaceCompareBean.Image1Bean.QualityTerminalBean quality_terminal = new FaceCompareBean.Image1Bean.QualityTerminalBean();


            quality_terminal.setBlur_gaussian(0);
            quality_terminal.setBlur_motion(0);
            quality_terminal.setBrightness(0);
            quality_terminal.setDeflection_h(0);
            quality_terminal.setDeflection_v(0);
            image1Bean.setQuality_terminal(quality_terminal);

            // image2 mirrors image1 using the X-suffixed nested types.
            FaceCompareBean.Image2Bean image2Bean = new FaceCompareBean.Image2Bean();
            image2Bean.setCategory(1);
            image2Bean.setMark(0);
            image2Bean.setContent_type("png");
            FaceCompareBean.Image2Bean.LandmarkTerminalBeanX landmark_terminalx = new FaceCompareBean.Image2Bean.LandmarkTerminalBeanX();
            FaceCompareBean.Image2Bean.LandmarkTerminalBeanX.EyeLeftBeanX eyeLeftx = new FaceCompareBean.Image2Bean.LandmarkTerminalBeanX.EyeLeftBeanX();
            eyeLeftx.setX(0);
            eyeLeftx.setY(0);
            landmark_terminalx.setEye_left(eyeLeftx);

            FaceCompareBean.Image2Bean.LandmarkTerminalBeanX.EyeRightBeanX eye_rightx = new FaceCompareBean.Image2Bean.LandmarkTerminalBeanX.EyeRightBeanX();

            eye_rightx.setX(0);
            eye_rightx.setY(0);
            landmark_terminalx.setEye_right(eye_rightx);
            FaceCompareBean.Image2Bean.LandmarkTerminalBeanX.FaceRectTopLeftBeanX face_rect_top_leftx = new FaceCompareBean.Image2Bean.LandmarkTerminalBeanX.FaceRectTopLeftBeanX();


            face_rect_top_leftx.setX(0);
            face_rect_top_leftx.setY(0);
            landmark_terminalx.setFace_rect_top_left(face_rect_top_leftx);
            FaceCompareBean.Image2Bean.LandmarkTerminalBeanX.MouthCenterBeanX mouth_centerx = new FaceCompareBean.Image2Bean.LandmarkTerminalBeanX.MouthCenterBeanX();

            mouth_centerx.setX(0);
            mouth_centerx.setY(0);
            landmark_terminalx.setMouth_center(mouth_centerx);
            landmark_terminalx.setFace_rect_height(0);
            landmark_terminalx.setFace_rect_width(0);
            image2Bean.setLandmark_terminal(landmark_terminalx);

            FaceCompareBean.Image2Bean.QualityTerminalBeanX quality_terminalx = new FaceCompareBean.Image2Bean.QualityTerminalBeanX();


            quality_terminalx.setBlur_gaussian(0);
            quality_terminalx.setBlur_motion(0);
            quality_terminalx.setBrightness(0);
            quality_terminalx.setDeflection_h(0);
            quality_terminalx.setDeflection_v(0);
            image2Bean.setQuality_terminal(quality_terminalx);

            byte[] bytes = encodeImage.getBytes("UTF-8");
            String dataX = SignatureUtils.toHexString(bytes);
            image1Bean.setData(dataX);

            // The reference string is not Base64-encoded here; only its UTF-8 bytes go through the
            // same toHexString step.
            byte[] bytes2 = getFacePic.getBytes("UTF-8");
            String dataY = SignatureUtils.toHexString(bytes2);
            image2Bean.setData(dataY);
            fcb.setImage1(image1Bean);
            fcb.setImage2(image2Bean);

            String json = new Gson().toJson(fcb);
            // The logged JSON includes both hex-encoded images.
            LogUtils.logi("faceCompare =" + json);
            // The base URL comes from the system property giraffe.server if set, otherwise the
            // default, and the compare path is appended; the reply arrives as the faceCompare
            // event.
            mModel.faceCompare(System.getProperty("giraffe.server", "http://xface.pingan.com.cn/") + "bioauth/api01/face/compare", json);
            // The crop file is deleted right after the model call returns.
            new File(filepath).delete();

        } catch (Exception e) {
            // Any failure while reading, encoding or sending hides the dialog and offers a retry
            // with code "1" without increasing retryCount.
            e.printStackTrace();
            mView.hideDialog();
            mView.showError("1", "人脸识别失败，点击重试");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
