/*
 * Declares the MVP types for adding a diary event with pictures. The Model creates an event from a
 * patient id and a parent id, submits record text and date for an id, and uploads a file for an
 * id. The View receives an event id through updateDairyId.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

public interface UtilDiaryAddContract {

    interface View extends BaseView {
        void uploadImage();

        void updateDairyId(String eventId);

        /**
         * Takes an int, as does the Presenter's leading picIndex.
         */
        void uploadPic(int from);
    }

    interface Model extends BaseModel {
        void createBigEvent(String patientId, String parentId);

        void submitBigEvent(String id, String record, String recordDate);

        /**
         * Order is id, file, patientId, whereas the question contracts' uploadAttrPicByType puts
         * the file first.
         */
        void uploadBigEventFile(String id, File file, String patientId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void createBigEvent(String patientId, String parentId);

        public abstract void submitBigEvent(String id, String record, String recordDate);

        /**
         * picIndex is a leading argument that only the presenter takes; the Model's
         * uploadBigEventFile never receives it.
         */
        public abstract void uploadBigEventFile(int picIndex, String id, File file, String patientId);
    }
}
