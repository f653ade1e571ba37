/*
 * Screen titled as the president's office mailbox that shows BossAdapter items in a three-column
 * grid. The base activity's init hooks set up the title bar, inflate the layout, configure the
 * grid and its divider, and attach the adapter from initData. No presenter is created. The class
 * implements the logic callback interface, but success and failed do nothing, and loadFinish only
 * hides the loading view.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerGridItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.BannerAdapter;
import dalrenix.sinforstaff.adapter.BossAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.QiandaoInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

public class BossActivity extends BaseActivity implements BaseLogic.KJLogicHandle
{

    @BindView(R.id.rlv_tools)
    XRecyclerView mToolsRlv;

    BossAdapter mToolAdapter;

    BannerAdapter mBannerAdapter;

    List<QiandaoInfo> datas = new ArrayList<>();

    int currentIndex = 1;

    @Override
    public void initTop()
    {
        enableTop(true);
        enableTitle(true, "总裁办信箱");
        enableBack(true);

    }

    @Override
    public void initLayouts()
    {
        setContentView(R.layout.activity_boss);
    }


    @Override
    public BasePresenter initPresents()
    {
        return null;
    }

    @Override
    public void initViews()
    {
        httpClient = getHttpClient();

        // A span count of 3 lays the items out three per row.
        mToolsRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mToolsRlv.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.line_divider));
    }

    @Override
    public void onResume()
    {
        // The reset comes before super.onResume, so currentIndex is already 1 when the base class
        // resume code runs.
        currentIndex = 1;
        super.onResume();

    }

    @Override
    public void initData()
    {
        toolsRlvAdapter();
    }

    public void getdata(){
    }

    private void toolsRlvAdapter()
    {
        mToolAdapter = new BossAdapter(mContext);
        mToolsRlv.setAdapter(mToolAdapter);

    }

    @Override
    public void initListeners()
    {

    }


    @Override
    public void success(int methodtype, Object t)
    {


    }

    @Override
    public void loadFinish()
    {
        hideLoading();
    }

    @Override
    public void failed() {



    }

    @Override
    public void onError(String info)
    {
        // Falls back to the interface's default onError handling.
        BaseLogic.KJLogicHandle.super.onError(info);
    }
}
