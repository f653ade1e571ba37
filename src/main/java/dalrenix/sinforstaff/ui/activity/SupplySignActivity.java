/*
 * Reuses the photo-and-remark sign-in screen of its parent under a new title, with both address
 * views hidden, and sends its save through the make-up sign call instead of the parent's.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import dalrenix.sinforstaff.domain.QiandaoLogic;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 补签: the photo-and-remark form of the track sign-in without its places, saved as a make-up
 * clock-in (CreateEmpClockIn). The records are listed by SignRecordActivity.
 */
public class SupplySignActivity extends PicGuijiQiandaoActivity {

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "补签");
        enableBack(true);
    }

    @Override
    public void initViews() {
        // super must run first: it prepares the parent's views, including the two address views
        // hidden next.
        super.initViews();
        mAddress.setVisibility(View.GONE);
        mAddress2.setVisibility(View.GONE);
    }

    @Override
    public void savePic() {
        // The picked images go as one joined string, together with the current remark text.
        QiandaoLogic.Instance().supplySign(this, httpClient, this, StringUtils.joinString(image), mRemarkEdit.getText().toString());
    }
}
