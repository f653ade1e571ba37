/*
 * Shows one record that is read-only here, in one of two modes chosen by the openType extra. Type
 * 7 relabels the fields as two waybill numbers, shows the modify and picture sections, and queries
 * dualOrderInfo. Any other type queries whProblemInfo. The layout is shared with a processing
 * screen, so initViews hides the sections not used here. getdata sends the token and seqId through
 * QueryDealLogic and fills the views from the RegisterInfo reply. The shared viewImage list feeds
 * both the picture grid and the click handler that opens a photo.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NineImageAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QueryDealLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.RegisterInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class ProblemDetailActivity extends BaseActivity {

    @BindView(R.id.tv_link)
    TextView tvLink;

    @BindView(R.id.tv_link_name)
    TextView tvLinkName;

    @BindView(R.id.tv_situation_name)
    TextView tvSituationName;

    @BindView(R.id.tv_situation)
    TextView tvSituation;

    @BindView(R.id.tv_disc_lable)
    TextView tvDiscLable;

    @BindView(R.id.tv_disc)
    TextView tvDisc;

    @BindView(R.id.rv_picture2)
    RecyclerView rvPicture;

    @BindView(R.id.tv_person)
    TextView tvPerson;

    @BindView(R.id.tv_dept2)
    TextView tvDept;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_modify_person)
    TextView tvModifyPerson;

    @BindView(R.id.tv_modify_dept)
    TextView tvModifyDpt;

    @BindView(R.id.tv_modify_date)
    TextView tvModifyDate;

    NineImageAdapter mAdapter;

    /**
     * Mode from the openType extra, defaulting to 6 when absent; only 7 changes labels, sections,
     * the query action and which fields are shown.
     */
    int openType;
    String seqId;//问题件流内号

    /**
     * Picture URLs shown in the grid; replaced by the reply's second picture list in mode 7, and
     * read by the click listener to pick the URL.
     */
    List<String> viewImage = new ArrayList<>();

    @Override
    public void initTop() {

        enableTop(true);
        enableTitle(true, "问题件详情");
        enableBack(true);
        enableRightNav(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_deal_layout);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();

        Intent intent = getIntent();
        seqId = intent.getStringExtra("seqId");
        openType = intent.getIntExtra("openType", 6);

        // The layout is shared, so sections this screen does not use are hidden before either mode
        // runs.
        findViewById(R.id.ic_order_no).setVisibility(View.GONE);
        findViewById(R.id.ll_deal_info).setVisibility(View.GONE);
        findViewById(R.id.rl_tip).setVisibility(View.GONE);
        findViewById(R.id.tv_dept_lable).setVisibility(View.GONE);
        findViewById(R.id.tv_dept).setVisibility(View.GONE);
        findViewById(R.id.ll_repair).setVisibility(View.GONE);
        findViewById(R.id.ll_duty2).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_pic).setVisibility(View.GONE);

        mAdapter = new NineImageAdapter(viewImage, 4);
        mAdapter.setOnItemClickListener(listener);
        // Pictures lay out three per row.
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPicture.setAdapter(mAdapter);

        if (openType == 7) {
            enableTitle(true, " 一货多单详情");

            tvLinkName.setText("运单号一：");
            tvSituationName.setText("运单号二：");

            findViewById(R.id.ll_modify).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_pic).setVisibility(View.VISIBLE);

            getdata("dualOrderInfo");
        } else {
            tvLinkName.setText("运单号：");
            tvSituationName.setText("问题类型：");

            getdata("whProblemInfo");
        }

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

    @Override
    public void onResume() {
        super.onResume();
    }


    public void getdata(String action) {
        Map<String, Object> map = new HashMap<>();

        // seqId is sent only when non-empty, so a missing extra yields a request with the token
        // alone.
        map.put("token", AccountManager.newInstance(mContext).getToken());
        if(!TextUtils.isEmpty(seqId)){
            map.put("seqId", seqId);
        }

        showLoading("加载中");

        QueryDealLogic.Instance().getGoodsInfo(action, map, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int action, Object object) {
                LogUtils.e(object.toString());

                // A reply that does not parse into RegisterInfo gives null and only shows a toast;
                // the views keep their layout text.
                RegisterInfo model = BaseModel.getData(object.toString(), RegisterInfo.class);

                if (model != null) {
                    tvLink.setText(model.getOrderid());
                    tvDisc.setText(StringUtils.nullToString(model.getMemo()));
                    tvPerson.setText(StringUtils.nullToString(model.getEnteruser()));
                    tvDept.setText(StringUtils.nullToString(model.getEntersite()));
                    tvDate.setText(StringUtils.nullToString(model.getEntertime()));

                    // Mode 7 fills the second waybill number, the pictures and the modify-by
                    // fields; other modes fill the problem type from getExprepair.
                    if (openType == 7) {
                        tvSituation.setText(StringUtils.nullToString(model.getSecondid()));

                        // The field is reassigned, not copied into, so the click listener's bounds
                        // check and lookup use the new list; the adapter's maximum is set to its
                        // size so only these pictures are shown.
                        viewImage = model.getPics2();
                        if (mAdapter != null) {
                            mAdapter.setMaxImages(viewImage.size());
                            mAdapter.setData(viewImage);
                        }

                        tvModifyPerson.setText(StringUtils.nullToString(model.getModifyuser()));
                        tvModifyDpt.setText(StringUtils.nullToString(model.getModifysite()));
                        tvModifyDate.setText(StringUtils.nullToString(model.getModifytime()));
                    } else {
                        tvSituation.setText(StringUtils.nullToString(model.getExprepair()));
                    }
                } else {
                    ToastUtil.show("未查询导数据!");
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        });
    }

    NineImageAdapter.OnItemClickListener listener = new NineImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The bounds check ignores taps on grid cells beyond the loaded pictures; a valid tap
            // opens PhotoActivity with type 1 and that URL, using request code 99.
            if (position < viewImage.size()) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", viewImage.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 99);
            }
        }

        @Override
        public void onTakePhotoClick(int position) {

        }
    };
}
