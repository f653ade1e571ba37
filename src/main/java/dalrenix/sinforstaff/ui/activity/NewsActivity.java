/*
 * Shows one news, information or notice item as a title, a date, an optional picture and an HTML
 * body in a WebView. initTop reads the item type and id from the launching Intent and picks the
 * title. initData requests the item's details by id; on success it replaces model and runs
 * initViews again to fill the views. initViews renders whatever model holds at the time it runs.
 * An empty response or a network failure shows a toast and closes the screen.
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

public class NewsActivity extends BaseActivity {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.content) WebView mContent;
    @BindView(R.id.date) TextView mDateTv;
    @BindView(R.id.imageview) XImageView2 xImageView2;

    /**
     * Item id that the detail request sends. initTop reads it from the Intent extra "id".
     */
    String id = "";

    /**
     * Item shown on screen. It starts as an empty NewsInfo and is replaced by the first entry of a
     * successful response.
     */
    NewsInfo model = new NewsInfo();

    int type = 0;

    @Override
    public void initTop() {

        enableTop(true);
        type = getIntent().getExtras().getInt("type");//0-新闻，1-资讯，2-公告
        id = getIntent().getExtras().getString("id");
        // A type outside 0 to 2 matches no case, so no title is set.
        switch (type) {
            case 0:
                enableTitle(true, "新闻详情");
                break;
            case 1:
                enableTitle(true, "资讯详情");
                break;
            case 2:
                enableTitle(true, "公告详情");
                break;
        }
        enableBack(true);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_news);
    }

    @Override
    public void initViews() {
        // httpClient is set here because the request in initData uses it.
        httpClient = getHttpClient();
        // SINGLE_COLUMN lays the body out in a column as wide as the view.
        mContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mContent.getSettings().setSavePassword(false);
        mContent.getSettings().setJavaScriptEnabled(true);

        mTitle.setText(model.getTITLE());

        // The body loads only when details are present. With null details the WebView keeps its
        // earlier content.
        if (model.getDETAILS() != null) {
            mContent.getSettings().setDefaultTextEncodingName("UTF-8");
            // The style rule placed before the body stretches every img to the full view width and
            // keeps its aspect ratio through height:auto.
            mContent.loadDataWithBaseURL(null,
                    "<style>img{width:100%;height:auto;text-align: center;}</style>"+model.getDETAILS(), "text/html", "UTF-8", null);
        }
        mDateTv.setText(model.getENTERDATE());
        xImageView2.setImageUrl(model.getPICURL());
        // The picture view is hidden when PICURL is blank, so an item without a picture takes no
        // space.
        if (StringUtils.isBlank(model.getPICURL())) {
            xImageView2.setVisibility(View.GONE);
        } else {
            xImageView2.setVisibility(View.VISIBLE);
        }
    }
    private String fmtString(String s){
        String encodedStr="";
        try {
            encodedStr= URLEncoder.encode(s,"UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        return encodedStr;
    }
    @Override
    public void initData() {
        showLoading("获取数据");
        ToolLogic.Instance().detail(this, httpClient, new BaseLogic.KJLogicHandle() {

            @Override
            public void success(int code, Object o) {
                // Parses the response text into a NewsModel. Only the first data entry is used and
                // any further entries are ignored.
                NewsModel rs = NewsModel.getData(o.toString(), NewsModel.class);

                // A null result, a null list and an empty list all count as a data error, which
                // closes the screen.
                if (rs != null && rs.getData() != null && !rs.getData().isEmpty()) {
                    model = rs.getData().get(0);
                    // Runs view setup again so the new model fills the title, body, date and
                    // picture.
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

        }, id);
    }

    @Override
    public void initListeners() {


    }
}
