/*
 * Shows and prints the label of one unknown parcel. The RegisterInfo record either arrives
 * complete in the intent or is fetched in initData by its seqId, and in both cases setViewData
 * fills the text views and QR image and settles seqId. onPrint builds a CPCL label on the UI
 * thread, sends it to the saved Bluetooth printer on a pool thread, then reports back on the UI
 * thread and, only after a successful print, posts the print count with the same token-and-seqid
 * parameters used for the fetch.
 */
package dalrenix.sinforstaff.ui.activity;

import com.google.zxing.WriterException;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Urls;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QueryDealLogic;
import dalrenix.sinforstaff.domain.model.RegisterInfoModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.RegisterInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.BitmapUtil;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

/**
 * Label of a registered unknown (no-owner) parcel: its goods id as QR code and the registration
 * data. The record comes as "result_info" right after registering, or is fetched by "seqId"
 * (GetUnknownPrintInfo). 打印 sends the label to the saved Bluetooth printer and counts the print
 * (SetUnknownPrintCount).
 */
public class UnknownGoodsActivity extends BaseActivity {
    @BindView(R.id.qrcode)
    ImageView mQrCode;
    @BindView(R.id.tv_goods_id)
    TextView tvGoodsId;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_classes)
    TextView tvClasses;
    @BindView(R.id.tv_locale)
    TextView tvLocale;
    @BindView(R.id.tv_car_line)
    TextView tvCarLine;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.btn_print)
    Button btnPrint;
    /**
     * Record key for both server calls; read from the intent or, when that is empty, taken from
     * the record itself in setViewData.
     */
    String seqId;
    /**
     * The record shown and printed; null until it comes from the intent or the fetch, and onPrint
     * refuses to print while it is null.
     */
    RegisterInfo info;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "无主件");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_unknown_goods);
    }

    @Override
    public void initViews() {
        // Both the fetch and the print-count call use this client.
        httpClient = getHttpClient();
        seqId = getIntent().getStringExtra("seqId");
        info = (RegisterInfo) getIntent().getSerializableExtra("result_info");
        if (info != null) {
            setViewData();
        }
    }

    @Override
    public void initData() {
        // Fetch only when no record came with the intent and there is a seqId to ask for; with
        // neither, the screen stays empty.
        if (info == null && !TextUtils.isEmpty(seqId)) {
            showLoading();
            QueryDealLogic.Instance().getGoodsInfo(Urls.URL_GETUNKNOWNPRINTINFO, params(), httpClient, new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int code, Object data) {
                    // Only the first record of the returned list is used; a null model or an empty
                    // list leaves info null and the views blank.
                    RegisterInfoModel model = BaseModel.getData(data.toString(), RegisterInfoModel.class);
                    if (model != null && model.getData() != null && model.getData().size() > 0) {
                        info = model.getData().get(0);
                        setViewData();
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
    }

    private Map<String, Object> params() {
        // Shared by the fetch and the print count, so both send the current token and whatever
        // seqId holds at call time.
        Map<String, Object> params = new HashMap<>();
        params.put("token", AccountManager.newInstance(mContext).getToken());
        params.put("seqid", seqId);
        return params;
    }

    private void setViewData() {
        tvGoodsId.setText(info.getGoodsid());
        tvDate.setText(info.getEntertime());
        tvClasses.setText(info.getRececlass());
        tvLocale.setText(info.getLocale());
        tvCarLine.setText(info.getCarlinename());
        tvPerson.setText(info.getEnteruser());
        tvDept.setText(info.getEntersite());
        if (!TextUtils.isEmpty(info.getGoodsid())) {
            // A WriterException from encoding leaves the QR image empty while the text fields stay
            // filled.
            try {
                mQrCode.setImageBitmap(BitmapUtil.createQRCode(info.getGoodsid(), 200));
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        // With a record from the intent but no seqId extra, the record's own seqid is adopted so
        // the print count can still be posted.
        if (TextUtils.isEmpty(seqId)) {
            seqId = info.getSeqid();
        }
    }

    @OnClick(R.id.btn_print)
    public void onPrint() {
        final String ip = AccountManager.newInstance(mContext).getDefaultBluetoothIp();
        if (info == null) {
            ToastUtil.show("没有可打印的信息");
            return;
        }
        // With no saved printer the user is sent to the Bluetooth screen to pick one and must
        // press print again afterwards.
        if (TextUtils.isEmpty(ip)) {
            ToastUtil.show("请先连接打印机");
            IntentManager.getInstance().goBlueToothActivity(mContext, false);
            return;
        }
        showLoading("打印中");
        // The label is built here, before the hop to the pool thread, so the background work needs
        // only the finished string and the ip.
        final String label = label();
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                zpBluetoothPrinter zpSDK = new zpBluetoothPrinter(mContext);
                // && skips Print when connecting fails, and Disconnect is called in both cases.
                final boolean ok = zpSDK.Connected(ip) && zpSDK.Print(label);
                zpSDK.Disconnect();
                // Toasts and the loading dialog belong to the UI thread, so the outcome is posted
                // back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (ok) {
                            ToastUtil.show("打印成功");
                            // The count is posted after a successful print only, and its outcome
                            // is ignored.
                            QueryDealLogic.Instance().getGoodsInfo(Urls.URL_SETUNKNOWNPRINTCOUNT, params(), httpClient, new BaseLogic.KJLogicHandle() {
                                @Override
                                public void success(int code, Object data) {

                                }

                                @Override
                                public void failed() {

                                }

                                @Override
                                public void loadFinish() {

                                }
                            });
                        } else {
                            ToastUtil.show("打印失败,请检查打印机");
                        }
                    }
                });
            }
        });
    }

    /**
     * CPCL label in the 576-dot width the other labels use: QR code of the goods id on the right,
     * the shown fields on the left.
     */
    private String label() {
        StringBuilder sb = new StringBuilder();
        // The label is 400 dots tall; the seven text rows at y 10, 60, 100, 140, 180, 220 and 260
        // all start at x 10 and fit within that height.
        sb.append("! 0 200 200 400 1\r\n");
        sb.append("PAGE-WIDTH 576\r\n");
        sb.append("GAP-SENSE\r\n");
        sb.append("TEXT 24 0 10 10 无主件 ").append(info.getGoodsid()).append("\r\n");
        sb.append("TEXT 24 0 10 60 登记时间: ").append(info.getEntertime()).append("\r\n");
        sb.append("TEXT 24 0 10 100 类别: ").append(info.getRececlass()).append("\r\n");
        sb.append("TEXT 24 0 10 140 存放位置: ").append(info.getLocale()).append("\r\n");
        sb.append("TEXT 24 0 10 180 车线: ").append(info.getCarlinename()).append("\r\n");
        sb.append("TEXT 24 0 10 220 登记人: ").append(info.getEnteruser()).append("\r\n");
        sb.append("TEXT 24 0 10 260 登记网点: ").append(info.getEntersite()).append("\r\n");
        // The QR block starts at x 400, y 50, to the right of the text column; the MA line that
        // follows carries the goods id as its data and ENDQR closes the block.
        sb.append("B QR 400 50 M 2 U 6\r\n");
        sb.append("MA,").append(info.getGoodsid()).append("\r\n");
        sb.append("ENDQR\r\n");
        // FORM feeds to the next label using the gap detection set by GAP-SENSE, and PRINT ends
        // the job.
        sb.append("FORM\r\n");
        sb.append("PRINT\r\n");
        return sb.toString();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancel() {
        finish();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
