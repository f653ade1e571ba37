/*
 * Screen for choosing which server address the app talks to. It first shows five built-in entries
 * from setDefault, then swaps in the list fetched in initData, which is also saved to Realm in the
 * background. Tapping an entry probes that address with a SelfChecking post. On success the
 * address and its row position go to preferences; on finish the attempt time is stored and a
 * ten-second countdown starts. The stored time together with the success flag blocks taps within
 * that window, and onDestroy cancels the timer and closes the Realm opened in initViews.
 */
package dalrenix.sinforstaff.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NetWorkAdapter;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.NetWorkInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.PreferencesUtils;

/**
 * 网络设置页面
 */
public class NetWorkActivity extends BaseActivity
{
    @BindView(R.id.rv_net)
    RecyclerView mRecyclerView;

    private NetWorkAdapter adapter;
    /**
     * Set to true after the first successful probe and not cleared here, so the tap throttle only
     * applies once a switch has succeeded.
     */
    boolean success;
    /**
     * Drives both the countdown length (times * 1000 ms) and the tap check in onItemClick, so
     * changing it changes both.
     */
    int           times    = 10;//10秒内只能切换一次;
    @BindView(R.id.tv_time)
    TextView      tvTime;
    /**
     * Cleared on every tick and set again on finish, so it reads false while a countdown is
     * running.
     */
    boolean       isChange = true;
    /**
     * Counts down times * 1000 = 10000 ms in 1000 ms steps; it is built once with the field, so it
     * keeps the value times had at construction.
     */
    CountDownTimer timer   = new CountDownTimer(times * 1000, 1000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            // Ticks can still arrive when the label is gone, hence the null check; the label shows
            // whole seconds left, e.g. 9400 ms gives 9.
            if (tvTime != null)
            {
                tvTime.setText((millisUntilFinished / 1000) + "s后可操作");
            }
            isChange = false;
        }

        @Override
        public void onFinish()
        {
            if (tvTime != null)
            {
                tvTime.setText("");
            }
            isChange = true;
        }
    };

    /**
     * Opened in initViews and closed in onDestroy; each Realm.getDefaultInstance must be paired
     * with a close.
     */
    public Realm mRealm;

    @Override
    public void initTop()
    {
        enableBack(true);
        enableTitle(true, "网络设置");
    }

    @Override
    public void initLayouts()
    {
        setContentView(R.layout.activity_net_work);
    }

    @Override
    public void initViews()
    {
        mRealm = Realm.getDefaultInstance();

        // The list starts empty, so the built-in entries from setDefault are shown until a
        // response in initData replaces them.
        List<NetWorkInfo> data = new ArrayList<>();
        if (data.size() == 0)
        {
            data.addAll(setDefault());
        }
        adapter = new NetWorkAdapter(this, data, R.layout.layout_net_item);
        mRecyclerView.addItemDecoration(new UniversalItemDecoration()
        {
            @Override
            public Decoration getItemOffsets(int position)
            {
                // Every row gets the same light grey bottom divider of size 2.
                ColorDecoration decoration = new ColorDecoration();
                decoration.decorationColor = Color.parseColor("#ebecf0");
                decoration.bottom = 2;
                return decoration;
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<NetWorkInfo>()
        {
            @Override
            public void onItemClick(int position, NetWorkInfo data)
            {
                // Rejects the tap when less than times * 1000 ms have passed since the last stored
                // attempt and a switch has already succeeded. For example, a last attempt at t and
                // a tap at t + 4000 gives 4000 < 10000, so only a toast is shown. The stored time
                // defaults to 0, so with no earlier attempt the check passes.
                if (System.currentTimeMillis() - PreferencesUtils.getLong(mContext, Const.SELECT_TIME, 0) < (times * 1000) && success)
                {
                    ToastUtil.show("切换太频繁, 请稍后在操作!");
                } else
                {
                    // The row is marked before the probe runs; onError moves the mark back to row
                    // 0 if the probe fails.
                    adapter.setMPosition(position);
                    // An entry without an address is not probed; only a toast is shown.
                    if (data != null && !TextUtils.isEmpty(data.getUrl()))
                    {
                        checkNetState(data.getUrl(), position);
                    } else
                    {
                        ToastUtil.show("设置失败, 此服务地址错误!");
                    }
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData()
    {
        // Hidden again in loadFinish rather than in success, so the callback that ends the request
        // owns clearing it.
        showLoading();
        BaseDataLogic.Instance().getNetWork(this, getHttpClient(), new BaseLogic.KJLogicHandle()
        {
            @Override
            public void success(int id, Object data)
            {
                try
                {
                    // Parses the response text into NetWorkInfo entries through the Gson type
                    // token; a parse failure lands in the catch below and leaves the current rows
                    // shown.
                    List<NetWorkInfo> models = (List<NetWorkInfo>) BaseDataModel.getData2(data.toString(), new TypeToken<List<NetWorkInfo>>()
                    {
                    }.getType());
                    // A null or empty result keeps the current list and writes nothing.
                    if (models != null && models.size() > 0)
                    {
                        // The Realm write runs in the background while the adapter is updated
                        // right away, so the screen does not wait for the save;
                        // copyToRealmOrUpdate overwrites stored entries that have matching primary
                        // keys.
                        mRealm.executeTransactionAsync(new Realm.Transaction()
                        {
                            @Override
                            public void execute(Realm realm)
                            {
                                realm.copyToRealmOrUpdate(models);
                            }
                        }, new Realm.Transaction.OnError()
                        {
                            @Override
                            public void onError(Throwable error)
                            {
                                LogUtils.e("--save ScanRuleInfo-- error: " + error.getMessage());
                            }
                        });
                        if (adapter != null)
                        {
                            adapter.setData(models);
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    LogUtils.e("--ScanningLogic-- error: " + e.getMessage());
                }
            }

            @Override
            public void failed()
            {

            }

            @Override
            public void loadFinish()
            {
                hideLoading();
            }
        });
    }

    /**
     * Builds the five built-in entries, of which only the first has isdef set to 1; they stay on
     * screen when the fetch returns nothing.
     */
    public List<NetWorkInfo> setDefault()
    {
        List<NetWorkInfo> data = new ArrayList<>();
        NetWorkInfo model = new NetWorkInfo();
        model.setName("自动选择");
        model.setIsdef(1);
        model.setUrl("http://gateway.example:9081/api/Services/GetData");
        data.add(model);
        NetWorkInfo model1 = new NetWorkInfo();
        model1.setName("深圳线路一");
        model1.setIsdef(0);
        model1.setUrl("http://203.0.113.10:9081/api/Services/GetData");
        data.add(model1);
        NetWorkInfo model2 = new NetWorkInfo();
        model2.setName("深圳线路二");
        model2.setIsdef(0);
        model2.setUrl("http://203.0.113.11:9081/api/Services/GetData");
        data.add(model2);
        NetWorkInfo model3 = new NetWorkInfo();
        model3.setName("东莞线路");
        model3.setIsdef(0);
        model3.setUrl("http://203.0.113.12:9081/api/Services/GetData");
        data.add(model3);
        NetWorkInfo model7 = new NetWorkInfo();
        model7.setName("多云线");
        model7.setIsdef(0);
        model7.setUrl("http://203.0.113.13:9081/api/Services/GetData");
        data.add(model7);

        return data;
    }

    /**
     * Posts SelfChecking with no parameters to site. The selection is written to preferences only
     * in dhsuccess, with pos stored under SELECT_POS next to the address.
     */
    public void checkNetState(final String site, final int pos)
    {
        LogUtils.e("change url: " + site);
        showLoading("正在连接中...");
        getHttpClient().post2(site, "SelfChecking", new HashMap<String, Object>(), new KJHttpClient.DHResponseHandler()
        {
            @Override
            public void dhsuccess(int count, String data)
            {
                PreferencesUtils.putString(mContext, Const.SELECT_IP, site);
                PreferencesUtils.putInt(mContext, Const.SELECT_POS, pos);
                ToastUtil.show("切换成功!");
                success = true;
            }

            @Override
            public void dhfailed()
            {
            }

            @Override
            public void dhfinish()
            {
                hideLoading();
                // Because this runs in dhfinish, the lockout countdown and the attempt time are
                // recorded for the attempt itself, not only for a successful one.
                timer.start();
                PreferencesUtils.putLong(mContext, Const.SELECT_TIME, System.currentTimeMillis());
            }

            @Override
            public void onError(String msg)
            {
                // On error the mark returns to row 0, the countdown is stopped, and a
                // non-cancelable dialog shows the message, or a default text when msg is empty.
                if (adapter != null)
                {
                    adapter.setMPosition(0);
                }
                if (TextUtils.isEmpty(msg))
                {
                    msg = "出错了, 无法连接远程服务器!";
                }
                if (timer != null)
                {
                    timer.cancel();
                }
                TDialog tDialog = new TDialog(mContext);
                tDialog.setTitle("提示");
                tDialog.setMessage(msg);
                tDialog.setCancelable(false);
                tDialog.setShowButton(true);
                tDialog.setCancelText("我知道了");
                tDialog.show();
            }
        });
    }

    @Override
    public void initListeners()
    {

    }

    @Override
    public BasePresenter initPresents()
    {
        return null;
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling stops further ticks from writing to the label, and closing releases the Realm
        // instance from initViews.
        super.onDestroy();
        if (timer != null)
        {
            timer.cancel();
        }
        if (mRealm != null)
        {
            mRealm.close();
        }
    }
}
