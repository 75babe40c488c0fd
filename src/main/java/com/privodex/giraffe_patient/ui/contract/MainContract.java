/*
 * Sets the roles for the main screen. The model reads a config value by id and loads an article
 * list, and the view gets an ArticleResBean through updateParenting.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.ArticleResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

/**
 * Main screen contract; articleId and type are passed as strings.
 */
public interface MainContract {


    interface View extends BaseView {

        void updateParenting(ArticleResBean articleResBean);

    }


    interface Model extends BaseModel {

        /**
         * No view method here takes the config value.
         */
        void getConfigVal(String configId);

        void getArticleList(String articleId, String type);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getConfigVal(String configId);

        public abstract void getArticleList(String articleId, String type);

    }
}
