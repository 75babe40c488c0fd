/*
 * Wraps one article header and a list of article items. Each ArticleListBean inherits the title,
 * read count, picture and url from HotArticleResBean.ArticleListBean and adds a template code, a
 * free flag and an id.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.io.Serializable;
import java.util.List;

public class ArticleResBean {
    private ArticleBean article;
    private List<ArticleListBean> articleList;

    public ArticleBean getArticle() {
        return article;
    }

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public static class ArticleBean {
        private String tempCode;
        private String title;

        public String getTempCode() {
            return tempCode;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The parent is already Serializable, and every field added here is a String, so instances
     * stay serializable.
     */
    public static class ArticleListBean extends HotArticleResBean.ArticleListBean implements Serializable {
        private String tempCode;
        private String isFree;
        private String id;

        public String getTempCode() {
            return tempCode;
        }

        public String getIsFree() {
            return isFree;
        }

        public String getId() {
            return id;
        }
    }
}
