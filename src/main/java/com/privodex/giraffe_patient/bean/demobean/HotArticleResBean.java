/*
 * Wraps a list of articles, each with a title, read count, picture and url.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.io.Serializable;
import java.util.List;

public class HotArticleResBean {
    private List<ArticleListBean> articleList;

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    /**
     * Serializable with only String fields; ArticleResBean.ArticleListBean builds on this class.
     */
    public static class ArticleListBean implements Serializable {
        private String title;
        private String readCount;
        private String pic;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
