package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.OaNoticeAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ToolLogic;
import dalrenix.sinforstaff.domain.model.OaNoticesModel;
import dalrenix.sinforstaff.domain.model.objectmodel.OaNoticeInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.TDialog;

/**
 * Lists internal notices in one of two modes read from the "open_type" extra (default 0). In mode
 * 1 the full list is reloaded on every resume, paging is off, and leaving is blocked while any
 * notice remains. Other modes load page by page.
 */
public class NoticeActivity extends BaseActivity {

    @BindView(R.id.rlv_study)
    XRecyclerView mRecyclerView;
    @BindView(R.id.text)
    EditText mText;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    /**
     * Pages are 1-based. Load-more increments this before fetching, and mode 1 resets it to 1 on
     * resume.
     */
    int currentPage = 1;
    OaNoticeAdapter mAdapter;
    /**
     * getData appends each page here and getSearch replaces the contents. In mode 1 its size is
     * the count shown in the back dialog.
     */
    List<OaNoticeInfo> datas = new ArrayList<>();
    int openType;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "内部公告");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_study);

    }

    @Override
    public void initViews() {
        openType = getIntent().getIntExtra("open_type", 0);
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new OaNoticeAdapter(mContext));
        // The search bar is shown only for mode 0.
        if(openType==0){
            searchRl.setVisibility(View.VISIBLE);
        }
        setOnBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                // Closing the dialog does not finish, so the user stays until the list comes back
                // empty.
                if (openType == 1) {
                    if (datas.size() > 0) {
                        TDialog dialog = new TDialog(mContext);
                        dialog.setTitle("提示");
                        dialog.setMessage("您还有" + datas.size() + "条公告未阅读!");
                        dialog.setCancelable(false);
                        dialog.setShowButton(true);
                        dialog.setCancelText("我知道了");
                        dialog.show();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so holding the key does not stack dialogs. Because
        // super is skipped, the default back handling does not run in mode 1.
        if (openType == 1 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(datas.size()>0){
                TDialog dialog = new TDialog(mContext);
                dialog.setTitle("提示");
                dialog.setMessage("您还有"+datas.size()+"条公告未阅读!");
                dialog.setCancelable(false);
                dialog.setShowButton(true);
                dialog.setCancelText("我知道了");
                dialog.show();
            }else{
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void initListeners() {
        // Mode 1 fetches everything in one request, so there is no next page to load.
        if (openType == 1) {
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before getData so the next page is appended, not the
                // same one again.
                currentPage++;
                getData();
            }

        });

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSearch();
            }
        });


        mText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends the current page and the trimmed keyword. The result replaces the list rather than
     * appending.
     */
    private void getSearch() {
        ToolLogic.Instance().oaNotice(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object is) {
                OaNoticesModel model = OaNoticesModel.getData(is.toString(), OaNoticesModel.class);
                if (null != model && model.getData() != null) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    findViewById(R.id.emptyview).setVisibility(View.GONE);
                    datas.clear();
                    datas.addAll((List<OaNoticeInfo>) model.getData());
                    mAdapter.update(datas);
                    // 15 is treated as a full page. 15 or more items keep load-more on; 9 items
                    // mean this was the last page.
                    mRecyclerView.setLoadingMoreEnabled(model.getData().size() >= 15);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    findViewById(R.id.emptyview).setVisibility(View.VISIBLE);
                    ToastUtil.show(getResources().getString(R.string.no_data));
                }
            }

            @Override
            public void loadFinish() {
                // Unlike getData, this checks the view for null before use.
                if (mRecyclerView != null)
                    mRecyclerView.loadMoreComplete();
            }

            @Override
            public void failed() {
            }
        }, currentPage + "", mText.getText().toString().trim());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding from page 1 on every resume keeps the unread count matched to the latest
        // response rather than a stale list.
        if (openType == 1) {
            currentPage = 1;
            datas.clear();
            mAdapter.update(datas);
            getData();
        }
    }

    @Override
    public void initData() {
        // Mode 1 is loaded in onResume instead; loading here too would fetch it twice.
        if (openType != 1) {
            getData();
        }
    }

    /**
     * Appends to datas. For a fresh list, callers must clear datas and reset currentPage first.
     */
    public void getData() {
        showLoading("获取数据");
        ToolLogic.Instance().oaNotice(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object is) {
                OaNoticesModel model = OaNoticesModel.getData(is.toString(), OaNoticesModel.class);
                if (null != model && model.getData() != null) {
                    datas.addAll((List<OaNoticeInfo>) model.getData());
                    mAdapter.update(datas);
                    // Mode 1 never pages, whatever the response size.
                    if (openType == 1) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                    } else {
                        mRecyclerView.setLoadingMoreEnabled(model.getData().size() >= 15);
                    }
                } else
                    ToastUtil.show(getResources().getString(R.string.no_data));
            }

            @Override
            public void loadFinish() {
                mRecyclerView.loadMoreComplete();
                hideLoading();
            }

            @Override
            public void failed() {
            }
        }, currentPage + "", openType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
