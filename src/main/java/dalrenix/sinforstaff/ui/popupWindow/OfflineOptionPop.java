/*
 * Shows a full-screen popup with an option item and a cancel item for one Baidu offline map entry.
 * setData stores the MKOLUpdateElement. The option item passes it to the OptionListener and
 * dismisses, and cancel only dismisses. Both items are wired through ButterKnife.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.neo.duan.ui.popupwindow.base.AppBasePopupWindow;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.listener.OptionListener;

public class OfflineOptionPop extends AppBasePopupWindow {

    MKOLUpdateElement data;
    LinearLayout ll_popup;
    OptionListener listener;

    public OfflineOptionPop(Context context, OptionListener listener) {
        super(context, View.inflate(context, R.layout.item_offline_delete, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 绑定到butterknife
        ButterKnife.bind(this, mContentView);
        this.listener = listener;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initLayouts() {

    }

    @Override
    public void initViews() {
        ll_popup = (LinearLayout) findViewById(R.id.ll_popup);
    }

    @Override
    public void initListeners() {
    }

    /**
     * Call this before the option item is tapped, otherwise the listener receives null.
     */
    public void setData(MKOLUpdateElement mapData){
        data = mapData;
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.item_popupwindows_cancel)
    public void onClickCancel(){
        dismiss();
    }

    /**
     * Passes the element from the last setData call before dismissing, so the listener runs while
     * the popup is still showing.
     */
    @OnClick(R.id.item_popupwindows_option)
    public void onClickGuiji(){
        listener.option(data);
        dismiss();
    }
}
