/*
 * Sets the roles for a profile home screen: the presenter requests a notice count for a child id,
 * and the view shows the number through updateNoticeCount.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface HomeProfileContract {


    interface View extends BaseView {

        void updateNoticeCount(int number);

    }


    interface Model extends BaseModel {

        void getNoticeCount(String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getNoticeCount(String childId);
    }
}
