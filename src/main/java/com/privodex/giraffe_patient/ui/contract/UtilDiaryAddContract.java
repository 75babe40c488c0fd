package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

public interface UtilDiaryAddContract {

    interface View extends BaseView {
        void uploadImage();

        void updateDairyId(String eventId);

        void uploadPic(int from);
    }

    interface Model extends BaseModel {
        void createBigEvent(String childId, String title);

        /**
         * imageIds is a single String, not a list.
         */
        void submitBigEvent(String eventId, String content, String imageIds);

        void uploadBigEventFile(String eventId, File file, String picType);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void createBigEvent(String childId, String title);

        public abstract void submitBigEvent(String eventId, String content, String imageIds);

        /**
         * squareLevel2 is a leading argument that only the presenter takes; the Model's
         * uploadBigEventFile never receives it.
         */
        public abstract void uploadBigEventFile(int squareLevel2, String eventId, File file, String picType);
    }
}
