/*
 * Sets the view, model and presenter roles for a face-comparison screen that works from camera
 * images. The presenter takes an Intent, a Uri or a Bitmap from the camera flow and reports
 * progress and failures through the view's dialog and error methods.
 */
package com.privodex.giraffe_patient.ui.contract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface FaceCompareContract {

    interface View extends BaseView {
        void hideError();

        void init();

        void openCamera();

        void hideDialog();

        void showDialog(String msg);

        /**
         * Unlike hideError, this takes an error code as well as the message.
         */
        void showError(String code, String msg);
    }

    interface Model extends BaseModel {

        void getChildRenByParentId(String parentId);

        void createSession(String userId, String tabletCode, String jpushTag, String role);

        void getFacePic(String id, String role);

        /**
         * The target URL and the request body are both passed as strings.
         */
        void faceCompare(String urlString, String json);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getChildRenByParentId(String parentId);

        public abstract void createSession(String userId, String tabletCode, String jpushTag, String role);

        public abstract void setImageToView(Intent data);

        public abstract void startPhotoZoom(Uri uri);

        public abstract void uploadPic(Bitmap bitmap);

        public abstract void getFace(String id, String role);
    }
}
