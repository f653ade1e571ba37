/*
 * Lets the user pick a message template for an order. The intent supplies the type, order id,
 * sender phone and receiver, and initData fetches templates for that type and order through
 * LogisticLogic. Tapping a template opens SendSmsActivity with the template and the same order
 * fields, then closes this screen. initViews must run before initData, since the request uses the
 * client, type and order id that initViews sets.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.SmsTempAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.SmsTempModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SmsTempInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;

public class SmsTempleActivity extends BaseActivity {
    @BindView(R.id.rlv_lists)
    XRecyclerView mRecyclerView;

    SmsTempAdapter mAdapter;
    /**
     * Template type sent with the request; it stays 2 when the intent has no "type" extra.
     */
    int type = 2;
    String orderid;
    /**
     * Sender phone and receiver are passed through unchanged to SendSmsActivity.
     */
    String sendPhone;
    String recvMan;
    /**
     * List given to the adapter at construction; replies replace the adapter's data through
     * setData, not through this list.
     */
    List<SmsTempInfo> data = new ArrayList<>();

    @Override
    public BasePresenter initPresents() {

        return null;
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "选择模板");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_sms_temple);
    }

    @Override
    public void initViews() {
        // httpClient is not declared in this class, so this sets the base class field that
        // initData sends through.
        httpClient = new KJHttpClient(mContext);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 2);
            orderid = intent.getStringExtra("orderid");
            sendPhone=intent.getStringExtra("send_phone");
            recvMan=intent.getStringExtra("recv_man");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Same gap of 2 below every item, coloured #e5e5e5.
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 2;
                decoration.decorationColor = Color.parseColor("#e5e5e5");
                return decoration;
            }
        });

        mAdapter = new SmsTempAdapter(mContext, data, R.layout.layout_sms_temple);

        // Fires for a tapped child view inside an item and passes that item's SmsTempInfo.
        mAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener<SmsTempInfo>() {
            @Override
            public void onItemChildViewClick(View v, int position, SmsTempInfo info) {
                Intent intent = new Intent(SmsTempleActivity.this, SendSmsActivity.class);
                intent.putExtra("id", info.getId());
                intent.putExtra("title", info.getTitle());
                intent.putExtra("body", info.getBody());
                // ext_data is added only for a non-empty list; the cast to Serializable throws
                // ClassCastException if the list's runtime class isn't serializable.
                if (info.getData()!=null && info.getData().size()>0) {
                    intent.putExtra("ext_data", (Serializable) info.getData());
                }
                intent.putExtra("orderid", orderid);
                intent.putExtra("send_phone",sendPhone);
                intent.putExtra("recv_man",recvMan);
                startActivity(intent);
                // Finishing removes this screen, so going back from SendSmsActivity skips the
                // template list.
                finish();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        showLoading();

        LogisticLogic.Instance().getSmsTemp(mContext, type, orderid, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object response) {
                try {
                    // the response is a bare array; wrap it so it parses as SmsTempModel
                    List<SmsTempInfo> data = SmsTempModel.getData("{\"Data\":"+response.toString()+"}", SmsTempModel.class).getData();
                    mAdapter.setData(data);
                }catch (Exception e){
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

    @Override
    public void initListeners() {

    }
}
