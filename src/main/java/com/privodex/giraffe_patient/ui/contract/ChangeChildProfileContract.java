/*
 * Defines the contract for editing a child's profile. The Model keeps a child id and an int type,
 * and the Presenter loads the child's info into the View, checks the input and sends the change.
 * The View's doNext moves the flow on.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface ChangeChildProfileContract {
    interface View  extends BaseView {
        void initNetData(GetChildInfoResultBean.ChildInfoBean childInfoBean);
        void doNext();
    }
    interface Model extends BaseModel{

        String getId();

        int getType();
         void setId(String id);

        void setType(int type);
    }
    abstract class Presenter extends BasePresenter<View, Model>{

        public abstract void init();
        public abstract void onDestory();
        public abstract void netGetChildInfo(String id);

        public abstract void checkInput(String name, String sex, String birthday, String relation, String avatar, String certificateNum, String id);

        /**
         * The third argument here is phone, while checkInput takes birthday in that position, so
         * check the argument order when passing values from one to the other.
         */
        public abstract void netChangeChildProfile(String name, String sex, String phone, String relation, String avatar, String certificateNum, String id);
    }



}
