/*
 * Lets the user narrow a list of WrongSiteInfo entries, passed in through the launching intent, by
 * typing into a search box, and hands the chosen entry back to the caller. initData reads the
 * WrongSiteModel from the extras. Each text change runs sitename, which rebuilds the adapter with
 * the entries whose AREANAME contains the keyword. A SiteEvent received over EventBus ends the
 * screen with that entry as its RESULT_OK data.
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
import dalrenix.sinforstaff.adapter.WrongSiteAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.model.WrongSiteModel;
import dalrenix.sinforstaff.domain.model.objectmodel.WrongSiteInfo;
import dalrenix.sinforstaff.event.SiteEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class SearchWrongSiteActivity extends BaseActivity {
    @BindView(R.id.edit_search)
    ClearEditText mSearchEdit;
    @BindView(R.id.cancel_btn)
    TextView mSearchBtn;
    @BindView(R.id.rlv_search)
    XRecyclerView mRecyclerView;

    WrongSiteAdapter mAdapter;
    /**
     * Holds every searchable entry. It stays null when the intent carries no ConstKey.MODEL extra,
     * and every search then shows an empty list.
     */
    WrongSiteModel mSiteModel;

    @Override
    public void initTop() {
        // Neither the top bar nor its back button is shown; the layout's back_icon closes the
        // screen instead, through backClick.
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

        mAdapter = new WrongSiteAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {
        // Registering is what lets selectSuggest receive SiteEvent posts.
        this.registerEventBus();
    }

    @Override
    public BasePresenter initPresents() {
        // No presenter is used; filtering runs locally over mSiteModel.
        return null;
    }

    @Override
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey(ConstKey.MODEL))
            mSiteModel = (WrongSiteModel) bundle.getSerializable(ConstKey.MODEL);
    }

    public String getKeyword() {
        return mSearchEdit.getText().toString();
    }

    @OnTextChanged(R.id.edit_search)
    public void textchanged() {
        // A keyword that StringUtils.isBlank accepts hides cancel_btn and leaves the list as it
        // was; any other text shows the button and filters again.
        if (StringUtils.isBlank(this.getKeyword())) {
            mSearchBtn.setVisibility(View.GONE);
        } else {
            mSearchBtn.setVisibility(View.VISIBLE);
            sitename();
        }
    }

    /**
     * The match is a case-sensitive substring test: with the keyword "Nan", an AREANAME of
     * "Nanshan" is kept and "nanshan" is not. The mSiteModel check in the loop condition makes a
     * missing model give an empty list.
     */
    public void sitename() {
        List<WrongSiteInfo> maps = new ArrayList<>();
        for (int i = 0; mSiteModel != null && i < mSiteModel.getData().size(); i++) {
            if (mSiteModel.getData().get(i).getAREANAME().contains(this.getKeyword()))
                maps.add(mSiteModel.getData().get(i));
        }
        mAdapter.update(maps);
    }

    @OnClick(R.id.back_icon)
    public void backClick() {
        closeActivity();
    }


    /**
     * The event data is cast to WrongSiteInfo and returned under ConstKey.MODEL, so a SiteEvent
     * carrying any other type throws ClassCastException here.
     */
    @Subscribe
    public void selectSuggest(SiteEvent event) {
        Intent intent = new Intent();
        intent.putExtra(ConstKey.MODEL, (WrongSiteInfo) event.getData());
        setResult(RESULT_OK, intent);
        closeActivity();
    }
}
