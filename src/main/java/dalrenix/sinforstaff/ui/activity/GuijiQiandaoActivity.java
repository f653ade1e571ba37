/*
 * Reuses QiandaoActivity's location fix and sign button, changing only the title and what the
 * submit tap does.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.OnClick;

import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;

/**
 * 轨迹签到: the map screen of QiandaoActivity, where the first tap starts the track (time and place)
 * and the second ends it and hands the begin/end time (ms) and both addresses on to
 * PicGuijiQiandaoActivity.
 */
public class GuijiQiandaoActivity extends QiandaoActivity {
    /**
     * Track start in ms since the epoch; 0 until the first tap. GuijiQiandaoCheckActivity reads
     * BEGINTIME/ENDTIME back in ms.
     */
    long beginTime;
    /**
     * The address at the first tap. Like beginTime, it lives only in this activity instance.
     */
    String beginAddress;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "轨迹签到");
        enableBack(true);
    }

    @OnClick(R.id.submit)
    @Override
    public void submitClick() {
        // Both taps need a fix. Tapping before mLocation is set only shows a toast and leaves the
        // state as it was.
        if (mLocation == null) {
            ToastUtil.show("正在定位，请稍候");
            return;
        }
        if (beginTime == 0) {
            beginTime = System.currentTimeMillis();
            beginAddress = mLocation.getAddrStr();
            mSignBtn.setText("结束签到");
            return;
        }
        // The end time is read at the second tap. For example, begin 1000 and a tap 60000 ms later
        // send "1000" and "61000".
        IntentManager.getInstance().goPicGuijiQiandaoActivity(mContext, String.valueOf(beginTime),
                String.valueOf(System.currentTimeMillis()), beginAddress, mLocation.getAddrStr());
        finish();
    }
}
