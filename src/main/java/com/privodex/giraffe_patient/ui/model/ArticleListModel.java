package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ArticleListContract;

/**
 * Forwards articleId and type unchanged to the article list request.
 */
public class ArticleListModel implements ArticleListContract.Model {
    @Override
    public void getArticleList(String articleId, String type) {
        HttpApi.getInstance().init2().getArticleList(articleId,type);
    }
}
