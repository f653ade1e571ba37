/*
 * Picks the address and title from the intent in initViews, configures the WebView once and loads
 * the page; afterwards onKeyDown lets the back key step through the WebView's history before
 * leaving the screen.
 */
package dalrenix.sinforstaff.ui.activity;

import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Urls;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * Shows a web page. "open_type" 4 is 创业乐园 (the portal news pages) and 1 is 问卷调查 (the survey
 * page on the portal); otherwise the page comes from "URL", titled by "TITLE".
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;

    @Override
    public void initTop() {
        enableTop(true);
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initViews() {
        int openType = getIntent().getIntExtra("open_type", 0);
        String url = getIntent().getStringExtra("URL");
        String title = getIntent().getStringExtra("TITLE");
        // The open_type cases override any URL and TITLE extras; any other value, including the
        // default 0, uses the extras as given.
        if (openType == 4) {
            url = Urls.URL_GETNEWSLIST;
            title = "创业乐园";
        } else if (openType == 1) {
            Uri portal = Uri.parse(Urls.URL_GETNEWSLIST);
            url = portal.getScheme() + "://" + portal.getAuthority() + Urls.URL_GETQUESTIONURL;
            title = "问卷调查";
        }
        // A missing title shows as empty text rather than null.
        enableTitle(true, title == null ? "" : title);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        // With no address the view stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and leaves the screen only from the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
