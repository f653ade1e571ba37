/*
 * Shows the detail of one notice. The id comes from the launching intent, and initData requests
 * that notice through ToolLogic.gonggao_detail. On success the first returned NewsInfo replaces
 * model, and initViews runs again to fill the title, date and HTML body. An empty reply or a
 * failed request shows a toast and closes the screen.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ToolLogic;
import dalrenix.sinforstaff.domain.model.NewsModel;
import dalrenix.sinforstaff.domain.model.objectmodel.NewsInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

public class GonggaoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.imageview)
    XImageView2 xImageView2;
    @BindView(R.id.content)
    WebView mContent;
    @BindView(R.id.date)
    TextView mDateTv;
    /**
     * Read from the intent extra "id" in initTop; initData sends whatever this holds, which is ""
     * until initTop sets it.
     */
    String id = "";


    /**
     * Starts as an empty NewsInfo, so the first initViews pass shows whatever its getters return
     * and skips the body while DETAILS is null.
     */
    NewsInfo model = new NewsInfo();

    @Override
    public void initTop() {
        enableTop(true);
        id = getIntent().getExtras().getString("id");
        enableTitle(true, "直营公告详情");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_news);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mContent.getSettings().setSavePassword(false);
        mContent.getSettings().setJavaScriptEnabled(true);
        mTitle.setText(model.getTITLE());
        if (model.getDETAILS() != null) {
            mContent.getSettings().setDefaultTextEncodingName("UTF-8");
            // A style rule is put in front of the HTML so images fit the view width and keep their
            // aspect ratio.
            mContent.loadDataWithBaseURL(null, "<style>img{width:100% !important;height:auto;}</style>" + model.getDETAILS(), "text/html", "UTF-8", null);
        }
        mDateTv.setText(model.getENTERDATE());
        // The image view is hidden on every pass; this screen shows only text and HTML.
        xImageView2.setVisibility(View.GONE);
    }

    private String fmtString(String str) {
        String fmtStr = "";
        try {
            fmtStr = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return fmtStr;
    }

    int type = 0;

    @Override
    public void initData() {
        showLoading("获取数据");
        ToolLogic.Instance().gonggao_detail(this, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int returnCode, Object returnData) {
                NewsModel mNewsModel = NewsModel.getData(returnData.toString(), NewsModel.class);
                if (mNewsModel != null && mNewsModel.getData() != null && mNewsModel.getData().size() > 0) {
                    // Only the first element of the returned list is used.
                    model = mNewsModel.getData().get(0);
                    // Re-running initViews repaints the title, body and date from the newly loaded
                    // model.
                    initViews();
                } else {
                    ToastUtil.show("数据错误");
                    closeActivity();
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {
                ToastUtil.show("网络错误");
                closeActivity();
            }

            @Override
            public void onError(String error) {
                BaseLogic.KJLogicHandle.super.onError(error);
            }
        }, id);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
