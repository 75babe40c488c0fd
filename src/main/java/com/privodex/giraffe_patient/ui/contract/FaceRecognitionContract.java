/*
 * Sets the view, model and presenter roles for a face-capture screen. The presenter handles the
 * image Intent and the crop Uri, and the view toggles its take-photo control, a dialog and an
 * error message.
 */
package com.privodex.giraffe_patient.ui.contract;

import android.content.Intent;
import android.net.Uri;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

import org.json.JSONObject;

public interface FaceRecognitionContract {

    interface View extends BaseView {
        void hideError();

        void hideTakePhoto();

        void showTakePhoto();

        void hideDialog();

        void showDialog(String msg);

        void showError(String msg);
    }

    interface Model extends BaseModel {

        void parentRegisterFinish(String userId);

        void uploadFacePic(String id,String role, File file);

        /**
         * Takes the body as a JSONObject, while detect below takes it as a String.
         */
        void biodetect(String urlString, JSONObject json);

        void detect(String urlString, String json);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void parentRegisterFinish(String userId);

        public abstract void setImageToView(Intent data);

        public abstract void startPhotoZoom(Uri uri);

    }
}
