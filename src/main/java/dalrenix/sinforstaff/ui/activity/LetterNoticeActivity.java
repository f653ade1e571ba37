/*
 * Shows the letter-writing notice fetched from the server. initTop reads type and id from the
 * Intent; initData requests the item for id through ToolLogic, and on success stores the first
 * returned NewsInfo in model and runs initViews again to show its title, date, HTML body and
 * picture. Until the response arrives, initViews works on a freshly constructed NewsInfo. A bad
 * response or a network failure shows a toast and closes the screen.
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
import dalrenix.sinforstaff.utils.StringUtils;

public class LetterNoticeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.date)
    TextView mDateTv;
    @BindView(R.id.content)
    WebView mContent;
    @BindView(R.id.imageview)
    XImageView2 xImageView2;

    String id = "";
    /**
     * Starts as a new NewsInfo so initViews can read it before any data is loaded; initData
     * replaces it with the server result.
     */
    NewsInfo model = new NewsInfo();
    int type = 0;

    @Override
    public void initTop() {
        enableTop(true);
        // The launching Intent must carry an extras bundle with these keys; id is the value
        // initData sends with the request.
        type = getIntent().getExtras().getInt("type");
        id = getIntent().getExtras().getString("id");
        enableTitle(true, "写信须知");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_letternotice);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();

        // SINGLE_COLUMN lays the HTML out to fit the screen width.
        mContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mContent.getSettings().setSavePassword(false);
        mContent.getSettings().setJavaScriptEnabled(true);
        mTitle.setText(model.getTITLE());
        if (model.getDETAILS() != null) {
            mContent.getSettings().setDefaultTextEncodingName("UTF-8");
            // The inline style scales every img to the WebView width with proportional height; the
            // body is loaded only when DETAILS is non-null.
            mContent.loadData("<style>img{width:100%;height:auto;text-align: center;}</style>" + model.getDETAILS(), "text/html; charset=UTF-8", null);
        }

        mDateTv.setText(model.getENTERDATE());
        xImageView2.setImageUrl(model.getPICURL());
        // Visibility is set both ways, so a later run of initViews with a picture URL can show a
        // view that an earlier run hid.
        if (StringUtils.isBlank(model.getPICURL())) {
            xImageView2.setVisibility(View.GONE);
        } else {
            xImageView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * URL-encodes val as UTF-8 and returns "" if encoding throws.
     */
    private String fmtString(String val) {
        String encoded = "";
        try {
            encoded = URLEncoder.encode(val, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return encoded;
    }

    @Override
    public void initData() {
        showLoading("获取数据");

        ToolLogic.Instance().detail(this, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int what, Object msg) {
                NewsModel mNewsModel = NewsModel.getData(msg.toString(), NewsModel.class);
                if (mNewsModel == null || mNewsModel.getData() == null || mNewsModel.getData().size() <= 0) {
                    ToastUtil.show("数据错误");
                    closeActivity();
                } else {
                    // Only the first element is kept; initViews is called again to push it into
                    // the views, which also reapplies the WebView settings.
                    model = (NewsInfo) mNewsModel.getData().get(0);
                    initViews();
                }
            }

            @Override
            public void failed() {
                ToastUtil.show("网络错误");
                closeActivity();
            }

            @Override
            public void loadFinish() {
                hideLoading();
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
