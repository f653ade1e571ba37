/*
 * Reuses the track sign-in photo screen and its layout, changing only the title, how the place is
 * read and what savePic sends.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.view.View;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.QiandaoLogic;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * Photo step of the map sign-in: the same picture grid and remark as the track sign-in, for the
 * single place ("lat", "lon", "address") picked on QiandaoActivity, saved as a checkpoint sign.
 */
public class PicQiandaoActivity extends PicGuijiQiandaoActivity {
    /**
     * These hold the strings the map screen put in the extras, and stay null when the activity
     * starts without extras.
     */
    String lat;
    String lon;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "地图签到");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_pic_guiji_qiandao);
    }

    @Override
    public void initViews() {
        // The parent's setup runs first, and the place extras are read on top of it.
        super.initViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            lat = extras.getString("lat");
            lon = extras.getString("lon");
        }
        // The second address line is hidden, since this sign-in has a single place.
        mAddress2.setVisibility(View.GONE);
    }

    @Override
    public void savePic() {
        // This activity is passed both as the context and as the result handler. The picture list
        // is joined into one string, and the last argument goes out empty.
        QiandaoLogic.Instance().addPointSign(this, httpClient, this, lat, lon, address,
                StringUtils.joinString(image), mRemarkEdit.getText().toString(), "");
    }
}
