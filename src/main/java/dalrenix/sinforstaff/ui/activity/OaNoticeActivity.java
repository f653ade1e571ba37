/*
 * Shows one internal notice's detail: initTop reads the notice id from the launching intent, and
 * initData sends that id through ToolLogic's oa_detail request. On success the reply is parsed
 * into a NewsModel, and its first record replaces the shared model field. initViews is then run
 * again, so the title, HTML body and date are filled from that record. initViews always reads from
 * model, which starts as an empty NewsInfo, so anything it shows before the reply comes from that
 * empty record. An empty reply or a failed request shows a toast and closes the activity.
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

public class OaNoticeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.imageview)
    XImageView2 xImageView2;
    @BindView(R.id.content)
    WebView mContent;
    @BindView(R.id.date)
    TextView mDateTv;
    String id = "";
    NewsInfo model = new NewsInfo();

    int type = 0;

    @Override
    public void initTop() {
        enableTop(true);

        // This expects the intent to carry extras with an "id" string; initData later passes this
        // value as the request parameter.
        id = getIntent().getExtras().getString("id");

        enableTitle(true, "内部公告详情");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_news);
    }

    @Override
    public void initViews() {
        // initData passes this stored client to oa_detail, and each later call of initViews
        // assigns it again.
        this.httpClient = getHttpClient();

        mContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mContent.getSettings().setJavaScriptEnabled(true);
        mContent.getSettings().setSavePassword(false);
        mTitle.setText(model.getTITLE());

        // When the record has no DETAILS, this skips loading the WebView, and the title and date
        // are still set.
        if (model.getDETAILS()!= null) {
            mContent.getSettings().setDefaultTextEncodingName("UTF-8");
            // The CSS prefix makes every image span the column width with its height scaled to
            // keep its proportions; the base URL is null.
            String body = "<style>img{width:100% !important;height:auto;}</style>";
            mContent.loadDataWithBaseURL(null, body+ model.getDETAILS(), "text/html", "UTF-8", null);
        }

        mDateTv.setText(model.getENTERDATE());
        // Notice details are shown without the header image.
        xImageView2.setVisibility(View.GONE);
    }

    /**
     * This URL-encodes content as UTF-8, so "a b&c" becomes "a+b%26c"; if the encoding throws, the
     * result stays an empty string.
     */
    private String fmtString(String content) {
        String result = "";
        try {
            result = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        return result;
    }

    @Override
    public void initData() {
        showLoading("获取数据");
        ToolLogic.Instance().oa_detail(this, this.httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object info) {
                NewsModel model = NewsModel.getData(info.toString(), NewsModel.class);
                // A null parse result, a null list or an empty list is all treated as bad data,
                // and the activity closes instead of rendering.
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    // Only the first record is shown, and any further entries are ignored.
                    OaNoticeActivity.this.model = model.getData().get(0);
                    initViews();
                } else {
                    ToastUtil.show("数据错误");
                    closeActivity();
                }
            }

            @Override
            public void loadFinish() {
                // This dismisses the spinner that showLoading opened at the start of initData.
                hideLoading();
            }

            @Override
            public void failed() {
                ToastUtil.show("网络错误");
                closeActivity();
            }
        }, id);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        // The activity uses no presenter, and its request is made directly from initData.
        return null;
    }
}
