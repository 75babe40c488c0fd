/*
 * Defines the contract for fetching an article list for an id and a type. The result reaches the
 * View as an ArticleResBean through updateParenting, and the Presenter repeats the Model call
 * unchanged.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.ArticleResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface ArticleListContract {
    interface View extends BaseView {
        void updateParenting(ArticleResBean bean);
    }

    interface Model extends BaseModel {
        /**
         * articleId and type are passed as Strings, not ints.
         */
        void getArticleList(String articleId, String type);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getArticleList(String articleId, String type);

    }
}
