/*
 * Loads one article in a WebView with JavaScript enabled and keeps links inside the view. It
 * copies each title the page reports into the header. The back arrow closes the screen, while the
 * system back key first walks back through pages visited in the WebView. The WebView is destroyed
 * along with the activity.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.nathan.common.base.BaseActivity;

/**
 * Shows one article page. The "articleUrl" extra is either a full address or the query part that
 * follows ServerUrls.getArticleUrl.
 */
public class ArticleDetailActivity extends BaseActivity {

    private ImageView ivLeft;
    private TextView tvTitle;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.article_detail_activity;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An empty title is ignored, so the header keeps whatever text it had before.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        // A missing or empty extra loads nothing, which leaves the page blank.
        String url = getIntent().getStringExtra("articleUrl");
        if (!TextUtils.isEmpty(url)) {
            // Anything starting with "http" (https included) is loaded as it is. Any other value
            // is appended to ServerUrls.getArticleUrl(4), so "?id=7" becomes that base followed by
            // "?id=7".
            webView.loadUrl(url.startsWith("http") ? url : ServerUrls.getArticleUrl(4) + url);
        }
    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened inside the article first.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
