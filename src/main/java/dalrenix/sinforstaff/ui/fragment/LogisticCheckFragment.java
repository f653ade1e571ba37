/*
 * Looks up the tracking trace of one order and shows it as a LogisticView inside the logistic_ll
 * container. initViews creates the HTTP client and, when the arguments hold "orderid", calls
 * check(). check() asks LogisticLogic for the trace and passes this fragment as the callback.
 * success() parses the reply and adds one result view, and loadFinish() hides the loading
 * indicator that check() showed. The top bar stays disabled.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.StringUtils;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.LogisticModel;
import dalrenix.sinforstaff.domain.model.objectmodel.LogisticInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.view.LogisticView;
import dalrenix.sinforstaff.utils.CustomUtils;

public class LogisticCheckFragment extends BaseFragment implements BaseLogic.KJLogicHandle{
    String orderId;
    KJHttpClient httpClient;
    OrderInfo model;
    @BindView(R.id.logistic_ll)
    LinearLayout mLogisticLl;
    int type = 0;
    List<LogisticView> viewList = new ArrayList<>();

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_logistic_check);
    }

    @Override
    public void initViews() {
        // The client has to exist before check() runs, because check() passes it to getOrderTrace.
        httpClient = new KJHttpClient(mContext);
        if (getArguments() != null && getArguments().containsKey("orderid")) {
            orderId = getArguments().getString("orderid");
            check();
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initData() {

    }

    /**
     * The order number can only come from the fragment arguments in initViews. A blank value shows
     * a toast asking for a number and sends nothing.
     */
    public void check(){
        if(StringUtils.isBlank(orderId)){
            ToastUtil.show("请输入单号");
            return;
        }
        //只查询识别为本公司的单号
        if(CustomUtils.isDalrenixOrder(mContext, orderId)){
            showLoading("查询中");
            // The old results are cleared before each request, so running check() again replaces
            // the shown trace instead of adding to it. When the number is not recognised, nothing
            // is cleared and no toast appears.
            mLogisticLl.removeAllViews();
            viewList.clear();
            LogisticLogic.Instance().getOrderTrace(mContext, httpClient, this, orderId);
        }

    }

    @Override
    public void success(int methodCode, Object obj) {
        // When the reply can't be parsed, or it has no data list, only the "no logistics
        // information" toast is shown.
        LogisticModel model = LogisticModel.getData(obj.toString(), LogisticModel.class);
        if(model != null && model.getData() != null){
            LogisticView logisticView = new LogisticView(mContext);
            if(model.getData().size() > 0) {
                // The first trace entry becomes the title and the rest become rows. For example, 4
                // entries give a title from entry 0 and 3 rows. With one entry or none, the view
                // is still added, but without a title or data.
                if (model.getData().get(0).getTrace().size() > 1) {
                    List<LogisticInfo.TraceInfo> traceInfoList = model.getData().get(0).getTrace();
                    logisticView.setTitle(traceInfoList.get(0).getMsginfo());
                    logisticView.setData(traceInfoList.subList(1, traceInfoList.size()));
                }
            }else{
                logisticView.setTitle("物流信息查询");
                logisticView.setData(new ArrayList<LogisticInfo.TraceInfo>());
            }
            // Each success call adds exactly one view to the container.
            mLogisticLl.addView(logisticView);
        }else{
            ToastUtil.show("无相关物流信息");
        }
    }

    @Override
    public void failed() {
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }
}
