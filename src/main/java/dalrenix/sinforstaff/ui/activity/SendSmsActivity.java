/*
 * Sends an SMS for one order using a chosen template. initViews reads the template id, title,
 * body, order id, contact phone and extra-field list from the launching Intent, shows the order
 * and title, and inflates one label-and-input row per non-null extra field into llItem, keeping
 * the rows in itemList. The send button checks the phone and gathers the row inputs into a JSON
 * string under "param". sendSms then adds the order, phone, uid and template id to the shared
 * params map and calls LogisticLogic. On success the screen shows a toast and closes 1.5 seconds
 * later.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.SmsTempInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 功能：发送短信
 */
public class SendSmsActivity extends BaseActivity {

    @BindView(R.id.tv_order)
    TextView tvOrder;

    @BindView(R.id.tv_temple)
    TextView tvTemple;

    @BindView(R.id.ll_item)
    LinearLayout llItem;


    String uid;
    String id;
    String title;
    String body;
    String orderid;
    String sendPhone;
    String recvMan;
    List<SmsTempInfo.ExtraData> ext;

    /**
     * The click handler reads row i of this list against entry i of ext.
     */
    List<LinearLayout> itemList;//用于临时存放输入框

    /**
     * Shared by the click handler, which clears it and may put "param", and sendSms, which adds
     * the remaining keys.
     */
    Map<String, Object> params;

    public SendSmsActivity() {
        // Created once per screen, so every send attempt from it carries the same "unicode" value.
        uid = UUID.randomUUID().toString();
        itemList = new ArrayList<>();
        params = new HashMap<>();
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "发送短信");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_send_sms);
    }

    @Override
    public void initViews() {
        httpClient = new KJHttpClient(mContext);

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            title = intent.getStringExtra("title");
            body = intent.getStringExtra("body");
            orderid = intent.getStringExtra("orderid");
            sendPhone = intent.getStringExtra("send_phone");
            recvMan = intent.getStringExtra("recv_man");
            // Unchecked cast; ext stays null when the extra is absent, and both later uses test
            // for that.
            ext = (List<SmsTempInfo.ExtraData>) intent.getSerializableExtra("ext_data");
        }

        tvOrder.setText(StringUtils.nullToString(orderid));
        tvTemple.setText(StringUtils.nullToString(title));
        try {
            if (ext != null) {
                for (int i = 0; i < ext.size(); i++) {
                    if (ext == null || ext.get(i) == null) {
                        continue;
                    }

                    // Each row's child 0 is used as the label, and child 1 is read back as the
                    // EditText when sending.
                    LinearLayout a = (LinearLayout) LayoutInflater.from(SendSmsActivity.this).inflate(R.layout.layout_sms_item, null);
                    TextView tv = (TextView) a.getChildAt(0);
                    // A field whose text is "Weight" shows as "Weight:".
                    tv.setText(ext.get(i).getText() + ":");

                    itemList.add(a);
                    llItem.addView(a);
                }
            }
        } catch (Exception e) {

        }
        // Fills the {运单号} placeholder; for example, orderid "A100" gives "单号: A100".
        body = body.replace("{运单号}", "单号: " + orderid);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no contact phone nothing is sent; only a toast appears.
                if (sendPhone != null) {
                    try {
                        // Cleared first so a "param" value from an earlier attempt is not resent.
                        params.clear();
                        if (ext != null) {
                            JSONObject ext_data = new JSONObject();
                            for (int i = 0; i < itemList.size(); i++) {
                                if (itemList.get(i) == null) {
                                    continue;
                                }
                                EditText et = (EditText) (itemList.get(i).getChildAt(1));
                                String a = "";
                                if (et != null) {
                                    a = et.getText().toString().trim();
                                }
                                // A required field left blank stops the whole send with a toast,
                                // before any request is made.
                                if (ext.get(i).getRequired() == 1 && TextUtils.isEmpty(a)) {
                                    ToastUtil.show("请填写" + ext.get(i).getText() + "!");
                                    return;
                                }
                                // Keyed by the field's name; for example, name "weight" with input
                                // " 5 " adds "weight":"5".
                                ext_data.put(ext.get(i).getName(), a);
                            }

                            params.put("param", ext_data.toString());
                        }
                    } catch (Exception e) {
                    }

                    sendSms("");
                } else {

                    ToastUtil.show("联系人为空!");
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * 发送短信
     */
    private void sendSms(String body) {
        // "code" is the template id from the Intent, and "unicode" is the per-screen uid.
        params.put("orderid", orderid);
        params.put("phone", sendPhone);
        params.put("unicode", uid);
        params.put("code", id);
        showLoading();
        LogisticLogic.Instance().sendSms(mContext, params, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object data) {
                ToastUtil.show("发送成功!");
                // The delay keeps the success toast visible for 1.5 seconds before the screen
                // closes.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                // Pairs with showLoading above, so the indicator is removed when the request ends.
                hideLoading();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        // No presenter is used; this screen calls LogisticLogic directly.
        return null;
    }
}
