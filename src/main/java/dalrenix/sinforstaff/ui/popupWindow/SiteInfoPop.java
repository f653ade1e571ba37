/*
 * Shows a fence record as one multi-line text above a close button. The constructor builds the
 * panel, and setData rewrites the text on every call, so one popup can show different records in
 * turn.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neo.duan.ui.popupwindow.base.AppBasePopupWindow;
import com.neo.duan.utils.StringUtils;

import dalrenix.sinforstaff.domain.model.objectmodel.WeilanInfo;

/**
 * Panel over the map with the service-area (fence) record the user tapped.
 */
public class SiteInfoPop extends AppBasePopupWindow {
    private TextView mInfo;

    public SiteInfoPop(Context context) {
        super(context, PopViews.panel(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout panel = (LinearLayout) mContentView;
        // Starts empty until setData is called.
        mInfo = PopViews.text(context, "", 14, Color.parseColor("#333333"));
        panel.addView(mInfo);
        panel.addView(PopViews.line(context));
        // Close only dismisses; nothing is reported back.
        panel.addView(PopViews.button(context, "关闭", Color.parseColor("#979797"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initLayouts() {
    }

    @Override
    public void initData() {
    }

    public void setData(WeilanInfo info) {
        // info must not be null. String fields pass through StringUtils.nullStrToEmpty before they
        // are joined, and the address runs province, city and address together with no separator.
        // Each flag reads 是 only when it equals 1 and 否 for any other value; for example, FLAG 1
        // with JIRIFLAGD 0 gives 是否禁运：是 and 寄日：否. GOODSNORM is appended as it is.
        String text = "区域名称：" + StringUtils.nullStrToEmpty(info.getAREANAME())
                + "\n区域编号：" + StringUtils.nullStrToEmpty(info.getAREAID())
                + "\n网点：" + StringUtils.nullStrToEmpty(info.getSITEID()) + " " + StringUtils.nullStrToEmpty(info.getSITENAME())
                + "\n地址：" + StringUtils.nullStrToEmpty(info.getPROVINCE()) + StringUtils.nullStrToEmpty(info.getCITY())
                + StringUtils.nullStrToEmpty(info.getADDRESS())
                + "\n电话：" + StringUtils.nullStrToEmpty(info.getPHONE())
                + "\n维护员：" + StringUtils.nullStrToEmpty(info.getMANAGERS())
                + "\n是否禁运：" + (info.getFLAG() == 1 ? "是" : "否")
                + "\n寄日：" + (info.getJIRIFLAGD() == 1 ? "是" : "否")
                + "  到付：" + (info.getDAOFUFLAGD() == 1 ? "是" : "否")
                + "  代签：" + (info.getDAIQIANFLAGD() == 1 ? "是" : "否")
                + "\n件数：" + info.getGOODSNORM()
                + "\n录入时间：" + StringUtils.nullStrToEmpty(info.getENTERDATE())
                + "\n备注：" + StringUtils.nullStrToEmpty(info.getREMARK());
        mInfo.setText(text);
    }
}
