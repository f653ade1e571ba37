/*
 * Shows the detail rows of one waybill or order in a list and, in one mode, offers an entry button
 * that opens a real-name entry screen. initViews reads the integer type and orderid from the
 * fragment arguments. initData then either builds rows from a serialized sign record (type 7) or
 * asks CheckLogic for the order, with the fragment itself as the callback. success parses the
 * reply, keeps the first order in model and appends rows whose labels and order depend on type.
 * The item decoration reads the same type to widen the separators after chosen rows. entryClick
 * reads model, so it relies on an earlier success that returned data.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.LogisticDetailAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.OrderModel;
import dalrenix.sinforstaff.domain.model.RealNameDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ReturnSignInfo;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.Utils;

/**
 * 快递信息
 */
public class SendFragment extends BaseFragment implements ReasonPopListener, BaseLogic.KJLogicHandle {


    /**
     * Made visible by success only for type 4 orders whose SENDDATE is blank; a click runs
     * entryClick.
     */
    @BindView(R.id.entry)
    XButton entryBtn;

    @BindView(R.id.rlv_lists)
    XRecyclerView mRecyclerView;

    /**
     * Created in initViews; initData and success hand it mLists through update.
     */
    LogisticDetailAdapter mAdapter;

    /**
     * Mode taken from the "type" argument. It selects the query, the code string, the set of rows
     * and the separator positions. It stays 0 when there are no arguments.
     */
    int type = 0;
    /**
     * Stays null when the fragment has no arguments; it is used both as the query key and as the
     * fallback row.
     */
    String orderid;
    /**
     * First order from the latest successful reply, and null until then. entryClick takes its
     * ORDERID and CALLID from here.
     */
    OrderInfo model;
    /**
     * 数据
     */
    List<ItemInfo> mLists = new ArrayList<>();
    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Built in initViews and shared by every request the fragment sends.
     */
    KJHttpClient httpClient;
    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_logistic_detail);
    }

    @Override
    public void initViews() {
        httpClient = new KJHttpClient(mContext);
        Bundle b = getArguments();

        // Without arguments, type keeps 0 and orderid stays null, which leads to the plain query
        // path.
        if(b != null){
            type = b.getInt("type");
            orderid = b.getString("orderid");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // decoration is set in its field initializer, so it already exists when initViews runs.
        mRecyclerView.addItemDecoration(decoration);

        mAdapter = new LogisticDetailAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Maps the local type to the code string sent to the server: 4 gives "2", 6 gives "4", 5 and 8
     * give "3". Any other value, including 0, 1 and 7, gives "1".
     */
    public String getType(){
        switch (type){
            case 4:
                return "2";
            case 6:
                return "4";
            case 5:
            case 8:
                return "3";
            case 1:
            default:
                return "1";
        }
    }
    @Override
    public void initData() {
        // Clearing first keeps rows from a previous run out of the list. success appends to this
        // same list without clearing it.
        mLists.clear();
        if(type == 7) {
            // Type 7 makes no request. The caller supplies a ReturnSignInfo under "model", and its
            // four fields become the rows at once. getArguments is non-null here because type 7
            // could only have come from it.
            ReturnSignInfo returnSignInfo = (ReturnSignInfo) getArguments().getSerializable("model");
            mLists.add(new ItemInfo("运单号", returnSignInfo.getORDERID()));
            mLists.add(new ItemInfo("签收人", returnSignInfo.getCUSTNAME()));
            mLists.add(new ItemInfo("签收时间", returnSignInfo.getRECEDATE()));
            mLists.add(new ItemInfo("备注说明", returnSignInfo.getMEMOTEXT()));
            mAdapter.update(mLists);
        }else {
            // The loading shown here is hidden by loadFinish once the query ends.
            showLoading();
            if (type == 5 || type == 8) {
                //失败单、拒接单
                CheckLogic.Instance().failed_query(mContext, httpClient, SendFragment.this, "", getType(), orderid);
            } else {
                // This call passes orderid and then the code, while failed_query above takes an
                // empty string, the code and then orderid.
                CheckLogic.Instance().query(mContext, httpClient, SendFragment.this, orderid, getType());
            }
        }
    }

    /**
     * Chains two requests. It fetches real-name data for the current order, then checks the site's
     * enable flag, and opens the entry activity only when that second check succeeds.
     */
    @OnClick(R.id.entry)
    public void entryClick(){
        showLoading();
        ReceiveLogic.Instance().getRealName(mContext, httpClient, new BaseLogic.KJLogicHandle(){
            @Override
            public void success(int code, Object results) {
                //请求成功
                RealNameDataModel realNameDataModel = RealNameDataModel.getData(results.toString(), RealNameDataModel.class);
                // Starts from an empty info so that, when the reply holds no data, the order ids
                // can still be set and passed on.
                RealNameDataInfo realNameDataInfo = new RealNameDataInfo();
                if(realNameDataModel != null && realNameDataModel.getData() != null && realNameDataModel.getData().size() > 0){
                    //取第一个返回值
                    realNameDataInfo = realNameDataModel.getData().get(0);

                }
                // Whichever info is used, ORDERID and CALLID are overwritten from the current
                // order.
                realNameDataInfo.setORDERID(model.getORDERID());
                realNameDataInfo.setCALLID(model.getCALLID());
                //验证网点有效性
                showLoading();
                // A final copy is needed because the nested anonymous callback captures it.
                final RealNameDataInfo m = realNameDataInfo;
                // A second loading indicator is shown for this request, and its own loadFinish
                // hides it.
                ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle(){
                    @Override
                    public void success(int code, Object results) {
                        //实名数据
                        IntentManager.getInstance().goEntryActivity(mContext, m);
                    }

                    @Override
                    public void loadFinish() {
                        //关闭Loading
                        hideLoading();
                    }

                    @Override
                    public void failed() {

                    }
                });
            }

            @Override
            public void loadFinish() {
                //关闭Loading
                hideLoading();
            }

            @Override
            public void failed() {

            }
        }, model.getORDERID());
    }

    /**
     * ok and cancel come from ReasonPopListener; nothing in this fragment responds to them.
     */
    @Override
    public void ok(String remark) {

    }

    @Override
    public void cancel() {

    }


    /**
     * Callback for both query and failed_query. It parses results.toString() into an OrderModel.
     * When that model holds at least one order, the first is kept in model and the rows are built
     * by type: 5 and 8 show cancellation details, 4 shows a short summary, and every other type
     * shows the full waybill. A reply without orders yields a single row holding orderid.
     */
    @Override
    public void success(int code, Object results) {
        OrderModel orderModel = OrderModel.getData(results.toString(), OrderModel.class);
        if(orderModel != null && orderModel.getData() != null && orderModel.getData().size() > 0) {
            model = orderModel.getData().get(0);
            if(type == 5 || type == 8) {
                mLists.add(new ItemInfo("订单号", model.getCALLID()));
                // The T between the date and time parts is replaced by a space for display. An
                // empty value shows as "".
                mLists.add(new ItemInfo("下单时间", Utils.isEmpty(model.getENTERTIME()) ? "" : model.getENTERTIME().replace("T", " ")));
                if(type == 5) {
                    // Only the reason row passes true as a third argument to ItemInfo.
                    mLists.add(new ItemInfo("失败原因", Utils.isEmpty(model.getREASON()) ? "" : model.getREASON(), true));
                }else if(type == 8) {
                    mLists.add(new ItemInfo("拒绝原因", Utils.isEmpty(model.getREASON()) ? "" : model.getREASON(), true));
                }
                mLists.add(new ItemInfo("取消时间", Utils.isEmpty(model.getCANCELTIME()) ? "" : model.getCANCELTIME().replace("T", " ")));
                mLists.add(new ItemInfo("寄件人", Utils.isEmpty(model.getSendPeople()) ? "" : model.getSendPeople()));
                mLists.add(new ItemInfo("寄件电话", Utils.isEmpty(model.getSENDPHONE()) ? (Utils.isEmpty(model.getSENDMOBILE()) ? "" : model.getSENDMOBILE())  : model.getSENDPHONE()));
                mLists.add(new ItemInfo("寄件公司", Utils.isEmpty(model.getSENDCOMPANY()) ? "" : model.getSENDCOMPANY()));
                mLists.add(new ItemInfo("寄件地址", model.getSendAddress()));
                mLists.add(new ItemInfo("收件人", Utils.isEmpty(model.getRecePeople()) ? "" : model.getRecePeople()));
                mLists.add(new ItemInfo("收件电话", Utils.isEmpty(model.getRECEPHONE()) ? (Utils.isEmpty(model.getRECEMOBILE()) ? "" : model.getRECEMOBILE()) : model.getRECEPHONE()));
                mLists.add(new ItemInfo("收件公司", Utils.isEmpty(model.getRECECOMPANY()) ? "" : model.getRECECOMPANY()));
                mLists.add(new ItemInfo("收件地址", model.getRecvAddress()));
                mLists.add(new ItemInfo("上门时间", Utils.isEmpty(model.getCOLTIME()) ? "" : model.getCOLTIME().replace("T", " ")));
                mLists.add(new ItemInfo("物品名称", Utils.isEmpty(model.getGOODSNAME()) ? "" : model.getGOODSNAME()));
                mLists.add(new ItemInfo("重量", model.getWEIGHT() + "kg"));
                mLists.add(new ItemInfo("付款方式", model.isArrivePay()));
                mLists.add(new ItemInfo("代收金额", model.getGOODSMONEY() + "元"));
                // A GOODSFLAG of 0 shows 否; any other value shows 是.
                mLists.add(new ItemInfo("代签货单", model.getGOODSFLAG() == 0 ? "否" : "是"));
                mLists.add(new ItemInfo("备注", Utils.isEmpty(model.getMEMOTEXT()) ? "" : model.getMEMOTEXT()));

                mAdapter.update(mLists);
            }else{
                if(type == 4){
                    mLists.add(new ItemInfo("运单号", model.getORDERID()));
                    mLists.add(new ItemInfo("寄件人", Utils.isEmpty(model.getSendPeople()) ? "" : model.getSendPeople()));
                    mLists.add(new ItemInfo("寄件电话", Utils.isEmpty(model.getSENDPHONE()) ? "" : model.getSENDPHONE()));
                    mLists.add(new ItemInfo("寄件地址", model.getSendAddress()));
                    mLists.add(new ItemInfo("收件人", Utils.isEmpty(model.getRecePeople()) ? "" : model.getRecePeople()));
                    mLists.add(new ItemInfo("收件电话", Utils.isEmpty(model.getRECEPHONE()) ? "" : model.getRECEPHONE()));
                    mLists.add(new ItemInfo("收件地址", model.getRecvAddress()));
                    mLists.add(new ItemInfo("货款", model.getGOODSMONEY() + "元"));
                    // Nonzero freight is followed by the isArrivePay text in parentheses. Zero
                    // freight shows only the amount with 元.
                    if(model.getMONEY() != 0) {
                        mLists.add(new ItemInfo("运费", model.getMONEY() + "元(" + model.isArrivePay() + ")"));
                    }else{
                        mLists.add(new ItemInfo("运费", model.getMONEY() + "元"));
                    }
                    //判断寄件日期是否为空
                    if(StringUtils.isBlank(model.getSENDDATE())){
                        // The button is only ever made visible here and never hidden again, so it
                        // stays shown for the life of the view once it appears.
                        entryBtn.setVisibility(View.VISIBLE);
                    }
                    mAdapter.update(mLists);
                }else {
                    // Covers every type except 4, 5, 7 and 8, which includes 0, 1 and 6.
                    mLists.add(new ItemInfo("运单号", model.getORDERID()));
                    mLists.add(new ItemInfo("收件人", Utils.isEmpty(model.getRecePeople()) ? "" : model.getRecePeople()));
                    mLists.add(new ItemInfo("收件电话", Utils.isEmpty(model.getRECEPHONE()) ? "" : model.getRECEPHONE()));
                    mLists.add(new ItemInfo("收件公司", Utils.isEmpty(model.getRECECOMPANY()) ? "" : model.getRECECOMPANY()));
                    mLists.add(new ItemInfo("收件地址", model.getRecvAddress()));
                    mLists.add(new ItemInfo("寄件人", Utils.isEmpty(model.getSendPeople()) ? "" : model.getSendPeople()));
                    mLists.add(new ItemInfo("寄件电话", Utils.isEmpty(model.getSENDPHONE()) ? "" : model.getSENDPHONE()));
                    mLists.add(new ItemInfo("寄件公司", Utils.isEmpty(model.getSENDCOMPANY()) ? "" : model.getSENDCOMPANY()));
                    mLists.add(new ItemInfo("寄件地址", model.getSendAddress()));
                    mLists.add(new ItemInfo("件数", "" + model.getPACKNUM()));
                    mLists.add(new ItemInfo("计费重量", model.getWEIGHT() + "kg"));
                    mLists.add(new ItemInfo("物品名称", Utils.isEmpty(model.getGOODSNAME()) ? "" : model.getGOODSNAME()));
                    mLists.add(new ItemInfo("付款方式", model.isArrivePay()));
                    mLists.add(new ItemInfo("运费", model.getMONEY() + "元"));
                    mLists.add(new ItemInfo("代收货款", model.getGOODSMONEY() + "元"));
                    mLists.add(new ItemInfo("声明价值", model.getMONEYVALUE() + "元"));
                    mLists.add(new ItemInfo("保价费", model.getINSURANCEFEE() + "元"));
                    mLists.add(new ItemInfo("信时达单", Utils.isEmpty(model.getXFAORDERLIST()) ? "" : model.getXFAORDERLIST()));
                    mLists.add(new ItemInfo("代签货单", Utils.isEmpty(model.getGOODSID()) ? "" : model.getGOODSID()));
                    mLists.add(new ItemInfo("子单列表", Utils.isEmpty(model.getSUBLIST()) ? "" : model.getSUBLIST()));

                    mAdapter.update(mLists);
                }
            }
        }else{
            // Shown when parsing yields no model or an empty data list, so the user still sees the
            // number that was queried.
            mLists.add(new ItemInfo("运单号", orderid));
            mAdapter.update(mLists);
        }
    }

    @Override
    public void loadFinish() {
        // Hides the loading shown by initData; entryClick's requests use their own loadFinish.
        hideLoading();
    }

    @Override
    public void failed() {

    }
    /**
     * Every row gets a bottom line of 1 in #e9e9e9, and the positions chosen per type get 10 to
     * split the rows into groups. For types 5 and 8, positions 3, 7 and 11 fall after 取消时间, 寄件地址
     * and 收件地址. For type 4, position 3 is 寄件地址. In the default branch, positions 4, 8, 14, 16 and
     * 18 follow 收件地址, 寄件地址, 代收货款, 保价费 and 代签货单.
     */
    UniversalItemDecoration decoration = new UniversalItemDecoration() {
        @Override
        public Decoration getItemOffsets(int position) {
            ColorDecoration decoration = new ColorDecoration();

            decoration.bottom = 1;
            decoration.decorationColor = Color.parseColor("#e9e9e9");
            // type is read each time offsets are computed, so the positions always match the type
            // the fragment currently holds.
            if(type == 5 || type == 8) {
                if (position == 3 || position == 7 || position == 11) {
                    decoration.bottom = 10;
                }
            }else{
                if(type == 1){
                    if (position == 5 || position == 9  || position == 15 ||position == 17) {
                        decoration.bottom = 10;
                    }
                }else if(type == 4){
                    if (position == 3) {
                        decoration.bottom = 10;
                    }
                }else {
                    if (position == 4 || position == 8 || position == 14 || position == 16 || position == 18) {
                        decoration.bottom = 10;
                    }
                }
            }
            return decoration;
        }
    };
}
