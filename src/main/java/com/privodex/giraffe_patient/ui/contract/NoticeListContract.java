/*
 * Sets the roles for a notice list screen whose view adds nothing to BaseView. The presenter
 * passes a user id, a role and a notice type id on to readNotice.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface NoticeListContract {


    interface View extends BaseView {


    }


    interface Model extends BaseModel {

        void readNotice(String userId,String role,String noticeTypeId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void readNotice(String userId,String role,String noticeTypeId);
    }
}
