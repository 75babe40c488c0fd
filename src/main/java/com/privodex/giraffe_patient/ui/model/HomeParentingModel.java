/*
 * Requests the articles for the parenting home page's view pager and the recommended articles,
 * each as one HttpApi call through init2() with no arguments.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.HomeParentingContract;

public class HomeParentingModel implements HomeParentingContract.Model {

    /**
     * 请求网络接口
     */
    @Override
    public void getArticleViwepager() {

        HttpApi.getInstance().init2().getArticleViewpager();
    }

    /**
     * 请求服务器端接口
     */
    @Override
    public void getRecommendArticle() {
        HttpApi.getInstance().init2().getRecommendArticle();
    }

}
