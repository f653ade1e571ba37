/*
 * Shows the check history of one security code. initViews sets up a vertical list with a light
 * grey bottom divider under each row. initData reads the SEQID extra from the launching intent,
 * and getData asks QueryDealLogic for that code's details. On success the response is parsed into
 * a SecurityDetail, whose code and validity fill the two header texts and whose list of
 * SecurityInfo entries goes to the adapter. initViews has to run before a success callback
 * arrives, since that callback writes into mAdapter and the bound text views.
 */
package dalrenix.sinforstaff.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.SecurityListAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QueryDealLogic;
import dalrenix.sinforstaff.domain.model.SecurityDetail;
import dalrenix.sinforstaff.domain.model.SecurityInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;
import dalrenix.sinforstaff.utils.StringUtils;

public class SecurityLogActivity extends BaseActivity {
    @BindView(R.id.rv_log)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_state)
    TextView tvState;
    SecurityListAdapter mAdapter;

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_security_log);
    }

    @Override
    public void initTop() {

    }

    @Override
    public void initViews() {
        enableBack(true);
        enableTitle(true, "查询日志");
        // The adapter starts with an empty list and is filled only by the success callback in
        // getData.
        mAdapter = new SecurityListAdapter(this, new ArrayList<>(), R.layout.layout_security_item, 2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.decorationColor = Color.parseColor("#e9e9e9");
                decoration.bottom = 6;
                return decoration;
            }
        });
    }

    @Override
    public void initData() {
        String seqId = getIntent().getStringExtra("SEQID");
        // A missing or empty SEQID stops here with a toast, so no request is sent and the list
        // stays empty.
        if (TextUtils.isEmpty(seqId)) {
            ToastUtil.show("参数错误, 查询失败!");
        } else {
            getData(seqId);
        }
    }

    public void getData(String seqId) {
        // The loading indicator opened here is closed only in loadFinish, not in success.
        showLoading();
        QueryDealLogic.Instance().getSecurityCode(this, seqId, getHttpClient(), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object data) {
                if (data != null) {
                    SecurityDetail mData = BaseDataModel.getData(data.toString(), SecurityDetail.class);
                    if (mData != null) {
                        tvCode.setText(StringUtils.nullToString(mData.getCodeid()));
                        // Only valid == 1 counts as valid and colours the state text green. Any
                        // other value, such as 0, turns both the code and the state text red.
                        if (mData.getValid() == 1) {
                            tvState.setText("--有效--");
                            tvState.setTextColor(Color.parseColor("#27ae60"));
                        } else {
                            tvState.setText("--无效--");
                            tvCode.setTextColor(Color.RED);
                            tvState.setTextColor(Color.RED);
                        }
                        List<SecurityInfo> mList = mData.getData();
                        // A null list leaves the adapter's previous rows in place.
                        if (mList != null) {
                            mAdapter.setData(mList);
                        }
                    }
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }
        });
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initListeners() {

    }

}
