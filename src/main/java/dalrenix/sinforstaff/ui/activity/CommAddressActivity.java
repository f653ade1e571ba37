/*
 * Loads the courier's saved addresses of one type from the server on every resume, tags each with
 * the current employee id and type, stores them in Realm and shows them in the list. Adding and
 * editing go through IntentManager.goAddressActivity, and onActivityResult expects openType as the
 * request code before it finishes with the returned seqId. A delete calls the server and, on
 * success, drops the row from the shown list.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.AddressAdapter;
import dalrenix.sinforstaff.domain.ContactLogic;
import dalrenix.sinforstaff.domain.model.AddressInfoModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AddressInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import io.realm.Realm;

/**
 * Saved addresses of the courier: "open_type" 12 lists senders, 13 receivers. Picking a row (or
 * saving a new one) returns its "seqId"; the caller reads the record from Realm, so every loaded
 * address is kept there. The row's swipe menu deletes, its edit button opens AddSendUserActivity.
 */
public class CommAddressActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener<AddressInfo> {
    @BindView(R.id.rlv_lists)
    XRecyclerView mRecyclerView;
    AddressAdapter mAdapter;
    /**
     * Backing list handed to the adapter; getData clears and refills it in place.
     */
    List<AddressInfo> datas = new ArrayList<>();
    /**
     * Any value other than 13, including a missing extra, selects senders.
     */
    int openType;
    /**
     * The address TYPEID: 0 sender, 1 receiver, as EleBindActivity.setAddrs counts them.
     */
    int selectType;
    Realm mRealm;

    @Override
    public void initTop() {
        openType = getIntent().getIntExtra("open_type", 12);
        // Example: open_type 13 gives selectType 1 and the receiver title; 12 or any other value
        // gives 0 and the sender title.
        selectType = openType == 13 ? 1 : 0;
        enableTop(true);
        enableTitle(true, openType == 13 ? "常用收件人" : "常用发件人");
        enableBack(true);
        enableRightNav(true, R.mipmap.tianjia);
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // Passes an empty seqId, where the edit button passes the row's seqId.
                IntentManager.getInstance().goAddressActivity(CommAddressActivity.this, selectType, openType, "");
            }
        });
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_comm_address);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mRealm = Realm.getDefaultInstance();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        // Load-more is off because getData always replaces the whole list.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(mAdapter = new AddressAdapter(mContext, datas, R.layout.layout_address_item));
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AddressInfo>() {
            @Override
            public void onItemClick(int position, AddressInfo item) {
                backWith(item.getSEQID());
            }
        });
    }

    @Override
    public void onResume() {
        // onActivityResult runs before onResume, so a returned seqId finishes the screen first;
        // otherwise the list reloads here and picks up edits.
        super.onResume();
        getData();
    }

    public void getData() {
        showLoading("加载中");
        // selectType goes out as text, for example "1" for receivers.
        ContactLogic.Instance().getAddress(this, httpClient, "", "", selectType + "", new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String res) {
                AddressInfoModel model = AddressInfoModel.getData(res, AddressInfoModel.class);
                // Cleared even when parsing fails, so a bad response shows an empty list.
                datas.clear();
                if (model != null && model.getData() != null) {
                    final String empId = AccountManager.newInstance(mContext).getEmpId();
                    for (AddressInfo info : model.getData()) {
                        // Tagging happens before storing, so the Realm copies carry owner and
                        // address type.
                        info.setUserId(empId);
                        info.setTYPEID(selectType);
                        datas.add(info);
                    }
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Requires AddressInfo to have a primary key; records already stored
                            // are updated instead of duplicated, so reloading on each resume adds
                            // no copies.
                            realm.copyToRealmOrUpdate(datas);
                        }
                    });
                }
                mAdapter.setData(datas);
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {
                hideLoading();
            }
        });
    }

    @Override
    public void onItemChildViewClick(View v, int position, final AddressInfo item) {
        // Only ll_edit opens the editor; every other child click, such as the swipe menu, deletes
        // the row.
        if (v.getId() == R.id.ll_edit) {
            IntentManager.getInstance().goAddressActivity(this, selectType, openType, item.getSEQID());
            return;
        }
        ContactLogic.Instance().delAddress(this, httpClient, item.getSEQID(), new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String responseObj) {
                ToastUtil.show("删除成功");
                // On success only the shown list changes; no reload follows.
                datas.remove(item);
                mAdapter.setData(datas);
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {

            }
        });
    }

    /**
     * AddSendUserActivity answers with its seqId under the result code selectType; a new address
     * goes straight back to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result whose intent carries a non-empty seqId is passed
        // back.
        if (requestCode == openType && data != null && !TextUtils.isEmpty(data.getStringExtra("seqId"))) {
            backWith(data.getStringExtra("seqId"));
        }
    }

    private void backWith(String seqId) {
        Intent intent = new Intent();
        intent.putExtra("seqId", seqId);
        // RESULT_OK with seqId is the only result this screen sets; backing out leaves the default
        // canceled result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm from initViews once, matching its single getDefaultInstance.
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
