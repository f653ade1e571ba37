/*
 * Records a transfer (openType 1) or a return (openType 0) for one waybill and sends it to the
 * server. initTop reads the mode, waybill number, existing record id and modify flag from the
 * intent, so it must run before initViews. initViews shapes the form, loads the existing record
 * when an id is given, and in modify mode builds a picker that switches between the two modes. The
 * destination arrives from RouteActivity through onActivityResult. submit runs verify, which also
 * copies the waybill and reason into fields, then calls backTranDalrenix with this activity as the
 * handler, and success closes the screen.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.TransInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 转件/退件
 */

public class ExchangedActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    @BindView(R.id.cet_number)
    TextView mclearEdit;

    @BindView(R.id.type)
    TextView mtype;

    @BindView(R.id.txt_name)
    TextView tvName;

    @BindView(R.id.content)
    MultiEditInputView inputView;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.ll_type)
    LinearLayout llType;

    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Set from ISMODIFY; only then is the type row shown and the picker built.
     */
    boolean ismodify;

    /**
     * orderId is the waybill, overwritten from the text field by verify; areaid is the destination
     * id from the route result, required only for transfers; reason is filled by verify.
     */
    String reason, areaid, orderId;
    /**
     * 1 means transfer, anything else a return; sent to the server as its decimal string, for
     * example "0".
     */
    int openType = 0;

    /**
     * Id of an existing record; when non-empty its details are fetched to prefill the form.
     */
    String seqId;
    /**
     * Created only in modify mode.
     */
    OptionPop typePop;

    @Override
    public void initTop() {
        enableTop(true);
        enableBack(true);
        openType = getIntent().getIntExtra("OPENTYPE", 0);
        orderId = getIntent().getStringExtra("ORDERID");
        seqId = getIntent().getStringExtra("SEQID");
        ismodify = getIntent().getBooleanExtra("ISMODIFY", false);
        // The modify title takes precedence; otherwise OPENTYPE 1 gives the transfer title and any
        // other value, including a missing extra, gives the return title.
        if (ismodify) {
            enableTitle(true, "信息修改");
        } else if (openType == 1) {
            enableTitle(true, "转件登记");
        } else {
            enableTitle(true, "退件登记");
        }
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        // A return needs no destination, so the reason label reads as a return reason and the
        // address row is hidden.
        if (openType == 0) {
            tvName.setText("退件原因：");
            llAddress.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderId)) {
            mclearEdit.setText(orderId);
        }

        if (!TextUtils.isEmpty(seqId)) {
            getData(seqId);
        }

        if (ismodify) {
            llType.setVisibility(View.VISIBLE);
            if (openType == 1) {
                tvType.setText("转件");
            } else {
                tvType.setText("退件");
            }
            typePop = new OptionPop(this);
            // Picker index 0 is transfer and index 1 is return.
            typeData.add("转件");
            typeData.add("退件");
            typePop.initData(typeData);
            typePop.setListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    // save stores the chosen index and getText returns its label; the label then
                    // decides the mode, setting openType, the reason label and the address row the
                    // same way initViews does.
                    typePop.save(options1);
                    String txt = typePop.getText();
                    if (!TextUtils.isEmpty(txt)) {
                        tvType.setText(txt);
                        if (txt.equals("转件")) {
                            openType = 1;
                            tvName.setText("转件原因：");
                            llAddress.setVisibility(View.VISIBLE);
                        } else if (txt.equals("退件")) {
                            openType = 0;
                            tvName.setText("退件原因：");
                            llAddress.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.tv_type)
    public void clickType() {
        typePop.showDialog();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_exchanged);
    }

    @OnClick(R.id.type)
    public void type() {
        // Request code 8 matches case 8 in onActivityResult, where the chosen destination is read
        // back.
        Intent intent = new Intent(mContext, RouteActivity.class);
        intent.putExtra("open_type", 8);
        startActivityForResult(intent, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 returns a waybill under "result" and request 8 returns a destination;
        // cancelled results, missing data and other codes change nothing.
        switch (requestCode) {
            case 0: // 返回运单号
                if (resultCode == Activity.RESULT_OK && data != null) {
                    orderId = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(orderId)) {
                        mclearEdit.setText(orderId);
                    }
                }
                break;
            case 8: // 路由
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A result without "id" leaves both the destination id and its label
                    // unchanged.
                    if (data.hasExtra("id")) {
                        areaid = data.getStringExtra("id");
                        String name = data.getStringExtra("name");

                        mtype.setText(name);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.btn_save)
    public void submit() {
        if (!verify()) {
            return;
        }
        // seqId is null when SEQID was absent from the launch intent.
        LogisticLogic.Instance().backTranDalrenix(mContext, httpClient, this, orderId, seqId, openType + "", areaid,
                reason);
    }

    /**
     * Checks in order that the waybill is not blank, that a transfer has a destination, that the
     * reason is not empty, and that isDalrenixOrder accepts the waybill with flag 0 or 1; the
     * first failure shows a toast and returns false. It also assigns orderId and reason, which
     * submit sends.
     */
    public boolean verify() {

        // Read from the field, so text typed or scanned in place overrides the intent value.
        orderId = mclearEdit.getText().toString().trim();

        if (StringUtils.isBlank(orderId)) {
            ToastUtil.show("请输入运单号");
            return false;
        }

        // A return skips the destination check even when one was chosen.
        if (openType == 1) {// 转件
            if (TextUtils.isEmpty(areaid)) {
                ToastUtil.show("请选择正确目的地");
                return false;
            }
        }

        reason = inputView.getContentText().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.show("请描述原因");
            return false;
        }

        /// 验证运单号
        if (!BaseApplication.getInstance().isDalrenixOrder(mclearEdit.getText().toString(), 0)
                && !BaseApplication.getInstance().isDalrenixOrder(mclearEdit.getText().toString(), 1)) {
            ToastUtil.show("无效的运单号");
            return false;
        }
        return true;
    }

    @Override
    public void success(int type, Object object) {
        // Any successful save closes the screen, whatever type and object hold.
        toastShow("保存成功!");
        finish();
    }

    @Override
    public void failed() {
        toastShow("保存失败!");
    }

    /**
     * Uses its own handler so the loading indicator shown here is hidden in loadFinish. On success
     * the object's string form is parsed as JSON into TransInfo and shown; a null object or null
     * parse result shows the same failure toast as a failed request.
     */
    public void getData(String id) {
        if (TextUtils.isEmpty(id)) {
            ToastUtil.show("详情查询失败!");
            return;
        }
        showLoading();
        LogisticLogic.Instance().getTransInfo(mContext, httpClient, id, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object object) {
                if (object != null) {
                    String str = object.toString();
                    TransInfo info = new Gson().fromJson(str, TransInfo.class);
                    if (info != null) {
                        setView(info);
                    } else {
                        ToastUtil.show("详情查询失败!");
                    }
                } else {
                    ToastUtil.show("详情查询失败!");
                }
            }

            @Override
            public void failed() {
                ToastUtil.show("详情查询失败!");
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void onError(String s) {
                // Falls back to the interface's default error handling.
                BaseLogic.KJLogicHandle.super.onError(s);
            }

        });
    }

    /**
     * Labels for the type picker, filled in initViews.
     */
    List<String> typeData = new ArrayList<>();

    /**
     * Fills only the waybill and the memo; the null check skips the update when the views are no
     * longer bound.
     */
    private void setView(TransInfo info) {
        if (mclearEdit != null) {
            mclearEdit.setText(StringUtils.nullToString(info.getOrderid()));
            inputView.setContentText(StringUtils.nullToString(info.getMemo()));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Nothing is done when the save request finishes.
     */
    @Override
    public void loadFinish() {

    }

    @Override
    public void onError(String s) {
        // Falls back to the interface's default error handling for save errors.
        BaseLogic.KJLogicHandle.super.onError(s);
    }
}
