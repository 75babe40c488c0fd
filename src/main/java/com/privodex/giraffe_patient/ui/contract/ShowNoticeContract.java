/*
 * Declares the MVP types for a notice screen. The Model looks up children by parent id and notice
 * info by user and role, and the View shows the child list and a NoticeResBean.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.NoticeResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface ShowNoticeContract {

    interface View extends BaseView {
        void updateView(List<ChildListResultBean.ChildBean> childs);

        void updateResMessage(NoticeResBean noticeResBean);

        /**
         * Takes the same NoticeResBean type as updateResMessage, so a single notice response can
         * feed both the message and the pager.
         */
        void setViewPager(NoticeResBean noticeResBean);
    }

    interface Model extends BaseModel {
        void getChildRenByParentId(String parentId);

        /**
         * Needs userId and role, whereas getChildRenByParentId needs only the parent.
         */
        void getNoticeInfo(String userId, String role);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getChildRenByParentId(String parentId);

        public abstract void getNoticeInfo(String userId, String role);
    }
}
