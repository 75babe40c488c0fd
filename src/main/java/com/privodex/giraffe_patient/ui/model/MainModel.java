/*
 * Two stateless pass-throughs to HttpApi: one asks for an article list by articleId and type, the
 * other for a config value by key, and neither returns a result.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.MainContract;

public class MainModel implements MainContract.Model {

    @Override
    public void getArticleList(String articleId, String type) {
        HttpApi.getInstance().init2().getArticleList(articleId, type);
    }

    @Override
    public void getConfigVal(String configKey) {
        HttpApi.getInstance().init2().getConfigVal(configKey);
    }


}
