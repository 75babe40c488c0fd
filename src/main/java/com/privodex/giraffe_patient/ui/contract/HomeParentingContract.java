/*
 * Sets the roles for a parenting home screen that loads recommended articles and view-pager
 * content. Each model request has a presenter method of the same name and a matching view update.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.HomeViewPagerResBean;
import com.privodex.giraffe_patient.bean.demobean.HotArticleResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface HomeParentingContract {

    interface View extends BaseView {
        void updateArticle(List<HotArticleResBean.ArticleListBean> res);
        /**
         * Receives the whole HomeViewPagerResBean, while updateArticle receives only the article
         * list.
         */
        void updateViewPager(HomeViewPagerResBean res);
    }


    interface Model extends BaseModel {
        void getRecommendArticle();
        void getArticleViwepager();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getRecommendArticle();
        public abstract void getArticleViwepager();
    }
}
