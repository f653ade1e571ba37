/*
 * Filters a list of sites passed in the MODEL extra by site name and returns the chosen site to
 * the caller. Each edit of the search box scans the whole list again and replaces the adapter
 * contents with the matches, with no network request. A choice arrives as a SiteEvent from the
 * event bus, registered in initListeners, and is sent back under MODEL with RESULT_OK.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.SiteSuggestAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.model.SiteModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SiteInfo;
import dalrenix.sinforstaff.event.SiteEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class SearchSiteActivity extends BaseActivity {
    /**
     * Shows the matches for the latest nonblank keyword.
     */
    SiteSuggestAdapter mAdapter;
    /**
     * Source list for filtering; it is read on every keystroke and never changed here.
     */
    SiteModel mSiteModel;


    // UI
    @BindView(R.id.edit_search)
    ClearEditText mSearchEdit;

    @BindView(R.id.cancel_btn)
    TextView mSearchBtn;

    @BindView(R.id.rlv_search)
    XRecyclerView mRecyclerView;

    @Override
    public void initData() {
        // MODEL is optional here, and without it mSiteModel stays null. sitename then shows no
        // rows when nonblank text is entered.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(ConstKey.MODEL)) {
                mSiteModel = (SiteModel) bundle.getSerializable(ConstKey.MODEL);
            }
        }
    }

    @Override
    public void initTop() {
        enableTop(false);
        enableBack(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new SiteSuggestAdapter(mContext));
    }


    @Override
    public void initListeners() {
        // Without this registration no SiteEvent reaches selectSuggest.
        registerEventBus();
    }

    public String getKeyword() {
        return mSearchEdit.getText().toString();
    }

    @OnTextChanged(R.id.edit_search)
    public void textchanged() {
        // A blank box hides the button and keeps the last matches listed; only nonblank text runs
        // the filter.
        if (StringUtils.isBlank(getKeyword())) {
            mSearchBtn.setVisibility(View.GONE);
        } else {
            mSearchBtn.setVisibility(View.VISIBLE);
            sitename();
        }

    }

    public void sitename() {

        List<SiteInfo> list = new ArrayList<>();
        for (int i = 0; mSiteModel != null && i < mSiteModel.getData().size(); i++) {
            // Case-sensitive substring match on SITENAME: "Main Depot" matches "Depot" but not
            // "depot", and matches keep the source order.
            if (mSiteModel.getData().get(i).getSITENAME().contains(getKeyword())) {
                list.add(mSiteModel.getData().get(i));
            }
        }
        // The adapter contents are replaced each time, so a keyword matching nothing empties the
        // list.
        mAdapter.update(list);
    }


    //返回按钮
    @OnClick(R.id.back_icon)
    public void backClick() {
        closeActivity();
    }


    @Override
    public BasePresenter initPresents() {
        // No presenter is used; all data comes from the intent.
        return null;
    }

    @Subscribe
    public void selectSuggest(SiteEvent event) {
        Intent it = new Intent();
        // The event data must be a SiteInfo or the cast throws; it goes back to the caller under
        // MODEL.
        it.putExtra(ConstKey.MODEL, (SiteInfo) event.getData());
        setResult(RESULT_OK, it);
        closeActivity();
    }

}
