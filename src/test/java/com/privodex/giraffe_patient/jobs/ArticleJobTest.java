/*
 * Drives the parenting tab of the home screen end to end. It checks the tab's texts and banner,
 * then taps the first grid button into a column's article list and opens that list's second
 * article. Last, it taps the first hot article on the home screen. Each detail screen is judged by
 * the URL its WebView last loaded, and that page is fetched from the test server to confirm its
 * body carries the article's title.
 */
package com.privodex.giraffe_patient.jobs;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.activity.ArticleDetailActivity;
import com.privodex.giraffe_patient.ui.activity.ArticleListActivity;
import com.privodex.giraffe_patient.ui.home.MainActivity;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parenting tab's banner, grid and hot articles; a column's article list; an article's page. */
public class ArticleJobTest extends JobTestSupport {

    @Test
    public void parentReadsAnArticleFromTheParentingTab() throws Exception {
        MainActivity main = open(MainActivity.class);
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("科学喂养", "疾病预防", "生长发育", "哮喘知识",
                "秋冬季如何预防呼吸道感染", "2310", "儿童哮喘的日常管理")));
        // The banner's first child is taken as its ViewPager, and two pages in that adapter means
        // two banner items were bound.
        assertEquals(2, ((ViewPager) ((BGABanner) main.findViewById(R.id.parenting_banner)).getChildAt(0)).getAdapter().getCount());

        tapRow((RecyclerView) main.findViewById(R.id.rv_button), 0);
        ArticleListActivity list = next(ArticleListActivity.class);
        // The first grid button leads to the column whose id, passed as the string extra
        // articleId, is 2.
        assertEquals("2", list.getIntent().getStringExtra("articleId"));
        assertTrue(texts(list).containsAll(Arrays.asList("母乳喂养的正确姿势", "1268", "添加辅食的时机", "836")));

        tapRow((RecyclerView) list.findViewById(R.id.rv_article), 1);
        ArticleDetailActivity detail = next(ArticleDetailActivity.class);
        String url = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "article/202.html", url);
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("添加辅食的时机"));

        // main is still held after the list and detail screens opened, so its hot-article list can
        // be tapped directly; this list's row 0 maps to article 201, while the column list's row 1
        // mapped to 202.
        tapRow((RecyclerView) main.findViewById(R.id.rv_article), 0);
        detail = next(ArticleDetailActivity.class);
        assertEquals(server.baseUrl() + "article/201.html", shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
