/*
 * Shows one message fetched by id. initTop takes the id from the ITEMID extra, initViews obtains
 * the HTTP client, and initData requests the detail through MessageLogic while a loading view
 * shows until loadFinish. On success, the response is parsed into a MessageInfo, and initDataView
 * puts its title, body and time on screen. When the message carries a URL, the text block is
 * hidden and a configured WebView loads that URL instead.
 */
package dalrenix.sinforstaff.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MessageLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MessageInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.web)
    WebView mWebView;

    /**
     * Replaced by the parsed response in the success callback; initDataView reads it.
     */
    private MessageInfo model = new MessageInfo();
    private String itemid = "";

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "消息详情");
        enableBack(true);
        // initData sends this id with the detail request.
        itemid = getIntent().getExtras().getString(ConstKey.ITEMID);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_message);
    }

    @Override
    public void initViews() {
        // initData hands this client to MessageLogic, so it must be assigned before data loading
        // starts.
        httpClient = getHttpClient();
    }

    /**
     * Runs only after a successful parse. The message title replaces the fixed title set in
     * initTop.
     */
    public void initDataView() {
        enableTitle(true, model.getTitle());

        mContent.setText(model.getBody());
        mTime.setText(model.getTime());

        // A non-empty URL swaps the text block for the WebView; otherwise both keep their layout
        // visibility.
        if (!TextUtils.isEmpty(model.getUrl())) {
            llMsg.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            loadWeb(model.getUrl());
        }
    }

    @Override
    public void initData() {
        showLoading();
        MessageLogic.Instance().detail(this, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object object) {
                // An empty response and a parse that yields null both end with the same toast and
                // leave the screen unfilled.
                if (TextUtils.isEmpty(object.toString())) {
                    ToastUtil.show("数据不存在");
                    return;
                }
                model = BaseDataModel.getData(object.toString(), MessageInfo.class);
                if (model == null) {
                    ToastUtil.show("数据不存在");
                    return;
                }
                initDataView();
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }
        }, itemid);
    }

    /**
     * The argument goes to loadUrl, so it must be a URL rather than markup.
     */
    private void loadWeb(String strHtml) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 自动打开
        webSettings.setAppCacheEnabled(false);
        // Caching is off and the cache is cleared, so each visit fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//显示缩放按钮
        webSettings.setDefaultFontSize(12);// 设置自带HTML标签中字体默认大小
        webSettings.setDomStorageEnabled(true);//支持DOM存储
        mWebView.clearCache(true);// 清除缓存
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true after loading the link in the same view keeps navigation inside this
            // WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String strUrl) {
                view.loadUrl(strUrl); // 在当前WebView中打开链接
                return true;
            }
        });
        if (!TextUtils.isEmpty(strHtml)) {
            mWebView.loadUrl(strHtml);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
