/*
 * Shows the details of one service area passed in by the caller. initTop reads the ServiceAreaInfo
 * from the "model" extra, and initViews later fills the text views from it. Search matches in the
 * area name, region and address are highlighted in red.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.model.objectmodel.ServiceAreaInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.KeywordUtils;

public class AreaDetailActivity extends BaseActivity {
    @BindView(R.id.area)
    TextView mArea;

    @BindView(R.id.region)
    TextView mLocation;

    @BindView(R.id.manager)
    TextView mManager;

    @BindView(R.id.details)
    TextView mDetail;

    @BindView(R.id.address)
    TextView mAddress;

    @BindView(R.id.code)
    TextView mCode;

    ServiceAreaInfo model;

    String keyword = "";

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "服务区域详情");

        Bundle bundle = getIntent().getExtras();
        // model must be non-null before initViews runs, because every text there dereferences it;
        // a missing extra fails at that point.
        model = (ServiceAreaInfo) bundle.getSerializable("model");
        // keyword is read from the extras, but the highlighting below uses model.getKeyword().
        keyword = bundle.getString(ConstKey.KEYWORD);

        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_area_detail);
    }

    @Override
    public void initViews() {
        // Each highlighted line passes the common_red colour, the full text and the model's
        // keyword to KeywordUtils.matcherSearchTitle; the labels are included in the text, so they
        // can be matched too.
        mArea.setText(KeywordUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.common_red), model.getOFAREA(), model.getKeyword()));
        mLocation.setText(KeywordUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.common_red), "派送区域：" + model.getFLDREGIONS(), model.getKeyword()));
        // Manager name and mobile are plain text with no highlighting.
        mManager.setText("经理：" + model.getFLDOWNERS() + "  " +model.getFLDMOBILES());
        mAddress.setText(KeywordUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.common_red), "联系地址：" + model.getFLDADDRESSS(), model.getKeyword()));
        mCode.setText("目的地编号：" + model.getFLDOFAREAS());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
