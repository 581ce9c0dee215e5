/*
 * Web screen whose content is a WebView built in getContentView(); intent extras pick the url, the
 * title and whether BaseActivity adds a title bar.
 */
package common.client.app;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pingan.baselibs.base.BaseActivity;

/**
 * Shows one web page, under a title bar when asked.
 */
public class WebActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_TITLE_BAR = "show_title_bar";

    public WebView webView;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        // Created here because BaseActivity calls getContentView() first in onCreate, so webView
        // is set before init() uses it.
        webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public boolean showTitleBar() {
        // With no extra the screen gets a title bar.
        return getIntent().getBooleanExtra(EXTRA_SHOW_TITLE_BAR, true);
    }

    @Override
    public void initView() {
        setBack();
        showTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    public void showTitle(String title) {
        setTitle(title);
        // Null when the title bar is turned off, so only the window title changes.
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Override
    public void init() {
        // Opened without a title, the page's own title is shown once the page gives one.
        if (getIntent().getStringExtra(EXTRA_TITLE) == null) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    showTitle(title);
                }
            });
        }
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
