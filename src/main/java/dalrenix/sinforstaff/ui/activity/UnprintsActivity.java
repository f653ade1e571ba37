/*
 * Shows print orders for one day at a time. getdata() asks ThingLogic.getPrintList for the day in
 * nowTime, and success() parses the reply into model. resetRlv() then shows the unprinted or
 * printed list, whichever radio tab is checked. Each OrderPrintInfo carries its own checked flag,
 * while select and count mirror the checked rows of the shown list and drive the freight total and
 * the batch-print button. Preview and next move nowTime by a day within today and the six days
 * before it, the filter screen returns criteria through onActivityResult, and onPrint hands select
 * to BatchPrintActivity.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.UnprintAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.GoodsInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderPrintInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UnprintInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.HistoryPop;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;

public class UnprintsActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.rlv_unprints)
    XRecyclerView mRecyclerView;
    @BindView(R.id.view_refresh)
    XRefreshLayout mRefreshLayout;
    @BindView(R.id.preview)
    TextView mPreviewTxt;
    @BindView(R.id.next)
    TextView mNextTxt;
    @BindView(R.id.middle)
    TextView mNowTxt;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cb_sure)
    CheckBox cbSure;
    @BindView(R.id.rb0)
    RadioButton mRbUnPrint;
    @BindView(R.id.rb1)
    RadioButton mRbPrint;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.btn_print)
    Button btnPrint;
    UnprintAdapter mAdapter;
    List<GoodsInfo> datas = new ArrayList<GoodsInfo>();
    int currentIndex = 1;
    SimpleDateFormat sDateFormat;
    /**
     * Set by initTitleView from nowTime and sent as the query's time range.
     */
    String startDate = "", endDate = "";
    /**
     * The day being viewed. It starts as the current moment and only moves by whole days through
     * previewDate and nextDate, so its time of day is kept.
     */
    Date nowTime = new Date();
    /**
     * Replaced by an empty UnprintInfo in getdata() and by the parsed reply in success().
     * resetRlv() returns early when success() left it null.
     */
    UnprintInfo model = new UnprintInfo();
    /**
     * The checked rows of the shown list. count holds the sum of their getvFreight() values, and
     * both are updated per row in onCheck and rebuilt in resetRlv and the select-all listener.
     */
    List<OrderPrintInfo> select = new ArrayList<>();
    HistoryPop historyPop;
    /**
     * Set by onActivityResult so that the onResume following it skips the default reload once and
     * keeps the filtered result.
     */
    boolean isSelected;
    /**
     * Toggles one row. bean is expected to be the item at position in orderPrint, because the flag
     * is set through orderPrint.get(position) while select holds bean itself.
     */
    UnprintAdapter.OnItemClickListener listener = new UnprintAdapter.OnItemClickListener() {
        @Override
        public void onCheck(OrderPrintInfo bean, int position) {
            if (bean != null) {
                if (bean.isChecked()) {
                    // count drops only when bean was actually in select, which keeps count equal
                    // to the freight of the items in select.
                    boolean remove = select.remove(bean);
                    if (remove) {
                        count -= bean.getvFreight();
                    }
                    orderPrint.get(position).setChecked(false);
                } else {
                    count += bean.getvFreight();
                    select.add(bean);
                    orderPrint.get(position).setChecked(true);
                }
                mAdapter.setData(position, bean);
                // Example: checking rows with freight 5.0 and 8.0 gives select size 2, so the
                // button reads 批量打印(2) and the total reads 13.0.
                if (select.size() > 0) {
                    btnPrint.setEnabled(true);
                    btnPrint.setText("批量打印(" + select.size() + ")");
                    tvPrice.setText("运费合计: ￥" + count);
                } else {
                    // If cbSure was checked, this change runs its listener, which clears select
                    // and unchecks every row except those whose getvOrderFlag() is 1.
                    cbSure.setChecked(false);
                    btnPrint.setEnabled(false);
                    tvPrice.setText("运费合计: ￥0.0");
                    btnPrint.setText("批量打印(0)");
                }
            }
        }
    };
    float count;
    /**
     * Eight zeros sent as the filter values by getdata(). onActivityResult sends the filter
     * screen's array in the same position instead.
     */
    int sVules[] = {0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * The list currently shown, taken by reference from model. Checked flags set through it
     * therefore stay on model's items across tab switches.
     */
    List<OrderPrintInfo> orderPrint = new ArrayList<>();

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "电子面单查询");
        enableBack(true);
        enableRightNav(true, "统计");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_query_print);
    }

    @Override
    public void initViews() {
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mAdapter = new UnprintAdapter(this);
        mAdapter.setCheckListener(listener);
        mRecyclerView.setAdapter(mAdapter);
        initTitleView();
        // A pull-to-refresh reloads the same day through getdata(). Load-more is left empty.
        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        mRefreshLayout.setHeader(new DefaultRefreshHeader(mContext));
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                getdata();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Switching tabs re-runs resetRlv(), which swaps in the other list and rebuilds select and
        // count from that list's flags. Rows checked in the other tab are not counted.
        mTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetRlv();
            }
        });
        // The right nav item opens HistoryPop as a dialog tagged "hist". HistoryPop is given the
        // support FragmentManager, while show() uses the framework one.
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                FragmentManager fm = getFragmentManager();
                android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                historyPop = new HistoryPop(mContext, fragmentManager);
                historyPop.show(fm, "hist");
            }
        });
        // Select-all rebuilds select and count from scratch over orderPrint. Rows whose
        // getvOrderFlag() is 1 keep their flag and are never added. CompoundButton runs this only
        // when the checked state really changes, and that includes the setChecked calls made by
        // resetRlv() and onCheck.
        cbSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                select.clear();
                count = 0;
                for (OrderPrintInfo info : orderPrint) {
                    if (info.getvOrderFlag() != 1) {
                        info.setChecked(isChecked);
                        if (isChecked) {
                            select.add(info);
                            count += info.getvFreight();
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The button follows the box even when no row qualified and select is empty.
                if (isChecked) {
                    btnPrint.setEnabled(true);
                } else {
                    btnPrint.setEnabled(false);
                }
                tvPrice.setText("运费合计: ￥" + count);
                btnPrint.setText("批量打印(" + select.size() + ")");
            }
        });
    }

    /**
     * Refreshes the query range and the date bar from nowTime. Day equality compares the year,
     * month and date fields and ignores the time. On today the label is 今天 and next is hidden,
     * while the preview button keeps its last visibility. On other days the full date shows, next
     * is visible, and preview hides when nowTime is exactly six days back.
     */
    private void initTitleView() {
        Date now = new Date();
        endDate = endDate(nowTime);
        startDate = startDate(nowTime);
        if (nowTime.getYear() == now.getYear() && nowTime.getMonth() == now.getMonth() && nowTime.getDate() == now.getDate()) {
            mNowTxt.setText("今天");
            mNextTxt.setVisibility(View.INVISIBLE);
        } else {
            // getYear() counts from 1900 and getMonth() from 0, hence the +1900 and +1.
            mNowTxt.setText((1900 + nowTime.getYear()) + "年" + (nowTime.getMonth() + 1) + "月" + nowTime.getDate() + "日");
            Date date = previewWeekDate(now);
            if (nowTime.getYear() == date.getYear() && nowTime.getMonth() == date.getMonth() && nowTime.getDate() == date.getDate()) {
                mPreviewTxt.setVisibility(View.INVISIBLE);
            } else {
                mPreviewTxt.setVisibility(View.VISIBLE);
            }
            mNextTxt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.preview)
    public void previewClick() {
        // Steps back one day, and Calendar.add rolls over month and year ends. The oldest-day
        // limit is kept by initTitleView hiding this button, not by a check here.
        nowTime = previewDate(nowTime);
        initTitleView();
        getdata();
    }

    @OnClick(R.id.next)
    public void nextClick() {
        Date now = new Date();
        // Today is the last day that can be shown, so trying to move past it only shows a toast.
        if (nowTime.getYear() == now.getYear() && nowTime.getMonth() == now.getMonth() && nowTime.getDate() == now.getDate()) {
            ToastUtil.show("已经是最后一天");
        } else {
            nowTime = nextDate(nowTime);
            initTitleView();
            getdata();
        }
    }

    @OnClick(R.id.tv_select)
    public void onClickSelect() {
        Intent intent = new Intent(this, DataFilterActivity.class);
        // 1001 is the request code onActivityResult checks for filter results.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The print button stays disabled until resetRlv() or a checkbox finds a selection.
        btnPrint.setEnabled(false);
        // When the filter screen returns, onActivityResult runs before onResume, so the flag it
        // set skips this reload once and is then cleared. Any other resume reloads the day.
        if (!isSelected) {
            getdata();
        } else {
            isSelected = false;
        }
    }

    @OnClick(R.id.btn_print)
    public void onPrint() {
        Intent intent = new Intent(this, BatchPrintActivity.class);
        // select is only ever cleared or added to, so it stays the ArrayList from its declaration,
        // which implements Serializable. The next screen receives the rows checked in the current
        // tab.
        intent.putExtra("selected", (Serializable) select);
        startActivity(intent);
    }

    private String convertDate(Date date) {
        return sDateFormat.format(date);
    }

    /**
     * Month and day are not zero-padded, so the fifth day of the third month gives "<year>-3-5
     * 00:00:00".
     */
    private String startDate(Date date) {
        return (1900 + date.getYear()) + "-" + (date.getMonth() + 1) + "-" + date.getDate() + " 00:00:00";
    }

    /**
     * Same layout as startDate but ending at 23:59:59, so the range covers the whole day.
     */
    private String endDate(Date date) {
        return (1900 + date.getYear()) + "-" + (date.getMonth() + 1) + "-" + date.getDate() + " 23:59:59";
    }

    private Date previewDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return calendar.getTime();
    }

    /**
     * Six days before date. initTitleView treats this as the oldest day browsing may reach.
     */
    private Date previewWeekDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        return calendar.getTime();
    }

    private Date nextDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTime();
    }

    private String getStartDate() {
        return startDate;
    }

    private String getEndDate() {
        return endDate;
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

    /**
     * Starts the unfiltered query for the viewed day. The tab counts reset to zero, and model
     * becomes an empty UnprintInfo until the reply arrives. This activity is passed twice, once as
     * the KJLogicHandle whose success, failed and loadFinish receive the outcome.
     */
    public void getdata() {
        mRbUnPrint.setText("未打印(0)");
        mRbPrint.setText("已打印(0)");
        model = new UnprintInfo();
        showLoading("加载中");
        ThingLogic.Instance().getPrintList(sVules, "", this, httpClient, this, getStartDate(), getEndDate());
    }

    @Override
    public void success(int requestCode, Object object) {
        // The exact text "vSublist":"", is removed from the reply before parsing. That drops a
        // vSublist entry whose value is an empty string, together with its trailing comma.
        model = UnprintInfo.getData(object.toString().replace("\"vSublist\":\"\",", ""), UnprintInfo.class);
        // A null parse shows an empty view and does not call resetRlv(), so orderPrint, select and
        // count keep their earlier values.
        if (model == null) {
            NormalEmptyView emptyView = new NormalEmptyView(mContext);
            emptyView.setImageView(R.mipmap.icon_empty);
            mRecyclerView.setEmptyView(emptyView);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRbUnPrint.setText("未打印(" + model.getUnprintOrderPrint().size() + ")");
            mRbPrint.setText("已打印(" + model.getPrintOrderPrint().size() + ")");
            // Picks the list for the checked tab from the new model.
            resetRlv();
        }
    }

    @Override
    public void loadFinish() {
        hideLoading();
        // Guards a callback that arrives after unbind() has set the bound views to null.
        if (mRecyclerView != null) {
            mRecyclerView.loadMoreComplete();
            mRefreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    public void failed() {
        // Only hides the list. model and the counters are not touched.
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Shows the list for the checked tab and rebuilds select and count from the items' checked
     * flags. cbSure is then set to match whether anything is checked. If that changes its state,
     * its listener runs and re-selects or clears every row except those with getvOrderFlag() equal
     * to 1.
     */
    public void resetRlv() {
        if (model == null) {
            return;
        }
        select.clear();
        count = 0;
        if (mTabRadioGroup.getCheckedRadioButtonId() == R.id.rb0) {
            orderPrint = model.getUnprintOrderPrint();
        } else {
            orderPrint = model.getPrintOrderPrint();
        }
        mAdapter.setNewData(orderPrint);
        if (orderPrint.size() == 0) {
            mRecyclerView.setNoMore(true);
        } else {
            mRecyclerView.setNoMore(false);
        }
        for (OrderPrintInfo info : orderPrint) {
            if (info.isChecked()) {
                select.add(info);
                count += info.getvFreight();
            }
        }
        int size = select.size();
        if (size > 0) {
            cbSure.setChecked(true);
            btnPrint.setEnabled(true);
        } else {
            cbSure.setChecked(false);
            btnPrint.setEnabled(false);
        }
        tvPrice.setText("运费合计: ￥" + count);
        btnPrint.setText("批量打印(" + select.size() + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set for every returning result, not only request 1001, so the next onResume skips its
        // reload.
        isSelected = true;
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // select_vule takes the place of sVules and keyword the place of the empty
                // keyword, while the day range stays the same. Without the array nothing is
                // requested.
                int[] vule = data.getIntArrayExtra("select_vule");
                String key = data.getStringExtra("keyword");
                if (vule != null) {
                    ThingLogic.Instance().getPrintList(vule, key, this, httpClient, this, getStartDate(), getEndDate());
                }
            }
        }
    }

}
