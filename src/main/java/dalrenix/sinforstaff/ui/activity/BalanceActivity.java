/*
 * Shows eight order-count figures on one screen. initViews looks up the eight TextViews and
 * initData asks CheckLogic for the counts. The result returns to this class as the KJLogicHandle:
 * success parses it into a BalanceModel and fills each view, or shows a toast when no count block
 * came back.
 */
package dalrenix.sinforstaff.ui.activity;

import android.widget.TextView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BalanceModel;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;

public class BalanceActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    /**
     * These display targets stay null until initViews assigns them, and success writes into all
     * eight.
     */
    TextView zhudanPer;
    TextView zidanPer;
    TextView zhudanPub;
    TextView zidanPub;
    TextView vipPer;
    TextView vipPub;
    TextView huidanPer;
    TextView huidanPub;
    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initTop() {
        enableTitle(true, "电子面单余额查询");
        enableTop(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_balance);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // findViewById finds these ids only after initLayouts has inflated activity_balance.
        zhudanPer = (TextView) findViewById(R.id.zhudan_per);
        zidanPer = (TextView) findViewById(R.id.zidan_per);
        zhudanPub = (TextView) findViewById(R.id.zhudan_pub);
        zidanPub = (TextView) findViewById(R.id.zidan_pub);
        vipPer = (TextView) findViewById(R.id.vip_per);
        vipPub = (TextView) findViewById(R.id.vip_pub);
        huidanPer = (TextView) findViewById(R.id.huidan_per);
        huidanPub = (TextView) findViewById(R.id.huidan_pub);
    }

    @Override
    public void initData() {
        // This activity is passed to the KJHttpClient constructor and also as the handler that
        // receives success or onError.
        CheckLogic.Instance().autoGetOrderCount(mContext,new KJHttpClient(this),this);
    }

    @Override
    public void onError(String errorMsg) {
        BaseLogic.KJLogicHandle.super.onError(errorMsg);
    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void success(int code, Object data) {
        // The payload is parsed from its toString form, so data must be non-null here.
        BalanceModel model = BalanceModel.getData(data.toString(),BalanceModel.class);
        BalanceModel.VOrderCountBean bean = model.getVOrderCount();
        // With no VOrderCount block, the user gets a retry-later toast and the views keep their
        // previous text.
        if(bean == null){
            ToastUtil.show("暂无数据,请稍后重试");
            return;
        }
        // String.valueOf hands setText text rather than a number, which the int overload of
        // setText would read as a resource id.
        zhudanPer.setText(String.valueOf(bean.getMainordercount()));
        zidanPer.setText(String.valueOf(bean.getSubordercount()));
        zhudanPub.setText(String.valueOf(bean.getSitemainordercount()));
        zidanPub.setText(String.valueOf(bean.getSitesubordercount()));
        vipPer.setText(String.valueOf(bean.getVipmainordercount()));
        vipPub.setText(String.valueOf(bean.getVipsitemainordercount()));
        huidanPer.setText(String.valueOf(bean.getBackordercount()));
        huidanPub.setText(String.valueOf(bean.getSitebackordercount()));
    }

    @Override
    public void failed() {

    }
}
