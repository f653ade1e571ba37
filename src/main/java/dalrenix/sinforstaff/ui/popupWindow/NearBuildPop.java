/*
 * Shows nearby points of interest in a popup that is as wide as the screen and four fifths as
 * tall. initViews sets up a vertical XRecyclerView with a divider and a NearBuildAdapter. setData
 * passes a list of Baidu PoiInfo results to that adapter, and the close button dismisses the
 * window through a ButterKnife binding. initListeners also registers the popup with EventBusUtil.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.neo.duan.AppBaseApplication;
import com.neo.duan.ui.popupwindow.base.AppBasePopupWindow;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.EventBusUtil;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NearBuildAdapter;

public class NearBuildPop extends AppBasePopupWindow {

    private NearBuildAdapter mAdapter;
    private XRecyclerView xRecyclerView;
    public NearBuildPop(Context context) {
        // The height multiplies before dividing, so a 1920-pixel screen gives 1920 * 4 / 5 = 1536
        // pixels.
        super(context, View.inflate(context, R.layout.dialog_near_build, null), ViewGroup.LayoutParams.MATCH_PARENT, AppBaseApplication.mDeviceInfo.screenHeight * 4 / 5);
        // 绑定到butterknife
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void initViews() {
        xRecyclerView = (XRecyclerView) findViewById(R.id.rlv_builds);
        ImageView closeBtn = (ImageView) findViewById(R.id.close_btn);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mAdapter = new NearBuildAdapter(mContext);
        xRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initListeners() {
        EventBusUtil.register(this);
    }

    @Override
    public void initLayouts() {
    }

    @Override
    public void initData() {

    }

    /**
     * mAdapter is assigned only in initViews, so this must not run before the views are set up.
     */
    public void setData(List<PoiInfo> poiInfoList) {
        mAdapter.update(poiInfoList);
    }

    @OnClick(R.id.close_btn)
    public void close() {
        dismiss();
    }
}
