/*
 * Lists pay orders for a single day so the user can tick some and return their order ids to the
 * caller. nowTime selects the day; initTitleView turns it into start and end strings and header
 * labels, and getdata sends these with the keyword, page and a size of 10 to getPayOrderOption.
 * Page 1 replaces the rows and clears the selection, later pages append, and load-more stops once
 * dataList reaches the reported total. Row check buttons and the select-all box both edit
 * selectList, which onNext returns as the result.
 */
package dalrenix.sinforstaff.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CheckableImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.StringUtils;
import com.neo.duan.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.PayRecordInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PayRecordInfo.PayInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;

public class PaySelectOrderActivity extends BaseActivity {


    @BindView(R.id.rv_rcv_order)
    XRecyclerView mRecyclerView;
    @BindView(R.id.fee)
    EditText etSearch;
    @BindView(R.id.btn_pay)
    Button btnNext;
    @BindView(R.id.center_horizontal)
    CheckBox cbSure;
    @BindView(R.id.tv_shoujian)
    TextView tvPrice;
    @BindView(R.id.refreshlayout)
    XRefreshLayout mRefreshLayout;

    @BindView(R.id.optionspicker)
    TextView mNextTxt;
    @BindView(R.id.nolight)
    TextView mNowTxt;
    @BindView(R.id.qrcode)
    TextView mPreviewTxt;

    BaseRecyclerAdapter mAdapter;

    /**
     * True while a further page is in flight; onRefresh ignores pulls meanwhile, and loadFinish
     * clears it for pages past 1.
     */
    boolean mLoadingMore;
    String startDate = "";
    String endDate = "";
    /**
     * The day being listed, starting at the current moment; previewClick and nextClick move it one
     * day at a time.
     */
    Date nowTime = new Date();
    /**
     * Collects every loaded row; select-all and the load-more limit both read it.
     */
    List<PayInfo> dataList = new ArrayList<>();
    /**
     * Order ids of ticked rows in the order they were ticked; a row's id is added only when it was
     * unchecked and removed only when it was checked.
     */
    ArrayList<String> selectList = new ArrayList<>();


    SimpleDateFormat sDateFormat;

    String keyword;

    /**
     * Reused for each request and cleared at the start of getdata.
     */
    Map<String, Object> params = new HashMap<>();
    Gson mGson = new Gson();

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "从揽件中选择");
        enableBack(true);

    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_photo);
    }

    @Override
    public void initViews() {
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        httpClient = getHttpClient();
        // Fills startDate and endDate, which stay empty strings until this runs.
        initTitleView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int i) {
                ColorDecoration decoration = new ColorDecoration();
                // Adds a bottom divider of 2 in #e9e9e9 under every row.
                decoration.bottom = 2;
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                return decoration;
            }
        });
        mAdapter = new BaseRecyclerAdapter<PayInfo>(this, dataList, R.layout.layout_area_select_item) {

            @Override
            @SuppressLint("RestrictedApi")
            public void convert(BViewHolder holder, final PayInfo bean, OnItemChildClickListener listener) {
                holder.setText(R.id.photo_bt_exit, StringUtils.nullStrToEmpty(bean.getOrderid()));
                holder.setText(R.id.cropper_layout, StringUtils.nullStrToEmpty(bean.getSendManDesc()));
                holder.setText(R.id.tv_send_phone, "￥" + bean.getTotalAmount(), Color.BLACK, 16);
                holder.setText(R.id.tv_cancel, StringUtils.nullStrToEmpty(bean.getMoneyDesc()));
                holder.setViewVisibility(R.id.iv_more_scan, View.GONE);
                CheckableImageButton checkButton = (CheckableImageButton) holder.getView(R.id.btn_check);
                // The listener is set again on every bind so it captures the bean now shown in
                // this row.
                checkButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Toggle example: tapping an unchecked row with id A makes selectList [A]
                        // and sets its flag; the row then rebinds as checked.
                        if (bean.isCheck()) {
                            selectList.remove(bean.getOrderid());
                        } else {
                            selectList.add(bean.getOrderid());
                        }
                        bean.setCheck(!bean.isCheck());
                        // The position is read at click time rather than at bind time, because
                        // rows can move between binding and the click.
                        int position = holder.getAdapterPosition();
                        notifyItemChanged(position);
                    }
                });
                if (bean.isCheck()) {
                    checkButton.setChecked(true);
                } else {
                    checkButton.setChecked(false);
                }
                // Every bind refreshes the Next button and the counter from selectList; an empty
                // selection disables Next and unchecks select-all, which fires its listener.
                if (selectList.size() > 0) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                    cbSure.setChecked(false);
                }
                cbSure.setText("已选：" + selectList.size());
            }

        };
        mRecyclerView.setAdapter(mAdapter);
        cbSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Select-all rebuilds selectList from dataList, so it can pick only rows already
                // loaded. Unchecking leaves the list empty. When a row's binding unchecks it, every
                // row is unchecked already and the list is mid-layout, so it is not redrawn.
                selectList.clear();
                for (PayInfo info : dataList) {
                    info.setCheck(checked);
                    if (checked) {
                        selectList.add(info.getOrderid());
                    }
                }
                if (!mRecyclerView.isComputingLayout()) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // A load-more during a refresh is dropped; mRefreshing starts true, so load-more
                // waits until the first page's loadFinish.
                if (!mRefreshing) {
                    mLoadingMore = true;
                    // page is advanced before the request; loadFinish steps it back if no reply
                    // came.
                    page++;
                    getdata();
                }
            }
        });
        //设置跟随形式下拉刷新
        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        mRefreshLayout.setHeader(new DefaultRefreshHeader(mContext));
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a load-more is running; otherwise the rows are emptied and page 1
                // is requested, whose reply replaces the adapter rows and clears the selection.
                if (!mLoadingMore) {
                    mRefreshing = true;
                    dataList.clear();
                    page = 1;
                    getdata();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    @Override
    public void initData() {
        getdata();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @OnClick(2131296393)
    public void onSearch() {
        // dataList is emptied first so the total check counts only rows from the new search;
        // getdata reads the keyword again.
        dataList.clear();
        page = 1;
        getdata();
    }

    @OnClick(R.id.callphone)
    public void onNext() {
        // The launching intent is reused as the result, with the selected ids added under "result"
        // as a string list.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("result", selectList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 1-based page index sent to the server.
     */
    int page = 1;
    /**
     * Starts true so the initial load counts as a refresh and blocks load-more until it finishes.
     */
    boolean mRefreshing = true;
    /**
     * Set when a reply arrives, so loadFinish can tell a page that did not load.
     */
    boolean pageLoaded;

    public void getdata() {
        // Cleared so a keyword from an earlier search does not remain once the field is empty.
        params.clear();
        keyword = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("page", page);
        // Fixed at 10 rows per page.
        params.put("size", 10);
        params.put("start", startDate);
        params.put("end", endDate);
        // Reset before each request; only success sets it again.
        pageLoaded = false;
        showLoading();
        SendLogic.Instance().getPayOrderOption(mContext, params, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int what, Object object) {
                // Set before the null guard, so a reply that arrives after the views are gone
                // still counts as loaded.
                pageLoaded = true;
                if (mRecyclerView == null) {
                    return;
                }
                if (object != null) {
                    PayRecordInfo payInfoList = mGson.fromJson(object.toString(), PayRecordInfo.class);
                    if (payInfoList != null) {
                        List<PayInfo> list = payInfoList.getList();
                        // Page 1 replaces the adapter rows and their selection, and later pages
                        // append to them.
                        if (page == 1) {
                            selectList.clear();
                            mAdapter.setData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        dataList.addAll(list);
                        // Example with a total of 25: after pages 1 and 2, 20 < 25 keeps load-more
                        // on; page 3 adds 5, reaching 25, which turns it off.
                        mRecyclerView.setLoadingMoreEnabled(dataList.size() < payInfoList.getTotal());
                    } else {
                        // A body that parses to null is treated like a null body: an empty view
                        // with the no-data text is set.
                        NormalEmptyView emptyView = new NormalEmptyView(mContext);
                        emptyView.setText("暂时没有数据");
                        emptyView.setImageView(R.mipmap.icon_en);
                        mRecyclerView.setEmptyView(emptyView);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    NormalEmptyView emptyView = new NormalEmptyView(mContext);
                    emptyView.setText("暂时没有数据");
                    emptyView.setImageView(R.mipmap.icon_en);
                    mRecyclerView.setEmptyView(emptyView);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed() {
                if (mRecyclerView != null) {
                    NormalEmptyView emptyView = new NormalEmptyView(mContext);
                    emptyView.setText("出错了, 请求失败~");
                    emptyView.setImageView(R.mipmap.icon_en);
                    mRecyclerView.setEmptyView(emptyView);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
                // Ends both the pull-refresh animation and the load-more footer.
                if (mRefreshLayout != null) {
                    mRefreshLayout.onFinishFreshAndLoad();
                    mRecyclerView.loadMoreComplete();
                }
                // Which flag is cleared depends on page; refresh, search and day changes all
                // request page 1, so each of them clears mRefreshing.
                if (page == 1) {
                    mRefreshing = false;
                } else {
                    mLoadingMore = false;
                }
                // SendLogic never calls failed(), so a further page that did not load is rolled
                // back here and the next load-more asks for it again.
                if (!pageLoaded && page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(String message) {
                BaseLogic.KJLogicHandle.super.onError(message);
            }
        });
    }


    private void initTitleView() {
        Date now = new Date();
        endDate = endDate(nowTime);
        startDate = startDate(nowTime);
        // Compares year, month and day of month only, ignoring the time; on today the next-day
        // control is hidden, matching the stop in nextClick.
        if (nowTime.getYear() == now.getYear() && nowTime.getMonth() == now.getMonth()
                && nowTime.getDate() == now.getDate()) {
            mNowTxt.setText("今天");
            mNextTxt.setVisibility(View.INVISIBLE);
        } else {
            // getYear counts from 1900 and getMonth from 0, hence the added 1900 and 1.
            mNowTxt.setText((1900 + nowTime.getYear()) + "年" + (nowTime.getMonth() + 1)
                    + "月" + nowTime.getDate() + "日");
            // The previous-day control is hidden when the shown day is six days before today, so
            // stepping back through it stops there.
            Date preWeekDay = previewWeekDate(now);
            if (nowTime.getYear() == preWeekDay.getYear() && nowTime.getMonth() == preWeekDay.getMonth()
                    && nowTime.getDate() == preWeekDay.getDate()) {
                mPreviewTxt.setVisibility(View.INVISIBLE);
            } else {
                mPreviewTxt.setVisibility(View.VISIBLE);
            }
            mNextTxt.setVisibility(View.VISIBLE);
        }
    }

    //前一天
    @OnClick(R.id.txtv_waite_line)
    public void previewClick() {
        // Steps back one day, rebuilds the labels and date bounds, and reloads from page 1.
        nowTime = previewDate(nowTime);
        initTitleView();
        dataList.clear();
        page = 1;
        getdata();
    }

    //后一天
    @OnClick(R.id.startTime)
    public void nextClick() {
        Date now = new Date();
        // Same day-only check as in initTitleView: when today is shown, it toasts and does not
        // move forward.
        if (nowTime.getYear() == now.getYear() && nowTime.getMonth() == now.getMonth()
                && nowTime.getDate() == now.getDate()) {
            ToastUtil.show("已经是最后一天");
            return;
        } else {
            nowTime = nextDate(nowTime);
            initTitleView();
            dataList.clear();
            page = 1;
            getdata();
        }
    }

    private String startDate(Date time) {
        // Month and day are not zero-padded, so the fifth day of month three ends in "-3-5
        // 00:00:00"; endDate uses 23:59:59 to cover the rest of that day.
        return (1900 + time.getYear()) + "-" + (time.getMonth() + 1) + "-" + time.getDate() + " 00:00:00";
    }

    private String endDate(Date time) {
        return (1900 + time.getYear()) + "-" + (time.getMonth() + 1) + "-" + time.getDate() + " 23:59:59";
    }

    private Date previewDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add on DAY_OF_YEAR rolls across month and year ends, so stepping back from the
        // first of a month gives the last day of the previous month.
        c.add(Calendar.DAY_OF_YEAR, -1);
        Date res = c.getTime();
        return res;
    }

    private Date previewWeekDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Six days back, used only to decide whether the previous-day control stays visible.
        c.add(Calendar.DAY_OF_YEAR, -6);
        Date res = c.getTime();
        return res;
    }

    private Date nextDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date res = c.getTime();
        return res;
    }

    private String getStartDate() {
        return startDate;
    }

    private String getEndDate() {
        return endDate;
    }
}
