/*
 * The update button fires nine requests at once: rule and area downloads whose results are ignored
 * here, and seven ScanningLogic requests that share one callback, which counts pending down and
 * toasts when the last one answers. The screen opens its own Realm in initViews for those requests
 * and closes it in onDestroy.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import io.realm.Realm;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Urls;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CacheLogic;
import dalrenix.sinforstaff.domain.ScanningLogic;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 更新基础数据: downloads again the master data MainActivity loads after an app update (rules,
 * scan dictionaries, sites, salesmen, lines, express types) plus the areas. With "openType" 1 it
 * shows the 关于 page instead.
 */
public class BasicDataActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.btn_update)
    Button mUpdateBtn;
    /**
     * Read in initTop, which runs before initViews, so the branch there already sees it.
     */
    int openType;
    Realm mRealm;
    /**
     * Scan-data requests still running; the finish toast is shown when it drops to 0.
     */
    int pending;

    @Override
    public void initTop() {
        // Defaults to 0, the data-update mode, when the extra is missing.
        openType = getIntent().getIntExtra("openType", 0);
        enableTop(true);
        enableTitle(true, openType == 1 ? "关于" : "更新基础数据");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_basic_data);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        // Each getDefaultInstance needs a matching close, which onDestroy does.
        mRealm = Realm.getDefaultInstance();
        if (openType == 1) {
            mUpdateBtn.setVisibility(View.GONE);
            // Setting a WebViewClient keeps page links inside this WebView instead of handing them
            // to a browser.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.loadUrl(Urls.ABOUT_URL);
        } else {
            mWebView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_update)
    public void updateClick() {
        ScanningLogic.RequestCallBack call = new ScanningLogic.RequestCallBack() {
            @Override
            public void onResult(Object o, int code) {
                // Every result code counts, so the toast means all seven answered, not that all
                // succeeded; for example, two failures and five successes still reach 0.
                if (--pending == 0) {
                    ToastUtil.show("基础数据更新完成");
                }
            }
        };
        // Six single requests, and the dictionary answers once, after its last code.
        pending = 7;
        CacheLogic.Instance().getNoRules(mContext, httpClient, null);
        BaseDataLogic.Instance().areaData(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object data) {

            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }
        });
        ScanningLogic.Instance().getStayQuestion(this, mRealm, call);
        ScanningLogic.Instance().getBarExp(this, mRealm, call);
        ScanningLogic.Instance().getSites(this, mRealm, call);
        ScanningLogic.Instance().getSaleMan(this, mRealm, call);
        ScanningLogic.Instance().getCarLine(this, mRealm, call);
        ScanningLogic.Instance().getExpType(this, call);
        ScanningLogic.Instance().getDataDictionary(this, call);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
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
